/*
 * Sends a refund request and uploads refund images, each through a KtApis observable observed by a
 * BaseObser tied to the caller's Context. Both results go to the one public listener. That
 * listener is checked for null when the response arrives, so a listener set later still receives
 * pending results.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.io.File;

import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

//退款问题
public class RefundModule implements BaseModule {
    /**
     * Callbacks for refund submission and image upload. getResult gets the server message and
     * getUpImgString gets the whole ImgBean with the file that was uploaded.
     */
    public interface getResult {
        void getResult(String tip);
        void getUpImgString(ImgBean bean, File file);
    }

    public getResult listener;

    public void setListener(getResult listener) {
        this.listener = listener;
    }

    /**
     * Forwards the five refund fields unchanged, including the image field as a plain String. Only
     * the message string from the MsgOnlyBean body is reported.
     */
    public void LoadResult(Context context, int id, String content, String refund_img, String refund_reason,String refund_deposit) {
        KtApis.INSTANCE.postRefund(id, content,refund_img,refund_reason,refund_deposit).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if (listener != null) {
                    listener.getResult(response.body().getMsg());
                }
            }
        });
    }

    public void LoadImgResult(Context context, File file) {
        KtApis.INSTANCE.UpImg(file).subscribe
                (new BaseObser<Response<ImgBean>>(context) {
                    @Override
                    public void httpSuccess(Response<ImgBean> response) {
                        if (listener != null) {
                            // The File parameter is captured by the anonymous observer. This lets
                            // the callback match each upload result to the file that produced it
                            // when several uploads overlap.
                            listener.getUpImgString(response.body(), file);
                        }
                    }
                });
    }

}
