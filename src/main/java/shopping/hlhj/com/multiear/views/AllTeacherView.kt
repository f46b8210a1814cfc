/*
 * Callbacks for a teacher listing: a presenter pushes the teacher list, the whole AllItemTagBean
 * rather than a list, and the level entries.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.AllItemTagBean
import shopping.hlhj.com.multiear.bean.HomeTeacherBean
import shopping.hlhj.com.multiear.bean.LevelBean

interface AllTeacherView : BaseView {
    fun showAllTeachers(homeTeacherBean: List<HomeTeacherBean.DataBean>)
    fun showTypeItem(allItemtag: AllItemTagBean)
    fun showLevel(levelBean: List<LevelBean.DataBean>)

}
