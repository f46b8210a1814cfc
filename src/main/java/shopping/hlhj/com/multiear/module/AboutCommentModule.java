/*
 * Fetches a page of order comments and a user's zone summary through KtApis. Each parsed response
 * goes to the one listener that both calls share. Responses arrive later through BaseObser, so a
 * listener must already be set when a reply comes back; otherwise the data is silently dropped.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.OrderCommentBean;
import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class AboutCommentModule implements BaseModule {
    public getCommentList lisenter;

    public void setLisenter(getCommentList lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * order_type and begin go to the request unchanged. Only the data list of the body reaches
     * getCommentList.
     */
    public void LoadOrderCommentList(Context context, int order_type, int begin) {
        KtApis.INSTANCE.OrderCommentList(context, order_type, begin).subscribe(new BaseObser<Response<OrderCommentBean>>(context) {
            @Override
            public void httpSuccess(Response<OrderCommentBean> result) {
                if (lisenter != null) {
                    lisenter.getCommentList(result.body().getData());
                }
            }
        });
    }
    public void LoadCommentNum(Context context,int type, int userId) {
        // The third argument is always 1 here. Only the data part of the body reaches
        // showSomeInfo.
        KtApis.INSTANCE.UserZone(type, userId, 1).subscribe(new BaseObser<Response<UserZoneBean>>(context) {
            @Override
            public void httpSuccess(Response<UserZoneBean> result) {
                if (lisenter != null) {
                    lisenter.showSomeInfo(result.body().getData());
                }
            }
        });
    }

    public interface getCommentList {
        void getCommentList(List<OrderCommentBean.DataBean> result);
        void showSomeInfo(UserZoneBean.DataBean result);

    }
}
