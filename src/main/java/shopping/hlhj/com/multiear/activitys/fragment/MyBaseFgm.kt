/*
 * Shows the loDv view on Android 5.0 (Lollipop) and above and hides it on older versions before
 * setup runs. Layouts without that view are left unchanged.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.os.Build
import android.view.View

import com.example.mymvp.mvp.BaseFgm
import com.example.mymvp.mvp.BasePresenter
import com.example.mymvp.mvp.BaseView

import shopping.hlhj.com.multiear.R

abstract class MyBaseFgm<V : BaseView, P : BasePresenter<*, V>> : BaseFgm<V, P>() {
    override fun doBeforInit() {
        val view = getRootView()?.findViewById<View>(R.id.loDv)
        if (view != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                view.visibility = View.VISIBLE

            } else {

                view.visibility = View.GONE

            }
        }
    }
}
