/*
 * Shows a paged list of articles for one user and reloads it on pull gestures and on RefreshEvent2
 * events. The fragment registers with EventBus in onCreate and unregisters in onDestroy.
 * logicStart builds the adapter and chooses the user. Each load goes through the presenter, whose
 * callback showArticleList replaces the list on page 1 and appends on any later page.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.mymvp.mvp.BaseFgm;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.TutorDynamicsAty;
import shopping.hlhj.com.multiear.activitys.adapter.ClassListAdp;
import shopping.hlhj.com.multiear.bean.ArticleListBean;
import shopping.hlhj.com.multiear.javabeans.RefreshEvent2;
import shopping.hlhj.com.multiear.presenter.ArticleFragmentPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.ArticleFragmentView;

public class ArticleFragment extends BaseFgm<ArticleFragmentView, ArticleFragmentPresenter> implements ArticleFragmentView {

    private RecyclerView article_recy;
    private SpringView article_spring;
    private ClassListAdp classListAdp;
    /**
     * Created in logicStart and shared with classListAdp. It is changed in place, so
     * notifyDataSetChanged redraws it.
     */
    private ArrayList<ArticleListBean.DataBean> strings;
    private int page = 1;
    /**
     * Fixed once in logicStart. Later refreshes and event-driven reloads reuse it.
     */
    private int uid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy. EventBus throws when the same object
        // is registered twice.
        EventBus.getDefault().register(this);
    }

    @NotNull
    @Override
    public ArticleFragmentPresenter createPresenter() {
        return new ArticleFragmentPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_article;
    }

    @Override
    public void doBeforInit() {

    }

    @Override
    public void initView() {
        article_spring = rootView.findViewById(R.id.article_spring);
        article_recy = rootView.findViewById(R.id.article_recy);

    }

    @Override
    public void logicStart() {
        // The header enables pull-down refresh and the footer enables pull-up loading.
        article_spring.setHeader(new DefaultHeader(getContext()));
        article_spring.setFooter(new DefaultFooter(getContext()));
        strings = new ArrayList<>();
        classListAdp = new ClassListAdp(strings, 1);
        article_recy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        article_recy.setAdapter(classListAdp);
        // Without a target user, show the logged-in user's own articles
        if (TutorDynamicsAty.to_uid == 0) uid = SPUtils.getUser(getActivity().getApplication()).getUid();
        else uid = TutorDynamicsAty.to_uid;
        getPresenter().LoadArticleList(getContext(), uid, 0, page);
    }

    @Override
    public void setListener() {
        article_spring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenter().LoadArticleList(getContext(), uid, 0, page);
                // The indicator closes as soon as the request is sent. The rows change later, when
                // showArticleList runs.
                article_spring.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Advancing page first makes the result count as a later page, so it is appended.
                page++;
                getPresenter().LoadArticleList(getContext(), uid, 0, page);
                article_spring.onFinishFreshAndLoad();
            }
        });
    }

    @NotNull
    @Override
    public ArticleFragmentView bindView() {
        return this;
    }

    /**
     * POSTING runs on the thread that posted the event. This resets page to 1 and requests it,
     * so the result replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(RefreshEvent2 refreshEvent) {
        page = 1;
        getPresenter().LoadArticleList(getContext(), uid, 0, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showArticleList(List<ArticleListBean.DataBean> data) {
        // For example, a page-2 result of 10 articles is added to the 10 already shown, giving 20.
        // A page-1 result replaces the list.
        if (page == 1) {
            strings.clear();
            strings.addAll(data);
        } else {
            strings.addAll(data);
        }
        classListAdp.notifyDataSetChanged();
    }
}
