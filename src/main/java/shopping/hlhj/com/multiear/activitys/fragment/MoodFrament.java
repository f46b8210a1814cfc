/*
 * Lists one user's mood posts in a RecyclerView with SpringView paging; MoodFragmentPresenter
 * loads them and MyPubMoodData receives them. The user is TutorDynamicsAty.to_uid when it is
 * non-zero and the logged-in user otherwise, and TutorDynamicsAty.fromType picks either a
 * two-column grid or a vertical list. A delete goes through a confirm dialog raised from the
 * adapter, and showResult then reloads the list. Between onCreate and onDestroy the fragment is
 * registered on the default EventBus, so a RefreshEvent reloads the first page, as onResume also
 * does.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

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
import shopping.hlhj.com.multiear.activitys.adapter.MyTeacherPubMoodAdapter;
import shopping.hlhj.com.multiear.bean.MoodCircleBean;
import shopping.hlhj.com.multiear.custom.GridTwoSpaceItemDecoration;
import shopping.hlhj.com.multiear.javabeans.RefreshEvent;
import shopping.hlhj.com.multiear.presenter.MoodFragmentPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.MoodFragmentView;

/***
 *   心情club
 * */
public class MoodFrament extends BaseFgm<MoodFragmentView, MoodFragmentPresenter> implements MoodFragmentView {

    private RecyclerView mood_recy;
    /**
     * Backing list shared with moodListAdapter; it is only cleared and refilled, so the adapter
     * keeps seeing the same object.
     */
    private List<MoodCircleBean.DataBean> dataBeans = new ArrayList<>();
    private MyTeacherPubMoodAdapter moodListAdapter;
    /**
     * Page to request next; the value 1 makes MyPubMoodData replace the list instead of appending.
     */
    private int page = 1;
    /**
     * Set in logicStart; onResume and refresh read it before reloading.
     */
    private int uid;
    private SpringView springview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must match the unregister in onDestroy, or the bus keeps a reference to
        // this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_mood;
    }

    @Override
    public void doBeforInit() {

    }

    @Override
    public void initView() {
        mood_recy = (RecyclerView) rootView.findViewById(R.id.mood_recy);
        springview = (SpringView) rootView.findViewById(R.id.springview);
        springview.setHeader(new DefaultHeader(getContext()));
        springview.setFooter(new DefaultFooter(getContext()));
    }

    @Override
    public void setListener() {
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenter().LoadMyPuhMood(getContext(), uid, page, 1, 0);
                // The indicator is stopped as soon as the request is issued, not when its data
                // arrives.
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Raised before the request, so page already names the page being loaded when
                // MyPubMoodData runs.
                page++;
                getPresenter().LoadMyPuhMood(getContext(), uid, page, 1, 0);
                springview.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public void logicStart() {
        // A to_uid of 0 means no other user was chosen, so the logged-in user's own posts are
        // shown.
        if (TutorDynamicsAty.to_uid == 0) {
            uid = SPUtils.getUser(getActivity().getApplication()).getUid();
        } else {
            uid = TutorDynamicsAty.to_uid;
        }
        // Only fromType 1 gets the two-column grid with a 10-unit item spacing; any other value
        // gets a vertical list.
        if (TutorDynamicsAty.fromType == 1) {
            GridLayoutManager girdLayoutManager = new GridLayoutManager(getContext(), 2);
            mood_recy.setLayoutManager(girdLayoutManager);
            mood_recy.addItemDecoration(new GridTwoSpaceItemDecoration(10));
        } else {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mood_recy.setLayoutManager(mLayoutManager);
        }

        // The adapter's flag is true only when the shown uid equals the logged-in uid, compared as
        // decimal strings.
        if (String.valueOf(uid).equals(String.valueOf(SPUtils.getUser(getActivity().getApplication()).getUid()))) {
            moodListAdapter = new MyTeacherPubMoodAdapter(dataBeans, true);
        } else {
            moodListAdapter = new MyTeacherPubMoodAdapter(dataBeans, false);
        }

        mood_recy.setAdapter(moodListAdapter);
        // The first load happens before the delete listener is attached, which is harmless because
        // the result arrives later through a callback.
        getPresenter().LoadMyPuhMood(getContext(), uid, page, 1, 0);
        moodListAdapter.setListener(new MyTeacherPubMoodAdapter.DelMood() {
            @Override
            public void showResult(Context context, int mood_id) {
                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setTitle("提示")
                        .setMessage("确认删除？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete request always carries the logged-in uid, not the uid
                                // whose posts are shown.
                                getPresenter().LoadResult(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid(), mood_id);
                            }
                        })
                        .setNegativeButton("取消",null)
                        .create();
                // Dialog buttons exist only once the dialog is shown, so the colours below can
                // only be set after show().
                alertDialog.show();
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);//设置按钮1的字体颜色
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);//设置按钮2的字体颜色
            }
        });
    }

    /**
     * POSTING runs this on whatever thread posts the RefreshEvent.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(RefreshEvent event) {
        // Resetting to 1 makes the incoming data replace the list rather than append to it.
        page = 1;
        getPresenter().LoadMyPuhMood(getContext(), uid, 1, 1, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page 1, which drops any pages loaded earlier.
        page = 1;
        getPresenter().LoadMyPuhMood(getContext(), uid, 1, 1, 0);
    }

    @NotNull
    @Override
    public MoodFragmentPresenter createPresenter() {
        return new MoodFragmentPresenter();
    }

    @NotNull
    @Override
    public MoodFragmentView bindView() {
        return this;
    }

    @Override
    public void MyPubMoodData(List<MoodCircleBean.DataBean> data) {
        // For page 2 or later the new posts go after the existing ones; page 1 replaces them all.
        if (page == 1) {
            dataBeans.clear();
            dataBeans.addAll(data);
        } else {
            dataBeans.addAll(data);
        }
        moodListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(String data) {
        // After a delete the list is reloaded from page 1.
        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
        page = 1;
        // Reusing page 1 here means MyPubMoodData clears the list before adding the fresh rows.
        getPresenter().LoadMyPuhMood(getContext(), uid, page, 1, 0);
    }


}
