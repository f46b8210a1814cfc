/*
 * Subscribes to the KtApis Loginout and BindWxAdQQ requests and passes the msg text of each
 * successful response to lisenter, through loadResult or bindResult.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response
import shopping.hlhj.com.multiear.bean.MsgOnlyBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis

class SettingModule:BaseModule {

    fun LoadLoginoutResult(context: Context,id: Int) {

        val observable = KtApis.Loginout(context, id );
        observable?.subscribe(object : BaseObser<Response<MsgOnlyBean>>(context) {
            override fun httpSuccess(t: Response<MsgOnlyBean>?) {
                // With a null body or msg, !! throws a NullPointerException instead of calling
                // loadResult.
                lisenter?.loadResult(t?.body()?.msg!!)
            }
        })

    }

    fun LoadBindResult(context: Context,uid: Int,type:Int, openid:String,avatar:String,nickname:String) {

        val observable = KtApis.BindWxAdQQ( uid, type,openid, avatar, nickname);
        observable?.subscribe(object : BaseObser<Response<MsgOnlyBean>>(context) {
            override fun httpSuccess(t: Response<MsgOnlyBean>?) {
                lisenter?.bindResult(t?.body()?.msg!!)
            }
        })

    }

    /**
     * While this is null, both success handlers skip their callback through the safe call, so the
     * result is dropped.
     */
    var lisenter: getResult? = null

    interface getResult{
        fun loadResult(msg:String)
        fun bindResult(msg:String)
    }
}
