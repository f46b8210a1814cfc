/*
 * Two message-string callbacks, one for a general result and one for binding.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView

interface SettingsView:BaseView {
    fun showResult(msg: String)
    fun bindResult(msg: String)
}
