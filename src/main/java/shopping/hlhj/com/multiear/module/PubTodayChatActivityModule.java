/*
 * Wraps the network calls behind one publishing screen: uploading an image, adding a post, sending
 * the BBWPublish request, and fetching the type list, the attribute list and the price data. Each
 * method subscribes to a KtApis observable with a BaseObser built from the caller's Context. On
 * success it unwraps the response body and hands the result to the single OnClick listener.
 * Results arrive asynchronously, so the listener has to be registered through setOnClick before a
 * response comes back; with no listener set, the result is dropped. Only TalkAdd shows a loading
 * state while it runs.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import shopping.hlhj.com.multiear.bean.HelpAttributeBean;
import shopping.hlhj.com.multiear.bean.HelpTypeBean;
import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.bean.PubBbwMoneyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class PubTodayChatActivityModule implements BaseModule {

    /**
     * This is the single receiver for all six results. It is private, so it can only be replaced
     * through setOnClick. It is read when each response arrives rather than when the request
     * starts, so a listener set after a call but before its reply still gets the result.
     */
    private OnClick onClick;

    /**
     * Each callback matches one request. showresult gets the publish message, addFinish gets the
     * post-add message, and getUpImgString gets the whole upload body. The other three get the
     * data list or data object from their own response.
     */
    public interface OnClick {
        void showresult(String tip);

        void showgettype(List<HelpTypeBean.DataBean> bean);

        void getUpImgString(ImgBean bean);

        void addFinish(String connect);

        void showGetAttribute(List<HelpAttributeBean.DataBean> getAttribute);

        void showMoney(PubBbwMoneyBean.DataBean data);
    }


    /**
     * Uploads the file and passes the entire ImgBean to getUpImgString. Unlike
     * RefundModule.LoadImgResult, it does not pass the File back.
     */
    public void LoadImgResult(Context context, File file) {
        KtApis.INSTANCE.UpImg(file).subscribe(new BaseObser<Response<ImgBean>>(context) {
            @Override
            public void httpSuccess(Response<ImgBean> response) {
                if (onClick != null) {
                    onClick.getUpImgString(response.body());
                }
            }
        });
    }

    public void TalkAdd(Context context, int id, int type, int is_hot, int xiaozu_id, String title, String content, String tags) {
        // LoadingAction runs at subscription time, so the loading state starts before the request
        // is sent. It is paired with LoadingUtils.hide in onComplete below.
        KtApis.INSTANCE.TalkAdd(id, type, is_hot, xiaozu_id, title, content, tags)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyListBean> response) {
                        if (onClick != null) {
                            onClick.addFinish(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs BaseObser's own completion handling first, then hides the loading
                        // state that was opened at subscription.
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void publishResult(Context context, String connect, int xiaozu_id, int bid, String yuan) {
        // The Context is passed both to BBWPublish and to the observer. Only the message from the
        // MsgOnlyListBean body reaches showresult.
        KtApis.INSTANCE.BBWPublish(context, connect, xiaozu_id, bid, yuan).subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyListBean> response) {
                if (onClick != null) {
                    onClick.showresult(response.body().getMsg());
                }
            }
        });
    }

    public void showType(Context context) {
        KtApis.INSTANCE.todayChatType(context).subscribe(new BaseObser<Response<HelpTypeBean>>(context) {
            @Override
            public void httpSuccess(Response<HelpTypeBean> response) {
                if (onClick != null) {
                    onClick.showgettype(response.body().getData());
                }
            }
        });
    }

    public void showAttribute(Context context) {

        KtApis.INSTANCE.todayChatAttribute(context).subscribe(new BaseObser<Response<HelpAttributeBean>>(context) {
            @Override
            public void httpSuccess(Response<HelpAttributeBean> response) {
                if (onClick != null) {
                    onClick.showGetAttribute(response.body().getData());
                }
            }
        });

    }

    public void showPobMoney(Context context) {

        // Unlike the other fetches here, PubBBWMoney takes no Context, so the Context only reaches
        // the BaseObser.
        KtApis.INSTANCE.PubBBWMoney().subscribe(new BaseObser<Response<PubBbwMoneyBean>>(context) {
            @Override
            public void httpSuccess(Response<PubBbwMoneyBean> response) {
                if (onClick!=null){
                    onClick.showMoney(response.body().getData());
                }
            }
        });

    }
}
