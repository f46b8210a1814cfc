/*
 * Shows one user's published classes as a paged vertical list with pull-to-refresh and load-more.
 * logicStart binds ClassListAdp to the shared `strings` list, picks the user id and requests page
 * 1. Pull-to-refresh, load-more and an EventBus RefreshEvent1 all call LoadMyClassPub again with
 * that same id. Results come back through showMyPub, which uses the current `page` value to decide
 * between replacing and appending. The EventBus registration in onCreate is paired with the
 * unregister in onDestroy.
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
import shopping.hlhj.com.multiear.javabeans.RefreshEvent1;
import shopping.hlhj.com.multiear.presenter.OpenClassFragmentPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.OpenClassFragmentView;

public class OpenClassFragment extends BaseFgm<OpenClassFragmentView, OpenClassFragmentPresenter> implements OpenClassFragmentView {
    private RecyclerView open_recy;
    private SpringView open_spring;
    /**
     * Rows passed to ClassListAdp in logicStart; showMyPub changes this same list in place and
     * then notifies the adapter.
     */
    private ArrayList<ArticleListBean.DataBean> strings = new ArrayList<>();
    private ClassListAdp classListAdp;
    /**
     * Page number sent with each request; 1 makes the next showMyPub replace the rows, and any
     * higher value makes it append.
     */
    private int page = 1;
    /**
     * Set once in logicStart, then reused by refresh, load-more and event reloads.
     */
    private int uid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, with the unregister in onDestroy, lets refresh(RefreshEvent1) receive
        // posts while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void doBeforInit() {

    }

    @NotNull
    @Override
    public OpenClassFragmentPresenter createPresenter() {
        return new OpenClassFragmentPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_open;
    }

    @Override
    public void initView() {
        open_recy = (RecyclerView) rootView.findViewById(R.id.open_recy);
        open_spring = (SpringView) rootView.findViewById(R.id.open_spring);
    }

    @Override
    public void logicStart() {
        open_spring.setHeader(new DefaultHeader(getContext()));
        open_spring.setFooter(new DefaultFooter(getContext()));
        classListAdp = new ClassListAdp(strings, 2);
        open_recy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        open_recy.setAdapter(classListAdp);
        // A non-zero TutorDynamicsAty.to_uid selects that user's classes; 0 falls back to the uid
        // of the user stored through SPUtils.
        if (TutorDynamicsAty.to_uid == 0) {
            uid = SPUtils.getUser(getActivity().getApplication()).getUid();
        } else {
            uid = TutorDynamicsAty.to_uid;
        }
        getPresenter().LoadMyClassPub(getContext(), 0, uid, page);
    }

    @Override
    public void setListener() {
        open_spring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the result clears the old rows instead of being
                // appended to them.
                page = 1;
                getPresenter().LoadMyClassPub(getContext(), 0, uid, page);
                // Runs as soon as LoadMyClassPub returns, not from showMyPub.
                open_spring.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Advanced before the request, e.g. after pages 1 and 2 are shown, load-more asks
                // for 3 and the result is appended.
                page++;
                getPresenter().LoadMyClassPub(getContext(), 0, uid, page);
                open_spring.onFinishFreshAndLoad();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(RefreshEvent1 refreshEvent) {
        // Restarts from page 1 like pull-to-refresh, but leaves the SpringView untouched.
        page = 1;
        getPresenter().LoadMyClassPub(getContext(), 0, uid, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMyPub(List<ArticleListBean.DataBean> dataBeans) {
        // Example: page 1 with 10 rows leaves 10 rows; load-more then returns 10 rows for page 2,
        // giving 20.
        if (page == 1) {
            strings.clear();
            strings.addAll(dataBeans);
        } else {
            strings.addAll(dataBeans);
        }
        classListAdp.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public OpenClassFragmentView bindView() {
        return this;
    }
}
