/*
 * Shows an exam's questions in a list, collects the answers the adapter reports, and submits them
 * through the presenter. logicStart asks the presenter for the test using the stored user id.
 * showTestList then fills the list, resets the answer state and records focus_id. Each adapter
 * callback replaces map (question id to the chosen option ints) and questionList (question ids).
 * On commit, these become one JSON object per question, sent with the user id and focus_id;
 * submitState then routes by the returned code.
 */
package shopping.hlhj.com.multiear.activitys

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import kotlinx.android.synthetic.main.activity_answer.*
import org.json.JSONObject
import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.adapter.TestListAdapter
import shopping.hlhj.com.multiear.bean.StrEntityObj
import shopping.hlhj.com.multiear.bean.TestListBean
import shopping.hlhj.com.multiear.presenter.TestListPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.ToastUtil
import shopping.hlhj.com.multiear.views.TestListView

class TestListAty : BaseActivity<TestListView, TestListPresenter>(), TestListView {


    private var classListAdp: TestListAdapter? = null
    private var id: Int? = null
    /**
     * Starts at 0 and is set only when a test loads, so a submit before loading sends 0.
     */
    private var focus_id: Int = 0
    var questionList: ArrayList<String> = ArrayList()
    /**
     * The adapter receives this map when it is built. After a callback, the field holds whatever
     * map the adapter passed back, and later clears act on that map.
     */
    var map: HashMap<String, ArrayList<Int>> = HashMap()
    private val classListDatas = ArrayList<TestListBean.DataBeanX.QuestionBean>()

    override fun createPresenter(): TestListPresenter {
        return TestListPresenter()
    }

    override fun bindView(): TestListView {
        return this
    }

    override fun initView() {
        Log.e("SLVKDSVDS", "===initView======")
        // The uid is read once here; logicStart, the commit handler and onActivityResult all rely
        // on it being set.
        id = SPUtils.getUser(application).uid
        classListAdp = TestListAdapter(classListDatas, map)
        answer_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        answer_rv.adapter = classListAdp
        classListAdp?.setOnClick(object : TestListAdapter.OnClick {
            override fun onClickListener(mapList: HashMap<String, ArrayList<Int>>, idList: ArrayList<String>) {
                map = mapList
                questionList = idList
            }

        })
    }

    override fun logicStart() {
        Log.e("SLVKDSVDS", "===logicStart======")
        presenter?.getTestList(this, id!!)
    }

    /**
     * Code 1 opens the result screen and closes this one. Code 4 opens it for a result, so the
     * exam can be reloaded on return. Any other code just closes the screen.
     */
    override fun submitState(entity: StrEntityObj) {
        ToastUtil.showCenterTextToast(this@TestListAty, entity.msg)
        if (entity.data.code == 1) {
            var intent = Intent(mContext, AnswerResultActivity::class.java)
            intent.putExtra("score", entity.data.choice)
            intent.putExtra("money", entity.data.money)
            intent.putExtra("code", entity.data.code)
            startActivity(intent)
            finish()
        } else {
            if (entity.data.code == 4) {
                var intent = Intent(mContext, AnswerResultActivity::class.java)
                intent.putExtra("score", entity.data.choice)
                intent.putExtra("money", entity.data.money)
                intent.putExtra("code", entity.data.code)
                startActivityForResult(intent, 1)
            } else {
                finish()
            }
        }


    }

    override fun setListener() {
        commit_tv.setOnClickListener {
            // Submission stops if no question ids were reported, or if any reported question has
            // an empty selection.
            if (questionList.size == 0) {
                ToastUtil.showCenterTextToast(this@TestListAty, "考试题目未完成")
                return@setOnClickListener
            }
            val list = ArrayList<JSONObject>().apply {
                (0 until questionList.size).forEach {
                    Log.e("SLVKDSVDS", "=====i==" + it + "=====" + questionList[it])
                    if (map?.get(questionList[it])?.size == 0) {
                        ToastUtil.showCenterTextToast(this@TestListAty, "考试题目未完成")
                        return@setOnClickListener
                    }
                    // one JSON object per question: question id -> selected answers
                    val answerMap = HashMap<String, ArrayList<Int>>()
                    answerMap[questionList[it]] = map?.get(questionList[it])!!
                    // For example, question "12" with answers [1, 3] becomes {"12":[1,3]}.
                    add(JSONObject(answerMap as (Map<String, ArrayList<Int>>)))
                }
            }
            presenter?.submitTest(this@TestListAty, id!!, focus_id, list)
        }
    }


    override fun showTestList(testList: TestListBean.DataBeanX) {
        pass_score_tv.text = "(总分:" + testList.data.all_score + "   合格:" + testList.data.pass_score + ")"
        focus_id = testList.data?.focus_id!!
        // Clearing the rows, answers and ids together keeps a reload after a retake from mixing in
        // the old selections.
        classListDatas.clear()
        map.clear()
        questionList.clear()
        classListDatas.addAll(testList.question)
        Log.e("SLVKDSVDS", "===classListDatas======" + classListDatas.size)
        classListAdp?.notifyDataSetChanged()
    }

    override fun initData() {
        tvTittle?.text = "答题"
        btLeft?.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 123 from the result screen reloads the test; any other result leaves
        // the current state unchanged.
        if (resultCode == 123) {
            presenter?.getTestList(this, id!!)
        }

    }

    override fun getContentId(): Int {
        return R.layout.activity_answer
    }
}
