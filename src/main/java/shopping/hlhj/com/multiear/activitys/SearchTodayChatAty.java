/*
 * Runs a keyword search over today-chat posts. Search history is read from TodayChatDBHelper into
 * a list whose entries can be deleted. A search from the keyboard action or the search button
 * stores the keyword, hides the history panel, shows the refresh layout and asks
 * SearchTodayChatPresenter for results. The presenter answers through getSearchData, which fills
 * mData for the result adapter, and tapping a result opens TodayDetailActivity with its talk_id.
 * SearchTodayChatAty_ViewBinding fills the annotated views and routes the delete-all and search
 * buttons to OnClick, while initView looks up etSearch and btBack.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.TodayChatListBean;
import shopping.hlhj.com.multiear.custom.GridSpaceItemDecoration;
import shopping.hlhj.com.multiear.custom.GridTwoSpaceItemDecoration;
import shopping.hlhj.com.multiear.presenter.SearchTodayChatPresenter;
import shopping.hlhj.com.multiear.sql.TodayChatDBHelper;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.SearchTodayChatView;

public class SearchTodayChatAty extends BaseActivity<SearchTodayChatView, SearchTodayChatPresenter> implements SearchTodayChatView {
    private EditText etSearch;
    private ImageView btBack;
    /**
     * The four annotated views are assigned by SearchTodayChatAty_ViewBinding, and initData needs
     * them to be non-null.
     */
    @BindView(R.id.search_his_ll)
    LinearLayout search_his_ll;
    @BindView(R.id.search_his_rv)
    RecyclerView search_his_rv;
    @BindView(R.id.search_result_rv)
    RecyclerView search_result_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<TodayChatListBean.DataBean, BaseViewHolder> mResultAdapter;

    private TodayChatDBHelper helper;
    /**
     * Only ever 1 in this class, so every response replaces the results shown.
     */
    private int page = 1;
    /**
     * Shared by the history adapter and the delete handlers; each removal from it is followed by a
     * notify call.
     */
    private List<String> hisString = new ArrayList<>();
    /**
     * Backing list of mResultAdapter, filled in place by getSearchData.
     */
    private List<TodayChatListBean.DataBean> mData = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.aty_search_today_chat;
    }

    @Override
    public void logicStart() {

    }

    @Override
    public void initView() {
        etSearch = findViewById(R.id.etSearch);
        btBack = findViewById(R.id.btBack);
    }

    @Override
    public void setListener() {
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @NotNull
    @Override
    public SearchTodayChatPresenter createPresenter() {
        return new SearchTodayChatPresenter();
    }

    @NotNull
    @Override
    public SearchTodayChatView bindView() {
        return this;
    }

    @Override
    protected void initData() {
        helper = TodayChatDBHelper.getInstance(this, 1);
        // History is read only here, so keywords inserted by later searches do not join this list
        // while the screen is open.
        hisString.addAll(helper.findAll());
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_today_search_his_rv, hisString) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.content_tv, item);
                // Registers the delete icon as a child view, so its tap reaches the item-child
                // listener instead of the row click.
                helper.addOnClickListener(R.id.delete_iv);
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        search_his_rv.setLayoutManager(mLayoutManager);
        search_his_rv.setAdapter(mAdapter);
        // Deletes the entry from the database by its text, then from the list by its position, so
        // storage and screen stay in step.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            helper.delOne(hisString.get(position));
            hisString.remove(position);
            mAdapter.notifyDataSetChanged();
        });
        // Tapping a history row only fills the field; the search still has to be started.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            etSearch.setText(hisString.get(position));
        });
        LinearLayoutManager mResultLayoutManager = new LinearLayoutManager(mContext);
        mResultLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        search_result_rv.setLayoutManager(mResultLayoutManager);

        mResultAdapter = new BaseQuickAdapter<TodayChatListBean.DataBean, BaseViewHolder>(R.layout.item_today_chat_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, TodayChatListBean.DataBean item) {
                helper.setText(R.id.title_tv, item.getTitle());
                helper.setText(R.id.comment_num_tv, item.getComment_num() + "");
                helper.setText(R.id.good_num_tv, item.getGood_num() + "");
                helper.setText(R.id.share_num_tv, item.getShare_num() + "");
                helper.setText(R.id.look_num_tv, "浏览" + item.getView_num() + "次");
                helper.setText(R.id.type_1_tv, item.getCat_name());
                helper.setText(R.id.type_2_tv, item.getType_name());
                helper.setText(R.id.time_tv, item.getCreated_time());
                helper.setVisible(R.id.is_original_tv, item.getOriginal() == 1);
                RecyclerView recyclerView = helper.getView(R.id.img_rv);
                // Each bind builds a new image adapter over the post's image URLs for the nested
                // grid.
                BaseQuickAdapter mImgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.adpter_img_show, item.getImg()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        Glide.with(mContext).load(item).into(((ImageView) helper.getView(R.id.item_img)));
                    }
                };
                // The span count follows the image count: three or more images give 3 columns,
                // exactly two give 2, and one, none or a null list give 1.
                int spanCount = 1;
                // Rows are recycled, so decorations from an earlier bind are removed first;
                // otherwise the spacing would stack with each rebind.
                while (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                if (item.getImg() != null) {
                    if (item.getImg().size() >= 3) {
                        spanCount = 3;
                        recyclerView.addItemDecoration(new GridSpaceItemDecoration(10));
                    } else if (item.getImg().size() == 2) {
                        spanCount = 2;
                        recyclerView.addItemDecoration(new GridTwoSpaceItemDecoration(10));
                    }
                }
                GridLayoutManager mManager = new GridLayoutManager(mContext, spanCount);
                recyclerView.setLayoutManager(mManager);
                recyclerView.setAdapter(mImgAdapter);

                TextView good_num_tv = helper.getView(R.id.good_num_tv);
                Drawable drawable;
                // A positive good_id picks icon_dz_xz; any other value picks icon_dz_show.
                if (item.getGood_id() > 0) {
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_dz_xz);
                } else {
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_dz_show);
                }
                // The icon is drawn to the left of the like count at its own size.
                good_num_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        };
        search_result_rv.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, TodayDetailActivity.class);
            // The tapped row's talk_id is passed to the detail screen as the talk_id extra.
            intent.putExtra("talk_id", mData.get(position).getTalk_id());
            startActivity(intent);
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Same steps as the btSearch case in OnClick; a change to one should be matched in
                // the other.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText().toString().isEmpty()) {
                        ToastUtil.showTextToast(mContext, "请输入搜索内容");
                        // Empty input is refused with a toast, and the action is still consumed.
                        return true;
                    }
                    helper.insert(etSearch.getText().toString());
                    search_his_ll.setVisibility(View.GONE);
                    refresh_layout.setVisibility(View.VISIBLE);
                    // The last two arguments are the logged-in user's uid and -1; results arrive
                    // in getSearchData.
                    getPresenter().publishResult(mContext, page, etSearch.getText().toString(), SPUtils.getUser(getApplication()).getUid(), -1);
                }
                // Returning true consumes every editor action, not only search.
                return true;
            }
        });
    }


    @OnClick({R.id.delete_all_tv, R.id.btSearch})
    public void OnClick(View view) {
        // delete_all_tv wipes stored and shown history; btSearch runs the same search as the
        // keyboard action.
        switch (view.getId()) {
            case R.id.delete_all_tv:
                // The database and the list are both cleared, so the history panel matches
                // storage.
                helper.delAll();
                hisString.clear();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btSearch:
                if (etSearch.getText().toString().isEmpty()) {
                    ToastUtil.showTextToast(mContext, "请输入搜索内容");
                    return;
                }
                helper.insert(etSearch.getText().toString());
                search_his_ll.setVisibility(View.GONE);
                refresh_layout.setVisibility(View.VISIBLE);
                getPresenter().publishResult(mContext, page, etSearch.getText().toString(), SPUtils.getUser(getApplication()).getUid(), -1);
                break;
        }
    }

    @Override
    public void getSearchData(List<TodayChatListBean.DataBean> list) {
        // With page 1, the old results are dropped before the new ones are added and the refresh
        // spinner is stopped; load-more is finished on every call.
        if (page == 1) {
            mData.clear();
            refresh_layout.finishRefresh();
        }
        mData.addAll(list);
        refresh_layout.finishLoadMore();
        mResultAdapter.notifyDataSetChanged();
    }
}
