/*
 * Requests TodayChatListBean entries through SearchTodayChatModule and passes the returned list to
 * SearchTodayChatView.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.TodayChatListBean;
import shopping.hlhj.com.multiear.module.SearchTodayChatModule;
import shopping.hlhj.com.multiear.views.SearchTodayChatView;

public class SearchTodayChatPresenter extends BasePresenter<SearchTodayChatModule,SearchTodayChatView> implements SearchTodayChatModule.SearchData {

    @Override
    public void createModule() {
        module=new SearchTodayChatModule();
        module.setLisenter(this);
    }

    public void publishResult(Context context, int page, String searchKey, int page_size, int last_id) {
        // Forwards page, searchKey, page_size and last_id, in that order, to the module's
        // publishResult; the matches return through getSearchData.
        module.publishResult(context,page,searchKey,page_size,last_id);
    }

    @Override
    public void getSearchData(List<TodayChatListBean.DataBean> dataBeans) {
        getView().getSearchData(dataBeans);
    }
}
