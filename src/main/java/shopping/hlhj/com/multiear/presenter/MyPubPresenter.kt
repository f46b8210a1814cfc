/*
 * Creates a MyPubModule for a MyPubView; it defines no requests and registers no result callback.
 */
package shopping.hlhj.com.multiear.presenter

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.module.MyPubModule
import shopping.hlhj.com.multiear.views.MyPubView

class MyPubPresenter : BasePresenter<MyPubModule, MyPubView>() {

    override fun createModule() {
        module = MyPubModule()

    }


}
