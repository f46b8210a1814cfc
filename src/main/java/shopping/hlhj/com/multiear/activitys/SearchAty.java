/*
 * Runs a teacher search screen. On start it asks SearchPresenter for hot keywords and level data,
 * and it shows hot keywords and stored history keywords as tags. A typed or tapped keyword swaps
 * the tag panel for a result list and requests page 1. The presenter answers through
 * showSearchData, showhotsearch and showLevel, which fill the lists that TeacherAdp renders. The
 * search button, both tag listeners and the pull refresh/load-more listener share page and
 * searchString, and showSearchData reads page to choose between replacing and appending. initData
 * must run before logicStart, because logicStart attaches listeners to searchAdp, which initData
 * creates.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.TeacherAdp;
import shopping.hlhj.com.multiear.bean.HomeTeacherBean;
import shopping.hlhj.com.multiear.bean.HotSearchBean;
import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.presenter.SearchPresenter;
import shopping.hlhj.com.multiear.sql.DBHelper;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.SearchView;

public class SearchAty extends BaseActivity<SearchView, SearchPresenter> implements SearchView {

    private SpringView spView;
    private TagContainerLayout hotTags, hisTags;
    private RecyclerView teacherList;
    private EditText etSearch;
    private View btSearch;
    private ImageView btBack, btDelet;
    private DBHelper helper;
    private View loList, loTags;
    /**
     * Hot keywords from the server; showhotsearch only appends to this list and never clears it.
     */
    private List<String> hots = new ArrayList<>();
    /**
     * History keywords read from DBHelper in initData, or a single placeholder entry when none are
     * stored.
     */
    private List<String> hiss = new ArrayList<>();
    private TeacherAdp searchAdp;
    /**
     * The list handed to TeacherAdp in initData; showSearchData refills it in place and then
     * notifies the adapter.
     */
    private ArrayList<HomeTeacherBean.DataBean> teachers = new ArrayList<>();
    /**
     * Level data handed to TeacherAdp alongside the teachers; showLevel replaces its contents.
     */
    private ArrayList<LevelBean.DataBean> levelbeans = new ArrayList<>();
    private WaitDialog dialog;
    /**
     * Page of the current query: reset to 1 for each new keyword or refresh, and raised by one for
     * each load-more.
     */
    private int page = 1;
    /**
     * Keyword of the current query, reused by refresh and load-more.
     */
    private String searchString;
    /**
     * At most one player exists at a time: a new clip releases the previous player, and onDestroy
     * releases the last one.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Empty-result label; it is hidden when a search starts and shown when a response leaves the
     * result list empty.
     */
    private TextView tv_searchnomarl;

    @Override
    protected int getContentId() {
        return R.layout.aty_search;
    }

    @Override
    public void logicStart() {
        // Both requests answer asynchronously, through showhotsearch and showLevel.
        getPresenter().hotSearch(this);
        getPresenter().ShowLevel(SearchAty.this);

        searchAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The branch depends on the tapped row's identity and the logged-in user's
                // identity. A row with 1 and a user with 0 opens a private chat. A row with 1 and
                // any other user opens MySpaceActivity for that row's id. Any other row opens a
                // chat only for a user with 1; otherwise a toast refuses.
                if (teachers.get(position).getIdentity() == 1) {
                    if (SPUtils.getUser(getApplication()).getIdentity() == 0) {
                        // The row's numeric id is sent as the chat target id string, and its nick
                        // name is sent as the title.
                        RongIM.getInstance().startPrivateChat(SearchAty.this, String.valueOf(teachers.get(position).getId()), teachers.get(position).getNick_name());
                    } else {
                        Intent intent = new Intent(SearchAty.this, MySpaceActivity.class);
                        intent.putExtra("to_uid", teachers.get(position).getId());
                        startActivity(intent);
                    }
                } else {
                    if (SPUtils.getUser(getApplication()).getIdentity() == 1) {
                        RongIM.getInstance().startPrivateChat(SearchAty.this, String.valueOf(teachers.get(position).getId()), teachers.get(position).getNick_name());
                    } else {
                        Toast.makeText(SearchAty.this, "用户之间不能聊天哦", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        searchAdp.setPlayAudioListener(new TeacherAdp.PlayAudio() {
            @Override
            public void onPlay(@NotNull String audio) {
                // Empty audio URLs are ignored, so tapping a row with no clip leaves any current
                // playback running.
                if (!TextUtils.isEmpty(audio)) {
                    try {
                        // Releasing first stops the clip that is already playing before the new
                        // one is set up.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setDataSource(audio);
                        // Preparation runs in the background, and playback begins only in
                        // onPrepared, so the listener set next is what starts the sound.
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.start();
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void initView() {
        spView = (SpringView) findViewById(R.id.spView);
        hotTags = (TagContainerLayout) findViewById(R.id.hotTags);
        hisTags = findViewById(R.id.hisTags);
        teacherList = findViewById(R.id.teacherList);
        loList = findViewById(R.id.loList);
        loTags = findViewById(R.id.loTags);
        etSearch = findViewById(R.id.etSearch);
        btBack = findViewById(R.id.btBack);
        btDelet = findViewById(R.id.btDelet);
        btSearch = findViewById(R.id.btSearch);
        tv_searchnomarl = findViewById(R.id.tv_searchnomarl);
    }

    @Override
    public void setListener() {
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field so that refresh and load-more repeat the same keyword.
                searchString = etSearch.getText().toString();
                if (!TextUtils.isEmpty(searchString)) {
                    loTags.setVisibility(View.GONE);
                    loList.setVisibility(View.VISIBLE);
                    // A new keyword starts from page 1, so showSearchData replaces the previous
                    // results instead of appending to them.
                    page = 1;
                    getPresenter().SearchData(SearchAty.this, page, searchString);
                    // The keyword is written to search history each time the button is used with a
                    // non-empty field.
                    DBHelper.getInstance(SearchAty.this, 1).insert(searchString);
                    // showSearchData dismisses this dialog when results arrive.
                    dialog.show();
                    tv_searchnomarl.setVisibility(View.GONE);
                } else {
                    Toast.makeText(SearchAty.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1, so its response replaces the list; load-more below
                // raises page, so its response is appended.
                page = 1;
                getPresenter().SearchData(SearchAty.this, page, searchString);
                // The spring view is told to finish at once, without waiting for the request to
                // answer.
                spView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Example: after the first page, one load-more sets page to 2, and showSearchData
                // appends that page to the existing rows.
                page = page + 1;
                getPresenter().SearchData(SearchAty.this, page, searchString);
                spView.onFinishFreshAndLoad();
            }
        });
        hotTags.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // A tapped hot tag runs the same search as a typed keyword, but it is not written
                // to history.
                etSearch.setText(text);
                page = 1;
                searchString = text;
                tv_searchnomarl.setVisibility(View.GONE);
                getPresenter().SearchData(SearchAty.this, 1, text);
                loTags.setVisibility(View.GONE);
                loList.setVisibility(View.VISIBLE);
                dialog.show();
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
        // History tags run the same search; the keyword is not inserted again.
        hisTags.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                etSearch.setText(text);
                page = 1;
                searchString = text;
                tv_searchnomarl.setVisibility(View.GONE);
                getPresenter().SearchData(SearchAty.this, 1, text);
                loTags.setVisibility(View.GONE);
                loList.setVisibility(View.VISIBLE);
                dialog.show();
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
        btDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the tags on screen and every stored keyword, then hides the button; only
                // initData shows it again.
                hisTags.removeAllTags();
                helper.delAll();
                btDelet.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void initData() {
        dialog = new WaitDialog(this);
        // Fetched before anything reads history; the search button later calls
        // DBHelper.getInstance with the same arguments.
        helper = DBHelper.getInstance(this, 1);

        etSearch.setText(searchString);

        List<String> list = helper.findAll();
        hiss.addAll(list);

        // The delete button is shown only when stored history exists.
        if (hiss.size() > 0) {
            btDelet.setVisibility(View.VISIBLE);
        }

        hisTags.setTags(hiss);

        if (hiss == null || hiss.size() == 0) {
            // With no stored history, the tag box shows one placeholder entry instead of staying
            // empty.
            hiss.add("暂无搜索历史");
            hisTags.setTags(hiss);
        }

        // Built over teachers and levelbeans, which the presenter callbacks refill before they
        // notify the adapter.
        searchAdp = new TeacherAdp(teachers, levelbeans, false, 1);
        teacherList.setAdapter(searchAdp);
        teacherList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @NotNull
    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @NotNull
    @Override
    public SearchView bindView() {
        return this;
    }

    @Override
    public void showSearchData(List<HomeTeacherBean.DataBean> data) {
        // Page 1 replaces the rows and later pages append to them: with 10 rows shown, a page-2
        // response of 10 leaves 20.
        if (page == 1) {
            teachers.clear();
            teachers.addAll(data);
        } else {
            teachers.addAll(data);
        }
        searchAdp.notifyDataSetChanged();
        // Only this line turns the empty label on; a new search hides it again before sending its
        // request.
        if (teachers == null || teachers.size() == 0) {
            tv_searchnomarl.setVisibility(View.VISIBLE);
        }
        // Closes the dialog shown when a search started; refresh and load-more requests do not
        // show it.
        dialog.dismiss();
    }

    @Override
    public void showhotsearch(HotSearchBean.DataBean data) {
        // Appended without clearing, so each call adds to the hot tags already listed.
        hots.addAll(data.getHot());
        hotTags.setTags(hots);
        searchAdp.notifyDataSetChanged();
    }

    @Override
    public void showLevel(List<LevelBean.DataBean> data) {
        // Levels are replaced as a whole, and the adapter is notified so its rows are rebuilt with
        // the new list.
        levelbeans.clear();
        levelbeans.addAll(data);
        searchAdp.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Releases the last player so that audio stops and its resources are freed when the screen
        // closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
