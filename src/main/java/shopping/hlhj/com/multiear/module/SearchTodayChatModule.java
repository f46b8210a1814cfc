/*
 * Runs a paged talkLists search and hands the data list from the response to the SearchData
 * listener, if one is set when the response arrives.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.TodayChatListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class SearchTodayChatModule implements BaseModule {
    public SearchData lisenter;

    public interface SearchData {
        void getSearchData(List<TodayChatListBean.DataBean> bean);
    }

    public void setLisenter(SearchData lisenter) {
        this.lisenter = lisenter;
    }

    public void publishResult(Context context, int uid, String keyword, int page, int tag_keyword_id) {
        // The second argument is fixed at 10 on every call. Page and tag_keyword_id are passed
        // through, so paging is driven entirely by the caller's page value.
        KtApis.INSTANCE.talkLists(uid, 10, keyword, page, tag_keyword_id).subscribe(new BaseObser<Response<TodayChatListBean>>(context) {
            @Override
            public void httpSuccess(Response<TodayChatListBean> response) {
                if (lisenter != null) {
                    lisenter.getSearchData(response.body().getData());
                }
            }
        });
    }
}
