/*
 * Shows a user's published content in two tabs, MyPubCircleFgm and MoodBBFragment, each given the
 * same "uid" argument. The title depends on whether that uid matches the logged-in user. The right
 * button opens a publish dialog. fromType lives in the companion object, so it is shared by all
 * instances and can be read without one.
 */
package shopping.hlhj.com.multiear.activitys

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.aty_mypub.*

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.adapter.MyPubPagerAdp
import shopping.hlhj.com.multiear.activitys.fragment.MoodBBFragment
import shopping.hlhj.com.multiear.activitys.fragment.MyPubCircleFgm
import shopping.hlhj.com.multiear.presenter.MyPubPresenter
import shopping.hlhj.com.multiear.tools.ButtomPubDialog
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.views.MyPubView

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
@SuppressLint("Registered")
class MyPubAty : BaseActivity<MyPubView, MyPubPresenter>(), MyPubView {
    var uid=0
    companion object {
        var fromType=0
    }
    private var pagerAdp: MyPubPagerAdp?=null
    private val fgmLists=ArrayList<Fragment>()
    override fun getContentId()= R.layout.aty_mypub

    override fun initData() {

    }

    override fun bindView(): MyPubView = this

    override fun createPresenter() = MyPubPresenter()

    override fun initView() {
        // Defaults to 0 when the extra is missing.
        uid = intent.getIntExtra("uid", 0)
        // Each new instance overwrites the shared value, so the most recently opened screen wins.
        fromType=intent.getIntExtra("fromType",0)
        // One bundle instance is set as the arguments of both fragments.
        val bundle= Bundle()
        bundle.putInt("uid",uid)
        if (uid != SPUtils.getUser(application).uid) {
            tvTittle.text = "TA的发布"
        }else{
            tvTittle.text = "我的发布"
        }
            val fgm=MyPubCircleFgm()
            fgm.arguments=bundle
            val fragment=MoodBBFragment()
            fragment.arguments=bundle
            fgmLists.add(fgm)
            fgmLists.add(fragment)
            pagerAdp= MyPubPagerAdp(fgmLists,supportFragmentManager)
            viewPager.adapter=pagerAdp
            tabLayout.setupWithViewPager(viewPager)

    }

    override fun setListener() {
        btLeft.setOnClickListener { finish() }
        btRight.setOnClickListener {
            // Each click builds a new ButtomPubDialog instance rather than reusing one.
            val dialog=ButtomPubDialog(this@MyPubAty,false)
               if (dialog.isShowing){
                   dialog.dismiss()
               }else{
                   dialog.showDialog()
               }
        }
    }

    override fun logicStart() {

    }


}
