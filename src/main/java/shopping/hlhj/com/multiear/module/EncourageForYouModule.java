/*
 * Sends an EncourageForYou request carrying company, profession, game and money values through
 * KtApis. Only the server's message is passed back, through the getEncourageResult listener.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.EncourageResultBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class EncourageForYouModule implements BaseModule {
    public getEncourageResult lisenter;

    public void setLisenter(getEncourageResult lisenter) {
        this.lisenter = lisenter;
    }

    public interface getEncourageResult{
        void loadEncourageResult(String msg);
    }

    /**
     * 获取打赏状态
     * @param company_id
     * @param profession_id
     */
    public void LoadEncourageResult(Context context, int company_id , int profession_id, String game_id,
                                    String game_name, String money) {
        // money, game_id and game_name are sent as Strings without change, while company_id and
        // profession_id are ints. No value is validated before sending.
        KtApis.INSTANCE.EncourageForYou(company_id,profession_id,game_id,game_name,money)
                .subscribe(new BaseObser<Response<EncourageResultBean>>(context) {
            @Override
            public void httpSuccess(Response<EncourageResultBean> response) {
                if (lisenter != null) {
                    // The listener gets only the message text, not the EncourageResultBean.
                    lisenter.loadEncourageResult(response.body().getMsg());
                }
            }
        });
    }

}
