/*
 * Presenter for the teacher listing: it asks AllTecherModule for levels, type tags and a filtered,
 * paged teacher list, and passes each result to AllTeacherView. createModule registers this
 * presenter as the module's listener, which is how the loadLevel, loadAllType and loadAllTeachers
 * callbacks reach it. The request methods need createModule to have run first.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.AllItemTagBean
import shopping.hlhj.com.multiear.bean.HomeTeacherBean
import shopping.hlhj.com.multiear.bean.LevelBean
import shopping.hlhj.com.multiear.module.AllTecherModule
import shopping.hlhj.com.multiear.views.AllTeacherView

class AllTeacherPresenter : BasePresenter<AllTecherModule, AllTeacherView>(), AllTecherModule.getAllTeachers {
    override fun createModule() {
        module = AllTecherModule()
        module.listener = this
    }

    fun ShowLevle(context: Context) {
        module.LoadLevel(context)
    }

    /**
     * The page and filter values go to the module unchanged, in the same order; results come back
     * through loadAllTeachers.
     */
    fun LoadAllTeachers(context: Context, page: Int, cate_id: Int, master_age: Int, price: Int, month_time: Int) {
        module.LoadAllTeachers(context, page, cate_id, master_age, price, month_time)
    }
    fun LoadAllType(context: Context){
        module.LoadAllType(context)
    }
    override fun loadAllType(allItemTagBean: AllItemTagBean) {
        view?.showTypeItem(allItemTagBean)
    }
    override fun loadLevel(levelBean: List<LevelBean.DataBean>) {
        view?.showLevel(levelBean)
    }

    override fun loadAllTeachers(homeTeacherBean: List<HomeTeacherBean.DataBean>) {
        view?.showAllTeachers(homeTeacherBean)
    }
}
