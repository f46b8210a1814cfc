/*
 * Shows one image loaded by Glide from the "uri" Intent extra and closes when the image is tapped.
 * No presenter logic is used: the base class gets an anonymous BasePresenter whose createModule
 * does nothing.
 */
package shopping.hlhj.com.multiear.activitys

import com.bumptech.glide.Glide
import com.example.mymvp.mvp.BaseModule
import com.example.mymvp.mvp.BasePresenter
import com.example.mymvp.mvp.BaseView

import kotlinx.android.synthetic.main.aty_preview.*

import shopping.hlhj.com.multiear.R

class PreViewAty : BaseActivity<BaseView, BasePresenter<*, BaseView>>(), BaseView {
    override fun bindView(): BaseView = this
    override fun createPresenter(): BasePresenter<*, BaseView> = object : BasePresenter<BaseModule, BaseView>() {
        override fun createModule() {
        }
    }

    override fun initView() {
        val uri = intent.getStringExtra("uri")
        Glide.with(this).load(uri).into(photo)
    }

    override fun getContentId(): Int = R.layout.aty_preview

    override fun initData() {
    }

    override fun logicStart() {
    }

    override fun setListener() {
        // A tap on the image closes the preview.
        photo.setOnClickListener {
            finish()
        }
    }

}
