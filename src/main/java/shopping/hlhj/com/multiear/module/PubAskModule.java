/*
 * Backs a publish-question form: it posts a question, loads the list of help types, and loads a
 * money value. It reports each result through one OnClick listener. Here the listener field is
 * private and reachable only through setOnClick. publishResult and showType pass the context into
 * KtApis as well as to BaseObser, while showPobMoney gives it only to BaseObser. No loading action
 * is attached to any request.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.HelpTypeBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.bean.PubBbwMoneyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class PubAskModule implements BaseModule {
/**
 * Has one method per request: showMoney for the money data, showresult for the publish message,
 * and showgettype for the type list.
 */
public interface OnClick{
    void showMoney(PubBbwMoneyBean.DataBean bean);
    void showresult(String result);
    void showgettype(List<HelpTypeBean.DataBean> list);
}
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * The four form values are forwarded in order with the context to BBWPublish. Only the message
     * string from the body reaches showresult.
     */
    public void publishResult(Context context,String fb_title,int fb_user_id,int fb_type_id,String fb_details){
        KtApis.INSTANCE.BBWPublish(context,fb_title,fb_user_id,fb_type_id, fb_details).subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyListBean> loginResponse) {
                if (onClick!=null){
                    onClick.showresult(loginResponse.body().getMsg());
                }

            }
        });
    }

    public void showType(Context context){
        KtApis.INSTANCE.HealpType(context).subscribe(new BaseObser<Response<HelpTypeBean>>(context) {
            @Override
            public void httpSuccess(Response<HelpTypeBean> helpTypeBeanResponse) {
                if (onClick!=null){
                    onClick.showgettype(helpTypeBeanResponse.body().getData());
                }
            }
        });
    }
    public void showPobMoney(Context context){
        KtApis.INSTANCE.PubBBWMoney().subscribe(new BaseObser<Response<PubBbwMoneyBean>>(context) {
            @Override
            public void httpSuccess(Response<PubBbwMoneyBean> helpTypeBeanResponse) {
                if (onClick!=null){
                    onClick.showMoney(helpTypeBeanResponse.body().getData());
                }
            }
        });
    }
}
