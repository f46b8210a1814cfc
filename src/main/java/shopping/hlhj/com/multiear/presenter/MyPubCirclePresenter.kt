/*
 * Drives a MyPubCircleView through a MyPubCircleModule along two request paths: loading a page of
 * mood-circle entries and deleting one entry. Each request is forwarded unchanged to the module.
 * The module calls back LoadDataSuccess or LoadResult on this presenter, and those hand the data
 * to the view when one is set.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.MoodCircleBean
import shopping.hlhj.com.multiear.module.MyPubCircleModule
import shopping.hlhj.com.multiear.views.MyPubCircleView

class MyPubCirclePresenter : BasePresenter<MyPubCircleModule, MyPubCircleView>(), MyPubCircleModule.getData {
    override fun createModule() {
        // createModule must run before any request, since both request methods use module
        // directly.
        module = MyPubCircleModule()
        module.listener = this
    }

    /**
     * Arguments pass straight to the module; paging and filtering by type and teacher are left to
     * it.
     */
    fun LoadMoodCircle(context: Context, uid: Int, page: Int, type: Int, teacher: Int) {
        module.getMoodCircleData(context, uid, page, type, teacher)
    }

    fun LoadDelResult(context: Context, uid: Int, mood_id: Int) {
        module.LoadResult(context, uid, mood_id)
    }

    /****************************************更新数据***********************************************/
    override fun LoadDataSuccess(moodCircleBean: List<MoodCircleBean.DataBean>) {
        if (view != null) {
            view.MyMoodCircleData(moodCircleBean)
        }
    }
    /****************************************结果mgs**********************************************/
    override fun LoadResult(msg: String) {
        if (view != null) {
            view.showResult(msg)
        }
    }

}
