/*
 * Receives one TestListBean.DataBeanX rather than a list, and a StrEntityObj after a submission.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.StrEntityObj
import shopping.hlhj.com.multiear.bean.TestListBean

interface TestListView : BaseView {
    /**
     * 试题列表
     */
    fun showTestList(testList: TestListBean.DataBeanX)

    /**
     * 提交试卷
     */
    fun submitState(entity: StrEntityObj)
}
