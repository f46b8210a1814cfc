/*
 * Moves a test between a TestListView and a TestListModule. getTestList fetches the test for a
 * uuid, and submitTest sends answers back as a list of JSONObject. The module reports through
 * getContent, calling showTestList with the data and showSubmitState with the submit outcome, and
 * each is forwarded to the view if one is set.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import org.json.JSONObject

import shopping.hlhj.com.multiear.bean.StrEntityObj
import shopping.hlhj.com.multiear.bean.TestListBean
import shopping.hlhj.com.multiear.module.TestListModule
import shopping.hlhj.com.multiear.views.TestListView

class TestListPresenter : BasePresenter<TestListModule, TestListView>(), TestListModule.getContent {
    override fun showSubmitState(entity: StrEntityObj) {
        if (view != null) {
            view.submitState(entity)
        }
    }



    override fun createModule() {
        module = TestListModule()
        module.listener = this
    }

    fun getTestList(context: Context, uuid: Int) {
        module.getTestList(context, uuid)
    }

    fun submitTest(context: Context, uuid: Int, focus_id: Int, mapList: ArrayList<JSONObject>) {
        module.submitTest(context, uuid, focus_id, mapList)

    }

    override fun showTestList(testList: TestListBean.DataBeanX) {
        if (view != null) {
            view.showTestList(testList)
        }
    }


}
