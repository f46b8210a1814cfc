/*
 * Fetches a user's test list and submits answers, each through a KtApis observable that runs
 * LoadingAction when subscribed and calls LoadingUtils.hide() when it completes. Successful
 * responses go to listener: the list's data goes to showTestList and the submit body goes to
 * showSubmitState. A listener that is still null when a response arrives receives nothing.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import android.util.Log
import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response
import io.reactivex.Observable
import org.json.JSONObject
import shopping.hlhj.com.multiear.bean.StrEntityObj
import shopping.hlhj.com.multiear.bean.TestListBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.http.LoadingAction
import shopping.hlhj.com.multiear.tools.LoadingUtils

class TestListModule : BaseModule{
    fun getTestList(context: Context, uid: Int) {
        val observable: Observable<Response<TestListBean>>? = KtApis.testList(uid)
        // doOnSubscribe runs LoadingAction as soon as subscribe is called; if testList returns
        // null, the safe calls skip both the action and the request.
        observable?.doOnSubscribe(LoadingAction(context))
                ?.subscribe(object : BaseObser<Response<TestListBean>>(context) {
                    override fun httpSuccess(t: Response<TestListBean>?) {
                        if (listener != null) {
                            // Logs data before handing it on; because of !!, a null body or null
                            // data throws here and showTestList is not reached.
                            Log.e("SLVKDSVDS", "===testList======" + t?.body()?.data!!)
                            listener?.showTestList(t?.body()!!.data)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        LoadingUtils.hide()
                    }
                })
    }

    /**
     * mapList is passed unchanged to submitQuestion along with uid and focus_id.
     */
    fun submitTest(context: Context, uid: Int, focus_id: Int, mapList: java.util.ArrayList<JSONObject>) {
        val observable: Observable<Response<StrEntityObj>>? = KtApis.submitQuestion(uid, focus_id, mapList)
        observable?.doOnSubscribe(LoadingAction(context))
                ?.subscribe(object : BaseObser<Response<StrEntityObj>>(context) {
                    override fun httpSuccess(t: Response<StrEntityObj>?) {
                        if (listener != null) {
                            listener?.showSubmitState(t?.body()!!)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        LoadingUtils.hide()
                    }
                })
    }

    var listener: getContent? = null
    interface getContent{

        fun showTestList(testList: TestListBean.DataBeanX)

        fun showSubmitState(entity: StrEntityObj)

    }

}
