/*
 * Presenter for the mood circle: through MoodCircleModule it loads a paged mood list and one
 * mood's detail, posts comments and sends reports. createModule registers this presenter as
 * listener. The list, detail and comment results come back through LoadDataSuccess, loadDetail and
 * loasResultSuccess and go on to MoodCircleView. No callback in this class passes a report result
 * on.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.MoodCircleBean
import shopping.hlhj.com.multiear.bean.MoodDetailBean
import shopping.hlhj.com.multiear.module.MoodCircleModule
import shopping.hlhj.com.multiear.views.MoodCircleView

class MoodCirclePresenter : BasePresenter<MoodCircleModule, MoodCircleView>(), MoodCircleModule.MoodCircleData {
    override fun createModule() {
        module = MoodCircleModule()
        module.listener = this
    }

    fun reportMood(context: Context, uid: Int, mood_id: Int, cat_id: Int) {
        module.reportMood(context, uid, mood_id, cat_id)
    }

    fun LoadDetail(context: Context, id: Int) {
        module.LoadDetail(context, id)
    }

    fun LoadMoodCircle(context: Context, uid: Int, page: Int, type: Int, teacher: Int) {

        module.getMoodCircleData(context, uid, page, type, teacher);
    }

    /**
     * The comment's content and pid go to LoadResult as given; the outcome reaches the view as a
     * message through loasResultSuccess.
     */
    fun getCommentResult(context: Context, mood_id: Int, uid: Int, pid: Int, content: String) {
        module.LoadResult(context, mood_id, uid, pid, content)
    }

    override fun loadDetail(moodDetailBean: MoodDetailBean.DataBean) {
        view?.showDetail(moodDetailBean)
    }

    override fun loasResultSuccess(msg: String) {
     view?.showCommentResult(msg)
    }

    override fun LoadDataSuccess(moodCircleBean: List<MoodCircleBean.DataBean>) {
        view?.showMoodCircleData(moodCircleBean)
    }
}
