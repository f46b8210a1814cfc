/*
 * Works through RefundModule. Images go up one at a time through LoadUpImgString, and LoadResult
 * sends order_id, currency and three image strings. getResult and getUpImgString return the
 * outcomes to RefundView.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.io.File;

import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.module.RefundModule;
import shopping.hlhj.com.multiear.views.RefundView;

public class RefundPresenter extends BasePresenter<RefundModule,RefundView> implements RefundModule.getResult {


    @Override
    public void createModule() {
        module=new RefundModule();
        module.setListener(this);
    }

    public void LoadResult(Context context, int order_id, String currency, String img_one, String img_two, String img_thr) {

        module.LoadResult(context,order_id,currency,img_one,img_two,img_thr);
    }
    public void LoadUpImgString(Context context, File file) {
        module.LoadImgResult(context,file);
    }
    @Override
    public void getResult(String str) {
        getView().showResult(str);
    }

    @Override
    public void getUpImgString(ImgBean imgBean, File file) {
        // The File is passed back with the ImgBean, so the view receives each upload's result
        // together with the file it came from.
        getView().showUpImgString(imgBean, file);
    }


}
