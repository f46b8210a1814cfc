/*
 * Presenter that only creates a MoodMoudle; it sets no listener and passes no data to MoodView.
 */
package shopping.hlhj.com.multiear.presenter

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.module.MoodMoudle
import shopping.hlhj.com.multiear.views.MoodView

class MoodPresenter : BasePresenter<MoodMoudle, MoodView>() {
    override fun createModule() {
        module = MoodMoudle()
    }
}
