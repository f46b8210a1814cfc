/*
 * Loads system messages and sends an operation on a message, reporting either the data list or the
 * server message to the one lisenter. Each call is observed by a BaseObser tied to the caller's
 * Context. The null check on the listener happens when the response arrives.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.bean.SysMsgBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

// 系统消息问题
public class SystemMsgModule implements BaseModule {
    public interface getSystemList {
        void loadSystemList(List<SysMsgBean.DataBean> bean);
        void showResult(String bean);
    }

    public getSystemList lisenter;

    public void setLisenter(getSystemList lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Sends id, type and messge_id to SysMsgList unchanged. The callback receives only the data
     * list.
     */
    public void LoadSystemList(Context context, int id, int type, int messge_id) {
        KtApis.INSTANCE.SysMsgList(id, type, messge_id).subscribe(new BaseObser<Response<SysMsgBean>>(context) {
            @Override
            public void httpSuccess(Response<SysMsgBean> response) {
                if (lisenter != null) {
                    lisenter.loadSystemList(response.body().getData());
                }
            }
        });
    }

    public void DoneResult(Context context, int type, int user_id, int message_id, String operation) {
        // The operation string is forwarded as given to RefunOperation, and only the reply message
        // reaches showResult.
        KtApis.INSTANCE.RefunOperation(type, user_id, message_id, operation).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if (lisenter != null) {
                    lisenter.showResult(response.body().getMsg());
                }
            }
        });
    }
}
