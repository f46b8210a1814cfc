/*
 * Loads one page of WaterList records for an id and passes the data list to the listener. A
 * loading state is shown from subscription until completion.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.WaterBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class SpendHisModule implements BaseModule {
    public interface getWaterList {
        void loadWaterList(List<WaterBean.DataBean> bean);
    }

    public getWaterList listener;

    public void setListener(getWaterList listener) {
        this.listener = listener;
    }

    public void LoadWaterList(Context context, int id, int page) {
        // doOnSubscribe with LoadingAction starts the loading state when the subscription begins,
        // before any network result.
        KtApis.INSTANCE.WaterList(id, page)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<WaterBean>>(context) {
                    @Override
                    public void httpSuccess(Response<WaterBean> response) {
                        if (listener != null) {
                            // Only the data list is forwarded. Each call delivers the page that
                            // was requested, so combining pages is left to the listener.
                            listener.loadWaterList(response.body().getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete() keeps BaseObser's completion logic, and
                        // LoadingUtils.hide() then closes the loading state opened at
                        // subscription.
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }
}
