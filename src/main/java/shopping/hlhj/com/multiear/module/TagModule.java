/*
 * Loads a user's label info and sets a label, with one lisenter shared by both results. LoadTAG
 * hands over the whole UserLabelInfoBean. LoadResult passes only the message from its
 * MsgOnlyListBean body.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.bean.UserLabelInfoBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

//标签
public class TagModule implements BaseModule {
    public interface getTag {
        void getTag(UserLabelInfoBean bean);
        void showResult(String tip);
    }

    public getTag lisenter;

    public void setLisenter(getTag lisenter) {
        this.lisenter = lisenter;
    }

    public void LoadTAG(Context context, int id) {
        KtApis.INSTANCE.LabelList(id).subscribe(new BaseObser<Response<UserLabelInfoBean>>(context) {
            @Override
            public void httpSuccess(Response<UserLabelInfoBean> response) {
                if (lisenter != null) {
                    lisenter.getTag(response.body());
                }
            }
        });
    }


    public void LoadResult(Context context, int label_id, String label_name) {
        // Sends label_id and label_name to SetLabel as given, and the reply message goes to
        // showResult, not getTag. Nothing here refreshes the label info afterwards, so LoadTAG
        // must be called again to fetch it.
        KtApis.INSTANCE.SetLabel(label_id, label_name).subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyListBean> response) {
                if (lisenter != null) {
                    lisenter.showResult(response.body().getMsg());
                }
            }
        });
    }
}
