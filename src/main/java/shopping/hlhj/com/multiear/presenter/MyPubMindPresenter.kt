/*
 * Forwards list requests from a MyPubMindView to a MyPubMindModule. The returned BBWBean entries
 * come back to the view through the LoadData callback, which createModule wires to this presenter.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.BBWBean
import shopping.hlhj.com.multiear.module.MyPubMindModule
import shopping.hlhj.com.multiear.views.MyPubMindView

class MyPubMindPresenter : BasePresenter<MyPubMindModule, MyPubMindView>(), MyPubMindModule.LoadData {


    override fun createModule() {
        module = MyPubMindModule()
        module.listener = this
    }


    fun loadBBWdata(context: Context, cate_id: Int, uid: Int, page: Int) {
        module.getBBWList(context, cate_id, uid, page)
    }

    /**
     * The list is dropped when view is null.
     */
    override fun loadBBWList(bbwBean: List<BBWBean.DataBean>) {
        if (view != null) {
            view.showBBWList(bbwBean)
        }
    }


}
