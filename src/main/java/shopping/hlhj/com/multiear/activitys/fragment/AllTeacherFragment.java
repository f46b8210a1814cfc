/*
 * Lists teachers in a pull-to-refresh list with four sort tabs, and plays a teacher's audio sample
 * when the adapter reports a URL. logicStart asks the presenter for the first page, the type tags
 * and the levels, and the presenter answers through showAllTeachers, showTypeItem and showLevel. A
 * tab tap sets the sort flags and calls autoRefresh. That runs onRefresh, which resets page to 1
 * and reloads, and showAllTeachers then replaces or appends rows depending on page. A single
 * MediaPlayer field is shared by all plays; it is released before each new play and when the view
 * is destroyed.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mymvp.mvp.BaseFgm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.AllTypeAdapter;
import shopping.hlhj.com.multiear.activitys.adapter.TeacherAdp;
import shopping.hlhj.com.multiear.bean.AllItemTagBean;
import shopping.hlhj.com.multiear.bean.HomeTeacherBean;
import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.presenter.AllTeacherFragmentPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.AllTeacherFragmentView;

public class AllTeacherFragment extends BaseFgm<AllTeacherFragmentView, AllTeacherFragmentPresenter> implements AllTeacherFragmentView, View.OnClickListener {

    private TextView btAll;
    private TextView btTime;
    private LinearLayout btAge;
    private LinearLayout btPrice;
    private SmartRefreshLayout refresh_layout;
    private TextView dv;

    private RecyclerView listView;
    private TextView tvprice;
    private TextView tvage;
    private View view_1, view_2, view_3, view_4;
    private String title;
    /**
     * One-based page sent with each load. showAllTeachers reads it to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * Sort flags sent with each load. After any tab tap at most one of master_age, price and
     * month_time is non-zero.
     */
    private int master_age = 0;
    private int price = 0;
    private int month_time = 0;
    /**
     * Category taken from the fragment's arguments and forwarded unchanged with every teacher
     * load.
     */
    private int type = 0;
    private PopupWindow popupWindow = null;
    /**
     * Backs recommendAdp and is changed in place, so notifyDataSetChanged is enough to redraw.
     * Item clicks index directly into it.
     */
    private ArrayList<HomeTeacherBean.DataBean> datas = new ArrayList<>();
    /**
     * Filled by showTypeItem. typeAdapter is only notified when it is non-null.
     */
    private ArrayList<AllItemTagBean.DataBean> typelist = new ArrayList<>();
    private TeacherAdp recommendAdp = null;
    private AllTypeAdapter typeAdapter = null;
    /**
     * Level entries shared with the teacher adapter. showLevel appends to this list.
     */
    private ArrayList<LevelBean.DataBean> levels = new ArrayList<>();

    @NotNull
    @Override
    public AllTeacherFragmentPresenter createPresenter() {
        return new AllTeacherFragmentPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.fgm_allteacher;
    }

    @Override
    public void initView() {
        // Requires an arguments Bundle. A fragment created without one throws here.
        title = getArguments().getString("title");
        type = getArguments().getInt("type", 0);
        btAll = rootView.findViewById(R.id.bt_all);
        btTime = rootView.findViewById(R.id.bt_time);
        btAge = rootView.findViewById(R.id.bt_age);
        btPrice = rootView.findViewById(R.id.bt_price);
        refresh_layout = rootView.findViewById(R.id.refresh_layout);
        dv = rootView.findViewById(R.id.dv);
        listView = rootView.findViewById(R.id.listView);
        tvprice = rootView.findViewById(R.id.tv_price);
        tvage = rootView.findViewById(R.id.tv_age);
        view_1 = rootView.findViewById(R.id.view_1);
        view_2 = rootView.findViewById(R.id.view_2);
        view_3 = rootView.findViewById(R.id.view_3);
        view_4 = rootView.findViewById(R.id.view_4);
        // Takes the datas and levels lists themselves, so later in-place changes reach the rows.
        recommendAdp = new TeacherAdp(datas, levels, false, 1);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(recommendAdp);
        recommendAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Only students may start a chat with a teacher
                if (SPUtils.getUser(getActivity().getApplication()).getIdentity() == 0) {
                    // The click position is used as an index into datas, because the adapter is
                    // backed by that same list.
                    RongIM.getInstance().startPrivateChat(getActivity(), datas.get(i).getId() + "", datas.get(i).getNick_name());
                } else Toast.makeText(getActivity(), "导师之间不能聊天哦", Toast.LENGTH_SHORT).show();
            }
        });
        recommendAdp.setPlayAudioListener(new TeacherAdp.PlayAudio() {
            @Override
            public void onPlay(@NotNull String url) {
                // An empty or null URL is ignored and any current playback continues.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        // Releases the previous player first, so a new sample stops the one
                        // already playing.
                        releasePlayer();
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setDataSource(url);
                        // Preparation happens in the background, and playback starts only in
                        // onPrepared.
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                    } catch (IOException e) {
                        // If setDataSource throws, the error is only logged, and the unprepared
                        // player stays in the field until the next release.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void logicStart() {
        // Loads the first page with the current sort flags. The other two calls fill the type tags
        // and the level list.
        getPresenter().LoadAllTeachers(getContext(), page, type, master_age, price, month_time);
        getPresenter().LoadAllType(getContext());
        getPresenter().ShowLevle(getContext());
    }

    @Override
    public void setListener() {
        btAll.setOnClickListener(this);
        btTime.setOnClickListener(this);
        btAge.setOnClickListener(this);
        btPrice.setOnClickListener(this);

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the result is treated as a later
                // page and appended.
                page++;
                getPresenter().LoadAllTeachers(getContext(), page, type, master_age, price, month_time);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showAllTeachers clear the list and replace it with the
                // result.
                page = 1;
                getPresenter().LoadAllTeachers(getContext(), page, type, master_age, price, month_time);

            }
        });
    }

    @Override
    public void doBeforInit() {

    }

    @NotNull
    @Override
    public AllTeacherFragmentView bindView() {
        return this;
    }

    @Override
    public void showAllTeachers(List<HomeTeacherBean.DataBean> homeTeacherBean) {
        Log.e("AllTeacherFragment", homeTeacherBean.size() + " homeTeacherBean");
        // For example, a page-3 result of 10 teachers is added to the 20 already shown, giving 30.
        // A page-1 result replaces them all.
        if (page == 1) {
            datas.clear();
            datas.addAll(homeTeacherBean);
            // Closes the refresh header or the load-more footer, whichever started this request.
            refresh_layout.finishRefresh();
        } else {
            datas.addAll(homeTeacherBean);
            refresh_layout.finishLoadMore();
        }
        recommendAdp.notifyDataSetChanged();
    }

    @Override
    public void showTypeItem(AllItemTagBean allItemtag) {
        Log.e("AllTeacherFragment", allItemtag.getMsg() + " allItemtag");
        // Replaces the tags instead of appending, so repeated loads leave no duplicates.
        typelist.clear();
        typelist.addAll(allItemtag.getData());
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLevel(List<LevelBean.DataBean> levels) {
        // Appends without clearing, then redraws the teacher rows because they read from levels.
        this.levels.addAll(levels);
        recommendAdp.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_all:
                // Clears every sort flag. autoRefresh shows the header and triggers onRefresh,
                // which reloads page 1.
                initBottomLine(1);
                master_age = 0;
                price = 0;
                month_time = 0;
                refresh_layout.autoRefresh();
                break;
            case R.id.bt_time:
                initBottomLine(2);
                master_age = 0;
                price = 0;
                // Sorts by month time, with the other two flags cleared.
                month_time = 1;
                refresh_layout.autoRefresh();
                break;
            case R.id.bt_price:
                initBottomLine(3);
                // Toggle between ascending (1) and descending (2) price order
                if (price == 2) {
                    price = 1;
                    Drawable drawabletop = getResources().getDrawable(R.drawable.ic_dslb_up);
                    // setCompoundDrawables uses the drawable's bounds as they are, so without
                    // setBounds the arrow would have zero size.
                    drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
                    tvprice.setCompoundDrawables(null, null, drawabletop, null);
                } else {
                    Drawable drawabletop = getResources().getDrawable(R.drawable.ic_dslb_down);
                    drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
                    tvprice.setCompoundDrawables(null, null, drawabletop, null);
                    price = 2;

                }
                month_time = 0;
                master_age = 0;
                refresh_layout.autoRefresh();
                break;
            case R.id.bt_age:
                initBottomLine(4);
                price = 0;
                month_time = 0;
                // Same cycle as price: 0 goes to 2 (down arrow), then to 1 (up arrow), then back
                // to 2.
                if (master_age == 2) {
                    master_age = 1;
                    Drawable drawabletop = getResources().getDrawable(R.drawable.ic_dslb_up);
                    drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
                    tvage.setCompoundDrawables(null, null, drawabletop, null);
                } else {
                    Drawable drawabletop = getResources().getDrawable(R.drawable.ic_dslb_down);
                    drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
                    tvage.setCompoundDrawables(null, null, drawabletop, null);
                    master_age = 2;
                }
                refresh_layout.autoRefresh();
                break;
        }
    }

    /**
     * Shows the underline for one tab and darkens its label while dimming the others: 1 is all, 2
     * is time, 3 is price and 4 is age. Any other value leaves the tabs unchanged.
     */
    private void initBottomLine(int i) {
        switch (i) {
            case 1:
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.INVISIBLE);
                view_4.setVisibility(View.INVISIBLE);
                btAll.setTextColor(Color.parseColor("#222222"));
                btTime.setTextColor(Color.parseColor("#666666"));
                tvage.setTextColor(Color.parseColor("#666666"));
                tvprice.setTextColor(Color.parseColor("#666666"));
                break;
            case 2:
                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.INVISIBLE);
                view_4.setVisibility(View.INVISIBLE);
                btAll.setTextColor(Color.parseColor("#666666"));
                btTime.setTextColor(Color.parseColor("#222222"));
                tvage.setTextColor(Color.parseColor("#666666"));
                tvprice.setTextColor(Color.parseColor("#666666"));
                break;
            case 3:
                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.VISIBLE);
                view_4.setVisibility(View.INVISIBLE);
                btAll.setTextColor(Color.parseColor("#666666"));
                btTime.setTextColor(Color.parseColor("#666666"));
                tvage.setTextColor(Color.parseColor("#666666"));
                tvprice.setTextColor(Color.parseColor("#222222"));
                break;
            case 4:

                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.INVISIBLE);
                view_4.setVisibility(View.VISIBLE);
                btAll.setTextColor(Color.parseColor("#666666"));
                btTime.setTextColor(Color.parseColor("#666666"));
                tvage.setTextColor(Color.parseColor("#222222"));
                tvprice.setTextColor(Color.parseColor("#666666"));
                break;
        }
    }


    private MediaPlayer mediaPlayer = null;

    /**
     * Setting the field to null after release stops the same player from being released twice.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops and frees any playing sample when the view goes away, before the base class tears
        // the view down.
        releasePlayer();
        super.onDestroyView();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Records the current tab widths and the all tab's left edge, then gives dv the width of
        // the all tab.
        d1 = btAll.getWidth();
        d2 = btTime.getWidth();
        d3 = btAge.getWidth();
        d4 = btAge.getWidth();
        d = dv.getWidth();
        tempD = btAll.getLeft();
        tempW = btAll.getWidth();
        // The cast requires dv's parent to be a LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) dv.getLayoutParams();
        param.width = (int) tempW;
        dv.setLayoutParams(param);
    }

    /**
     * These hold measurements from the last multi-window change and stay 0 until one happens.
     */
    private double d1 = 0;
    private double d2 = 0;
    private double d3 = 0;
    private double d4 = 0;
    private double d = 0;
    private double tempD = 0;
    private double tempW = 0;
}
