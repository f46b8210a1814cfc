/*
 * Loads the teacher list, the category tags and the level list through KtApis and hands each
 * result to the matching getAllTeachers callback. Every call subscribes a BaseObser tied to the
 * caller's context, and only successful responses reach the listener. The teacher query takes the
 * page number and four filter values from the caller. The tag callback gets the whole response
 * body, while the other two get only its data list.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context

import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response

import shopping.hlhj.com.multiear.bean.AllItemTagBean
import shopping.hlhj.com.multiear.bean.HomeTeacherBean
import shopping.hlhj.com.multiear.bean.LevelBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis

class AllTecherModule : BaseModule {
    interface getAllTeachers{
        fun loadAllTeachers(homeTeacherBean: List<HomeTeacherBean.DataBean>)
        fun loadAllType(allItemTagBean: AllItemTagBean)
        fun loadLevel(levelBean: List<LevelBean.DataBean>)
    }
    /**
     * Shared by all three loaders. If it is null when a response arrives, that result is
     * discarded.
     */
    var listener:getAllTeachers?=null
    fun LoadAllTeachers(context: Context, page: Int, cate_id: Int, master_age: Int, price: Int, month_time: Int){
            // The literals 10 and 3 are the same on every call. Only page, cate_id, master_age,
            // price and month_time vary.
            KtApis.getHomeTeacherS(context,page,10,3,cate_id,master_age,price,month_time)?.subscribe(object:BaseObser<Response<HomeTeacherBean>>(context){
                override fun httpSuccess(t: Response<HomeTeacherBean>?) {
                    // This explicit null check behaves like the listener?.apply used in the other
                    // loaders.
                    if (listener != null) {
                        listener!!.loadAllTeachers(t?.body()!!.data)
                    }
                }
            })
    }

    fun LoadAllType(context: Context){
        KtApis.ALLItemTag()?.subscribe(object : BaseObser<Response<AllItemTagBean>>(context) {
            override fun httpSuccess(t: Response<AllItemTagBean>?) {
                // Passes the full body rather than its data field, unlike the other two callbacks.
                listener?.apply { loadAllType(t?.body()!!) }
            }
        })
    }

    fun LoadLevel(context: Context){
        KtApis.ShowLevel()?.subscribe(object : BaseObser<Response<LevelBean>>(context) {
            override fun httpSuccess(t: Response<LevelBean>?) {
              listener?.apply { loadLevel(t?.body()?.data!!) }
            }
        })
    }

}
