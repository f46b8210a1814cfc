/*
 * Shows a paged, pull-to-refresh list of teachers under the "9.9元专区" title, each row with an
 * avatar, price, tags, a star rating and a voice sample that plays on tap. initData reads the
 * star-level table from the intent, creates one MediaPlayer shared by all rows, builds the adapter
 * and starts an automatic refresh. onRefresh resets page to 1 and onLoadMore increments it; both
 * ask the presenter for 10 items, and getTeacherSuccess replaces or appends rows. Tapping a row
 * opens a RongIM private chat, and onDestroy releases the player.
 */
package shopping.hlhj.com.multiear.activitys;

import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.StartAdp;
import shopping.hlhj.com.multiear.bean.HomeTeacherBean;
import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.presenter.NightTeacherPresenter;
import shopping.hlhj.com.multiear.views.NightTeacherView;

public class NightTeacherAty extends BaseActivity<NightTeacherView, NightTeacherPresenter>
    implements NightTeacherView ,OnRefreshLoadMoreListener {
  @BindView(R.id.tvTittle)
  TextView tvTittle;
  /**
   * Found in initData with findViewById rather than through BindView.
   */
  RecyclerView new_user_rv;
  SmartRefreshLayout refresh_layout;
  private BaseQuickAdapter<HomeTeacherBean.DataBean, BaseViewHolder> mAdapter;
  private List<HomeTeacherBean.DataBean> mData = new ArrayList<>();


  @Override
  protected int getContentId () {
    return R.layout.aty_night_teacher;
  }

  @Override
  public void initView () {

  }

  @NotNull
  @Override
  public NightTeacherPresenter createPresenter () {
    return new NightTeacherPresenter();
  }

  @Override
  public void setListener () {

  }

  @Override
  public void logicStart () {

  }

  @NotNull
  @Override
  public NightTeacherView bindView () {
    return this;
  }

  /**
   * Current page. It is 1 after a refresh, and that makes the next result replace the list instead
   * of extending it.
   */
  private int page = 1;
  /**
   * Score ranges (low to high, with a star count for each), read from the "level" intent extra and
   * used in convert to pick a row's star count.
   */
  private List<LevelBean.DataBean> level = new ArrayList<>();
  /**
   * One player serves every row, so tapping a second sample resets it and stops the first.
   */
  private MediaPlayer mediaPlayer = null;
  @Override
  protected void initData () {
    level= (List<LevelBean.DataBean>) getIntent().getSerializableExtra("level");
    refresh_layout=findViewById(R.id.refresh_layout);
    new_user_rv = findViewById(R.id.new_user_rv);
    mediaPlayer = new MediaPlayer();
    // The stream type is set while the player is idle, before any data source is given.
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置为音频流
    initRecyclerView();
    refresh_layout.setOnRefreshLoadMoreListener(this);
    refresh_layout.autoRefresh();
    tvTittle.setText("9.9元专区");
    tvTittle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
  }

  private void initRecyclerView () {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    new_user_rv.setLayoutManager(linearLayoutManager);
    mAdapter =
        new BaseQuickAdapter<HomeTeacherBean.DataBean, BaseViewHolder>(R.layout.recommend_item, mData) {
          @Override
          protected void convert (BaseViewHolder helper, HomeTeacherBean.DataBean item) {
            Glide.with(mContext).load(item.getHead_pic())
                .into((CircleImageView) helper.getView(R.id.itemIcon));
            // A receipt_status of 1 shows icon_kjd; any other value shows icon_xxz.
            helper.setImageResource(R.id.jd_iv,
                item.getReceipt_status() == 1 ? R.mipmap.icon_kjd : R.mipmap.icon_xxz);

            helper.setText(R.id.itemName, item.getNick_name());
            helper.setText(R.id.itemPrice, item.getMoney());
            helper.setText(R.id.voice_time_tv, item.getVoice_time());
            // Empty or null education and city are shown as "未知".
            helper.setText(R.id.education, TextUtils.isEmpty(item.getEducation())?"未知":item.getEducation());
            helper.setText(R.id.city, !TextUtils.isEmpty(item.getCity())?item.getCity():"未知");
            helper.setText(R.id.time_tv, "已售" + item.getTime() + "小时");
            helper.setText(R.id.comment_num_tv, "收到" + item.getComment_num() + "条评论");
            // The certification badge shows only when the certifications list is non-null and
            // non-empty.
            helper.setVisible(R.id.is_zhiz_iv,item.getCertifications()!=null&&item.getCertifications().size()>0);
            helper.getView(R.id.yy_ll).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                try {
                  // reset returns the player to idle so a new data source can be set even while
                  // another sample is playing. prepareAsync then prepares it off the UI thread,
                  // and onPrepared starts playback.
                  mediaPlayer.reset();
                  mediaPlayer.setDataSource(item.getVoice());
                  mediaPlayer.prepareAsync();
                  mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                      try {
                        if (mediaPlayer.isPlaying()) {
                          mediaPlayer.stop();
                          mediaPlayer.release();
                          mediaPlayer = MediaPlayer.create(mContext,1);
                        }
                        mediaPlayer.start();
                      } catch (Exception e) {

                      }
                    }
                  });
                } catch (IOException e) {
                  e.printStackTrace();
                }
              }
            });
            TagContainerLayout label_arr = helper.getView(R.id.tags);
            label_arr.setTags(item.getLabel_arr());
            // A sex of 1 shows "男" and any other value "女", followed by a space and the age.
            helper.setText(R.id.zodiac, (item.getSex() == 1 ? "男" : "女") + " " + item.getAge());
            // Every range is checked with inclusive bounds and the last match wins; a null score
            // or no match leaves 0 stars. For example, a score of "4.5" with ranges 0–3 → 1 and
            // 3–5 → 2 gives 2.
            int starNumber=0;
            if (item.getOrder_score()!=null){
              for (int i=0;i<level.size();i++){
                if (level.get(i).getLow()<=Double.parseDouble(item.getOrder_score())&&
                        Double.parseDouble(item.getOrder_score())<=level.get(i).getHigh()){
                  starNumber=level.get(i).getLevel();
                }
              }
            }
            RecyclerView starRecycler = helper.getView(R.id.starRecycler);
            // A fresh StartAdp is built for each bind, so a recycled row never keeps the previous
            // teacher's star count.
            StartAdp starAdp = new StartAdp(mContext,starNumber);
            starRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            starRecycler.setAdapter(starAdp);
          }
        };
    new_user_rv.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick (BaseQuickAdapter adapter, View view, int position) {
        // The numeric id is turned into a string for RongIM by appending "".
        RongIM.getInstance()
            .startPrivateChat(mContext, mData.get(position).getId()+"",
                mData.get(position).getNick_name());
      }
    });
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
    // page is raised before the request so that getTeacherSuccess appends the result.
    page++;
    getPresenter().getHomeTeacher(mContext,page,10,1,-1,1,1,1);
  }

  @OnClick({R.id.iv_back}) public void OnClick (View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshlayout) {
    page=1;
    getPresenter().getHomeTeacher(mContext,page,10,1,-1,1,1,1);
  }

  @Override
  public void getTeacherSuccess (List<HomeTeacherBean.DataBean> bean) {
    // Only a first-page result stops the refresh spinner. finishLoadMore is called on every
    // result, so the load-more footer also ends.
    if (page == 1) {
      mData.clear();
      refresh_layout.finishRefresh();
    }
    mData.addAll(bean);
    mAdapter.notifyDataSetChanged();
    refresh_layout.finishLoadMore();
  }

  @Override
  protected void onDestroy () {
    // Frees the native player and nulls the field so later use can be detected.
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    super.onDestroy();
  }
}
