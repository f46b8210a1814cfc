/*
 * Adds or removes a blacklist entry and loads a customer's blacklist, both through KtApis, and
 * reports to one getResult listener. Only the list load is wrapped with loading handling:
 * LoadingAction is attached at subscribe time and LoadingUtils.hide() runs on completion.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BlackListBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class BlacklistModule implements BaseModule {
    public getResult listener;

    public void setListener(getResult listener) {
        this.listener = listener;
    }

    public interface getResult{
        void showResult(String msg);
        void showBlackList(List<BlackListBean.DataBean> list);
    }

    /**
     * 加入/移出黑名单
     */
    public void ShowResult(Context context, int customer_id , int merchant_id , int type) {
        // One endpoint serves both adding and removing. The type argument picks the direction, and
        // only the server's message is passed back to showResult.
        KtApis.INSTANCE.BlackNoAdYes(customer_id,merchant_id,type).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if (listener != null) {
                    listener.showResult(response.body().getMsg());
                }
            }

        });
    }

    /**
     * 黑名单
     */
    public void ShowList(Context context, int customer_id) {
        // doOnSubscribe runs LoadingAction as soon as the subscription starts, before any result
        // arrives.
        KtApis.INSTANCE.BlackList(customer_id).doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<BlackListBean>>(context) {
            @Override
            public void onComplete() {
                // super runs first so the base observer's completion handling is kept, and only
                // then is the loading indicator hidden.
                super.onComplete();
                LoadingUtils.hide();
            }

            @Override
            public void httpSuccess(Response<BlackListBean> response) {
                if (listener != null) {
                    listener.showBlackList(response.body().getData());
                }
            }


        });
    }

}
