/*
 * Lists quiz questions and, for each question with more than one answer, embeds a
 * `TestListChildAdapter` bound to that question's list of selected ids. These lists live in the
 * caller-supplied `maps`, keyed by question id as a string, so the caller sees every selection
 * change. `questionList` records ids the first time a question creates its entry. A child click
 * replaces the entry and reports the whole map and id list through `onclick`, which must be set
 * first.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.TestListBean

class TestListAdapter(datas: ArrayList<TestListBean.DataBeanX.QuestionBean>, val maps: HashMap<String, ArrayList<Int>> ) :
        BaseQuickAdapter<TestListBean.DataBeanX.QuestionBean, BaseViewHolder>(R.layout.item_answer_rv, datas) {

    private val datas: ArrayList<TestListBean.DataBeanX.QuestionBean>
    /**
     * The same object as `maps`, not a copy.
     */
    private val map: HashMap<String, ArrayList<Int>>
    /**
     * Receives an id only when the adapter itself creates the map entry, so ids the caller
     * pre-filled in `maps` never appear here.
     */
    private val questionList = ArrayList<String>()

    init {
        this.datas = datas
        this.map = maps
    }

    override fun convert(helper: BaseViewHolder?, item: TestListBean.DataBeanX.QuestionBean?) {

        val itemTitle = helper?.getView<TextView>(R.id.item_title)
        val childRv = helper?.getView<RecyclerView>(R.id.child_answer_rv)

        // `type` 1 is labelled single-choice, and any other value multiple-choice. With `type` 1,
        // index 0 and content "X", the title reads "[单选题]1.X".
        val type: String = if (item?.type == 1) "[单选题]" else "[多选题]"

        itemTitle?.text = type + "" + (datas.indexOf(item) + 1) + "." + item?.content

        // Rows with one answer or fewer clear the nested list. The `!!` throws when `answer` is
        // null.
        if (item?.answer?.size!! > 1) {

            var list : ArrayList<Int>
            // An existing list is reused, so selections survive rebinding and scrolling.
            if (maps.keys?.contains(item?.question_id!!.toString())!!) {
                list = maps[item?.question_id!!.toString()]!!
            } else {
                list = ArrayList()
                maps[item?.question_id!!.toString()] = list
                questionList.add(item?.question_id!!.toString())
            }
            val childAdapter = TestListChildAdapter(item?.answer as ArrayList<TestListBean.DataBeanX.QuestionBean.AnswerBean>, list, item!!.type)
            childRv?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            childRv?.adapter = childAdapter

            childAdapter.setOnClick(object : TestListChildAdapter.OnClick {
                override fun onClickListener(idList: ArrayList<Int>) {
                    // Swaps in the child's id list, then reports the full map together with the
                    // ordered question ids.
                    maps[item?.question_id!!.toString()] = idList

                    onclick.onClickListener(maps, questionList)
                }
            })
        } else {
            childRv?.adapter = null
        }
    }

    /**
     * Must be assigned through `setOnClick` before any answer is tapped, or accessing the
     * `lateinit` property throws.
     */
    lateinit var onclick: OnClick

    fun setOnClick(listener: OnClick) {
        onclick = listener
    }

    interface OnClick {
        fun onClickListener(mapList: HashMap<String, ArrayList<Int>>, idList: ArrayList<String>)
    }

}
