/*
 * Shows the answer options of one question as rows, each with a selected or unselected icon
 * depending on whether its id is in the shared type list. Tapping a row toggles that id in type,
 * then redraws every row and passes the list to the OnClick listener. When single is 1, the ids of
 * all answers in this adapter are cleared first, so only one stays selected. type is changed in
 * place, so the caller's list holds the same selection, and setOnClick must run before any tap
 * because onclick is lateinit.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.TestListBean

class TestListChildAdapter : BaseQuickAdapter<TestListBean.DataBeanX.QuestionBean.AnswerBean, BaseViewHolder> {

    lateinit var onclick:OnClick

    private val datas: ArrayList<TestListBean.DataBeanX.QuestionBean.AnswerBean>
    /**
     * 1 means single choice; any other value lets several answers stay selected.
     */
    var single:Int
    /**
     * Selected answer ids. It may also hold ids of other questions, since single mode clears only
     * the ids found in datas.
     */
    var type: ArrayList<Int>
    constructor(datas: ArrayList<TestListBean.DataBeanX.QuestionBean.AnswerBean>,type:ArrayList<Int>,single:Int) : super(R.layout.item_child_answer_rv,datas){
        this.datas=datas
        this.type=type
        this.single=single
    }

    override fun convert(helper: BaseViewHolder?, item: TestListBean.DataBeanX.QuestionBean.AnswerBean?) {
        val item_name: TextView? =helper?.getView(R.id.item_name)
        val item_state:ImageView?=helper?.getView(R.id.item_state)

        //默认状态的改变
        item_name?.text=item?.content

        val integer = item?.id
        if (type.contains(integer!!)){
            item_state?.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_xuan_play))
        }else{
            item_state?.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_xuan))
        }

        helper?.convertView?.setOnClickListener {
            if (single==1){
                //单选时先清除本题已选中的答案
                for (data in datas) {
                    // Loops over a copy so that removing from type does not disturb the iteration.
                    for (ty in ArrayList(type)) {
                        if (data.id==ty){
                            type.remove(ty)
                        }
                    }
                }
            }

            // In single mode the id was just cleared, so this always adds it back: tapping the
            // selected answer keeps it selected.
            if (type.contains(item!!.id)){
                type.remove(item!!.id)
            }else{
                type.add(item!!.id)
            }
            notifyDataSetChanged()
            onclick.onClickListener(type)
        }
    }

    interface OnClick{
        fun onClickListener(idList:ArrayList<Int>)
    }

    fun setOnClick(listener:OnClick){
        this.onclick=listener
    }
}
