/*
 * Sends four kinds of request for a user space screen: follow, unfollow, profile info and a paged
 * dynamic list. Each success result goes to its own method on one shared showResult listener. The
 * follow and unfollow calls run LoadingAction on subscription and call LoadingUtils.hide on
 * completion, while the two load calls do neither. Every handler reads the listener field when the
 * response arrives, so a result that comes back before setListener is called, or while the field
 * is null, is dropped.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.DynamicBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class MySpaceModule implements BaseModule {

    /**
     * Each request path calls its own callback method, so an implementer tells follow from
     * unfollow by which method fires, not by the message text.
     */
    public interface showResult{
        void showResult(String result);
        void removeConern(String result);
        void showSomeInfo(UserZoneBean.DataBean bean);
        void showDynamicList( List<DynamicBean.DataBean> list);

    }
    /**
     * Public field shared by all four request handlers. Replacing it redirects any request still
     * in flight, because each handler reads it only when the result arrives.
     */
    public showResult listener;

    public void setListener(showResult listener) {
        this.listener = listener;
    }

    /**
     * Follow reports the server message through showResult; unfollow reports it through
     * removeConern.
     */
    public void ConcernRsesult(Context context, int user_id, int target_id){
        KtApis.INSTANCE.ConcernUser(user_id,target_id).doOnSubscribe(new LoadingAction(context)).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> stringResponse) {
                if (listener!=null){
                    listener.showResult(stringResponse.body().getMsg());
                }

            }

            @Override
            public void onComplete() {
                // super.onComplete runs first so BaseObser's own completion handling is kept, and
                // LoadingUtils.hide then closes what LoadingAction started on subscribe.
                super.onComplete();
                LoadingUtils.hide();
            }
        });
    }
    /**
     * Uses the same loading sequence as ConcernRsesult. Only the endpoint and the callback differ.
     */
    public void RemoveConern(Context context, int user_id, int target_id){
        KtApis.INSTANCE.RemoveConern(user_id,target_id).doOnSubscribe(new LoadingAction(context)).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> stringResponse) {
                if (listener!=null){
                    listener.removeConern(stringResponse.body().getMsg());
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                LoadingUtils.hide();
            }
        });
    }


    /**
     * The third argument to UserZone is fixed at 1 here, so callers cannot vary it. Only the data
     * object of the response reaches showSomeInfo.
     */
    public void LoadSomeInfo(Context context, int user_id, int target_id){
        KtApis.INSTANCE.UserZone(user_id,target_id,1).subscribe(new BaseObser<Response<UserZoneBean>>(context) {
            @Override
            public void httpSuccess(Response<UserZoneBean> userZoneBeanResponse) {
                if (listener!=null){
                    listener.showSomeInfo(userZoneBeanResponse.body().getData());
                }
            }
        });
    }

    /**
     * page is forwarded unchanged, and the listener receives just that page's list. Merging pages
     * is left to the receiver.
     */
    public void LoadDynamic(Context context, int target_id,int page){
        KtApis.INSTANCE.DynamicList(target_id,page).subscribe(new BaseObser<Response<DynamicBean>>(context) {
            @Override
            public void httpSuccess(Response<DynamicBean> dynamicBeanResponse) {
                if (listener!=null){
                    listener.showDynamicList(dynamicBeanResponse.body().getData());
                }
            }
        });
    }
}
