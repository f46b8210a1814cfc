/*
 * Lists the comments received by one user, whose id arrives as the to_uid intent extra, split into
 * four levels chosen by four tab buttons. logicStart asks the presenter for the comment list and
 * for the user's summary info, and the results come back through showComment and showNum.
 * showComment keeps every loaded entry in allStrings and copies those whose getLevel equals
 * commentType into strings, the list the adapter draws. Tapping a tab changes commentType and
 * refilters locally without a new request, and pull-to-refresh reloads page 1. The wait dialog
 * shown in logicStart is dismissed in showComment.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.allen.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.CommmentDsAdapter;
import shopping.hlhj.com.multiear.bean.OrderCommentBean;
import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.presenter.AboutCommentPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.AboutCommentView;

public class AboutCommentAty extends BaseActivity<AboutCommentView, AboutCommentPresenter> implements AboutCommentView {
    private TextView tvTittle, comment_num, comment_hpl;
    private ImageView btLeft;
    private SmartRefreshLayout comment_spring;
    private RecyclerView comment_list;
    private CommmentDsAdapter commmentDsAdapter;
    /**
     * Backing list of commmentDsAdapter. It is always cleared and refilled in place and followed
     * by notifyDataSetChanged; assigning a new list to this field would leave the adapter drawing
     * the old one.
     */
    private List<OrderCommentBean.DataBean> strings = new ArrayList<>();
    /**
     * Every comment loaded so far, whatever its level; tab switches filter this list instead of
     * asking the presenter again.
     */
    private List<OrderCommentBean.DataBean> allStrings = new ArrayList<>();
    /**
     * page starts at 1 and only the refresh listener assigns it, again to 1. commentType holds the
     * selected level (1 to 4) and starts at 1 to match the first tab. to_uid falls back to 0 when
     * the extra is absent.
     */
    private int page = 1,to_uid,commentType = 1;
    private TagContainerLayout comment_tags;
    private List<String> typeDatas;
    private WaitDialog dialog;
    /**
     * Tag labels for levels 1, 2 and 3 respectively; level 4 has no array, so its tab shows an
     * empty tag area.
     */
    private String[] tabel1 = {"态度很好", "善于开导", "一针见血", "豁然开朗", "服务专业", "善解人意", "温柔共情", "懂得安抚", "回复快", "很有耐心",};
    private String[] tabel2 = {"态度较好", "分析较透彻", "回复较快", "较为信服", "开导欠佳", "安抚欠佳", "较有耐心", "收获较多", "比较有同理心",};
    private String[] tabel3 = {"不专业", "知识面窄", "收获少", "服务差", "回复太慢", "不会开导", "态度极差", "没耐心",};

    /**
     * These fields are filled by ButterKnife binding, not by initView, and are null until that
     * binding has happened for this activity.
     */
    @BindView(R.id.my_tv)
    SuperTextView my_tv;
    @BindView(R.id.yb_tv)
    SuperTextView yb_tv;
    @BindView(R.id.bmy_tv)
    SuperTextView bmy_tv;
    @BindView(R.id.ts_tv)
    SuperTextView ts_tv;
    @BindView(R.id.sq_iv)
    ImageView sq_iv;
    @BindView(R.id.sq_tv)
    TextView sq_tv;

    /**
     * Uses views looked up in initView, so it must run after it. The dialog must exist before
     * logicStart calls show on it.
     */
    @Override
    protected void initData() {
        dialog = new WaitDialog(this);
        tvTittle.setText("评论");
        Intent intent = getIntent();
        to_uid = intent.getIntExtra("to_uid",0);
        // The adapter keeps a reference to strings itself, which is why later code only mutates
        // that list.
        commmentDsAdapter = new CommmentDsAdapter(strings);
        comment_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        comment_list.setAdapter(commmentDsAdapter);
        typeDatas = new ArrayList<>();
        // The first tag set is tabel1, matching the initial commentType of 1 and the first tab.
        for (int a = 0; a < tabel1.length; a++) {
            typeDatas.add(tabel1[a]);
        }
        comment_tags.setTags(typeDatas);
    }

    @NotNull
    @Override
    public AboutCommentPresenter createPresenter() {
        return new AboutCommentPresenter();
    }

    /**
     * View.setNestedScrollingEnabled exists from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        comment_spring = findViewById(R.id.comment_spring);
        comment_list = findViewById(R.id.comment_list);
        comment_num = findViewById(R.id.comment_num);
        comment_hpl = findViewById(R.id.comment_hpl);
        tvTittle = findViewById(R.id.tvTittle);
        btLeft = findViewById(R.id.btLeft);
        comment_tags = findViewById(R.id.comment_tags);
        // The tag container neither takes part in nested scrolling nor takes focus, so it cannot
        // grab the scroll gesture or focus from the list area.
        comment_tags.setNestedScrollingEnabled(false);
        comment_tags.setFocusable(false);
    }

    @Override
    public void logicStart() {
        // Two independent requests: the comment page for to_uid, and summary info for the pair
        // (logged-in uid read from SPUtils, to_uid). Only showComment dismisses the dialog, so the
        // spinner ends when the comment list arrives, whatever showNum does.
        getPresenter().LoadOrderCommentList(this,to_uid, page);
        getPresenter().LoadSomeInfo(this, SPUtils.getUser(getApplication()).getUid(), to_uid);
        dialog.show();
    }

    @Override
    public void setListener() {
        // Load-more is off, so page never goes above 1. Each refresh therefore makes showComment
        // clear both lists before adding the new batch.
        comment_spring.setEnableLoadMore(false);
        comment_spring.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().LoadOrderCommentList(AboutCommentAty.this,to_uid, page);
            }
        });
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Each tab case sets commentType, refills typeDatas, rebuilds strings from allStrings by level
     * and restyles the tabs. The selected tab gets the #EDF7F9 fill and stroke with #222222 text;
     * the others get white with #999999 text and a #E8E8E8 stroke, and useShape applies each
     * change. For example, with levels [1,2,2,4] loaded, tapping yb_tv leaves two entries in
     * strings.
     */
    @OnClick({R.id.my_tv, R.id.yb_tv, R.id.bmy_tv, R.id.ts_tv, R.id.sq_ll})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.my_tv:
                commentType = 1;
                typeDatas.clear();
                strings.clear();
                for (int a = 0; a < tabel1.length; a++) {
                    typeDatas.add(tabel1[a]);
                }
                strings.clear();
                for(int a=0;a<allStrings.size();a++){
                    if(allStrings.get(a).getLevel() ==1){
                        strings.add(allStrings.get(a));
                    }
                }
                commmentDsAdapter.notifyDataSetChanged();

                // setTags is called after typeDatas has been refilled, so the container receives
                // the new labels for this level.
                comment_tags.setTags(typeDatas);
                my_tv.setShapeSelectorPressedColor(Color.parseColor("#EDF7F9"));
                my_tv.setShapeSelectorNormalColor(Color.parseColor("#EDF7F9"));
                my_tv.setCenterTextColor(Color.parseColor("#222222"));
                my_tv.setShapeStrokeWidth(1);
                my_tv.setShapeStrokeColor(Color.parseColor("#EDF7F9"));
                my_tv.useShape();

                yb_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                yb_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                yb_tv.setCenterTextColor(Color.parseColor("#999999"));
                yb_tv.setShapeStrokeWidth(1);
                yb_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                yb_tv.useShape();

                bmy_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                bmy_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                bmy_tv.setCenterTextColor(Color.parseColor("#999999"));
                bmy_tv.setShapeStrokeWidth(1);
                bmy_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                bmy_tv.useShape();

                ts_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                ts_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                ts_tv.setCenterTextColor(Color.parseColor("#999999"));
                ts_tv.setShapeStrokeWidth(1);
                ts_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                ts_tv.useShape();
                break;
            case R.id.yb_tv:
                commentType = 2;
                typeDatas.clear();
                strings.clear();
                for (int a = 0; a < tabel2.length; a++) {
                    typeDatas.add(tabel2[a]);
                }
                comment_tags.setTags(typeDatas);
                for(int a=0;a<allStrings.size();a++){
                    if(allStrings.get(a).getLevel() ==2){
                        strings.add(allStrings.get(a));
                    }
                }
                commmentDsAdapter.notifyDataSetChanged();
                my_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                my_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                my_tv.setCenterTextColor(Color.parseColor("#999999"));
                my_tv.setShapeStrokeWidth(1);
                my_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                my_tv.useShape();

                yb_tv.setShapeSelectorPressedColor(Color.parseColor("#EDF7F9"));
                yb_tv.setShapeSelectorNormalColor(Color.parseColor("#EDF7F9"));
                yb_tv.setCenterTextColor(Color.parseColor("#222222"));
                yb_tv.setShapeStrokeWidth(1);
                yb_tv.setShapeStrokeColor(Color.parseColor("#EDF7F9"));
                yb_tv.useShape();

                bmy_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                bmy_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                bmy_tv.setCenterTextColor(Color.parseColor("#999999"));
                bmy_tv.setShapeStrokeWidth(1);
                bmy_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                bmy_tv.useShape();

                ts_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                ts_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                ts_tv.setCenterTextColor(Color.parseColor("#999999"));
                ts_tv.setShapeStrokeWidth(1);
                ts_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                ts_tv.useShape();
                break;
            case R.id.bmy_tv:
                commentType = 3;
                typeDatas.clear();
                strings.clear();
                for (int a = 0; a < tabel3.length; a++) {
                    typeDatas.add(tabel3[a]);
                }
                comment_tags.setTags(typeDatas);
                for(int a=0;a<allStrings.size();a++){
                    if(allStrings.get(a).getLevel() ==3){
                        strings.add(allStrings.get(a));
                    }
                }
                commmentDsAdapter.notifyDataSetChanged();

                my_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                my_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                my_tv.setCenterTextColor(Color.parseColor("#999999"));
                my_tv.setShapeStrokeWidth(1);
                my_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                my_tv.useShape();

                yb_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                yb_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                yb_tv.setCenterTextColor(Color.parseColor("#999999"));
                yb_tv.setShapeStrokeWidth(1);
                yb_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                yb_tv.useShape();

                bmy_tv.setShapeSelectorPressedColor(Color.parseColor("#EDF7F9"));
                bmy_tv.setShapeSelectorNormalColor(Color.parseColor("#EDF7F9"));
                bmy_tv.setCenterTextColor(Color.parseColor("#222222"));
                bmy_tv.setShapeStrokeWidth(1);
                bmy_tv.setShapeStrokeColor(Color.parseColor("#EDF7F9"));
                bmy_tv.useShape();

                ts_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                ts_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                ts_tv.setCenterTextColor(Color.parseColor("#999999"));
                ts_tv.setShapeStrokeWidth(1);
                ts_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                ts_tv.useShape();
                break;
            case R.id.ts_tv:
                // No label array exists for level 4, so typeDatas stays empty and setTags clears
                // the tag area.
                commentType = 4;
                typeDatas.clear();
                strings.clear();
                comment_tags.setTags(typeDatas);
                for(int a=0;a<allStrings.size();a++){
                    if(allStrings.get(a).getLevel() ==4){
                        strings.add(allStrings.get(a));
                    }
                }
                commmentDsAdapter.notifyDataSetChanged();

                my_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                my_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                my_tv.setCenterTextColor(Color.parseColor("#999999"));
                my_tv.setShapeStrokeWidth(1);
                my_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                my_tv.useShape();

                yb_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                yb_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                yb_tv.setCenterTextColor(Color.parseColor("#999999"));
                yb_tv.setShapeStrokeWidth(1);
                yb_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                yb_tv.useShape();

                bmy_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                bmy_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                bmy_tv.setCenterTextColor(Color.parseColor("#999999"));
                bmy_tv.setShapeStrokeWidth(1);
                bmy_tv.setShapeStrokeColor(Color.parseColor("#E8E8E8"));
                bmy_tv.useShape();

                ts_tv.setShapeSelectorPressedColor(Color.parseColor("#EDF7F9"));
                ts_tv.setShapeSelectorNormalColor(Color.parseColor("#EDF7F9"));
                ts_tv.setCenterTextColor(Color.parseColor("#222222"));
                ts_tv.setShapeStrokeWidth(1);
                ts_tv.setShapeStrokeColor(Color.parseColor("#EDF7F9"));
                ts_tv.useShape();

                break;
            // Toggles the tag area between VISIBLE and GONE, switching the arrow icon and the
            // label text to match the new state.
            case R.id.sq_ll:
                if (comment_tags.getVisibility() == View.VISIBLE) {
                    comment_tags.setVisibility(View.GONE);
                    sq_iv.setImageResource(R.mipmap.icon_jt_x);
                    sq_tv.setText("展开");
                } else {
                    comment_tags.setVisibility(View.VISIBLE);
                    sq_iv.setImageResource(R.mipmap.icon_jt_s);
                    sq_tv.setText("收起");
                }
                break;
        }
    }

    @Override
    public void showComment(List<OrderCommentBean.DataBean> dataBeans) {
        // page is always 1 here (see setListener), so every result replaces the earlier lists
        // rather than appending to them.
        if(page == 1) {
            strings.clear();
            allStrings.clear();
        }
        allStrings.addAll(dataBeans);
        // only the comments of the selected level are shown
        for(int a=0;a<allStrings.size();a++){
            if(allStrings.get(a).getLevel() ==commentType){
                strings.add(allStrings.get(a));
            }
        }
        commmentDsAdapter.notifyDataSetChanged();
        // Counts are taken from dataBeans, the batch just received. A level outside 1 to 4 matches
        // no case and is counted nowhere. For example, levels [1,1,3,5] give the labels 满意(2),
        // 一般(0), 不满意(1) and 投诉(0).
        int m =0,yp=0,bm=0,ts=0;
        for(int j=0;j<dataBeans.size();j++){
            switch (dataBeans.get(j).getLevel()){
                case 1:
                    m++;
                    break;
                case 2:
                    yp++;
                    break;
                case 3:
                    bm++;
                    break;
                case 4:
                    ts++;
                    break;
            }
        }
        my_tv.setCenterString("满意("+m+")");
        yb_tv.setCenterString("一般("+yp+")");
        bmy_tv.setCenterString("不满意("+bm+")");
        ts_tv.setCenterString("投诉("+ts+")");
        // useShape is called again on all four tabs after their text changes, so each keeps the
        // colours last set by OnClick.
        my_tv.useShape();
        yb_tv.useShape();
        bmy_tv.useShape();
        ts_tv.useShape();
        // Closes both the dialog opened in logicStart and any pull-to-refresh animation started by
        // the refresh listener.
        dialog.dismiss();
        comment_spring.finishRefresh();
    }

    @Override
    public void showNum(UserZoneBean.DataBean dataBean) {
        // Appending "" turns the count into text. If the count is an int, passing it directly to
        // setText would be treated as a string resource id.
        comment_num.setText(dataBean.getOther_info().getReceive_comment_num() + "");
        comment_hpl.setText(dataBean.getOther_info().getFeedback());
    }

    @NotNull
    @Override
    public AboutCommentView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_aboutcomment;
    }
}
