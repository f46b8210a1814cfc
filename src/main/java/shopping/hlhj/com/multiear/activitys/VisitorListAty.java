/*
 * Shows a paged list of visitors for the user id passed in the intent, and lets the viewer follow
 * or unfollow each visitor from their row. Pages of ten come back from the presenter through
 * showFansList. On page 1 it replaces the shared datas list, and on later pages it appends, so
 * page must be set before each load. Pull-down resets page to 1 and pull-up increments it. Follow
 * taps from the adapter go through getConernResult, which posts to the concern endpoints and flips
 * the row's relation flag on success.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.VisitorListAdapter;
import shopping.hlhj.com.multiear.bean.VisitorListBean;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.presenter.VisitorListPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.VisitorListView;

public class VisitorListAty extends BaseActivity<VisitorListView, VisitorListPresenter> implements VisitorListView {
    private ImageView btLeft;
    private TextView tvTittle;
    private RecyclerView listView;
    private SpringView spView;
    private VisitorListAdapter adapter;
    private int page = 1;
    /**
     * Static, so every instance of this screen shares one list. The adapter is built over this
     * same list object, so edits here appear after notifyDataSetChanged.
     */
    public static List<VisitorListBean.DataBean> datas = new ArrayList<>();
    private WaitDialog dialog;
    /**
     * Id of the user whose visitors are listed, read from the "uid" extra; 0 when the extra is
     * absent.
     */
    private int uid = 0;

    @Override
    protected int getContentId() {
        return R.layout.aty_encourage;
    }

    @NotNull
    @Override
    public VisitorListPresenter createPresenter() {
        return new VisitorListPresenter();
    }


    @Override
    protected void initData() {

        tvTittle.setText("访客");
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        dialog = new WaitDialog(this);

        // Loads the first page with the uid read in initView, so initView must have run before
        // this.
        getPresenter().LoadEncourageList(this, uid, page, 10);
    }

    @Override
    public void initView() {
        uid = getIntent().getIntExtra("uid", 0);
        listView = findViewById(R.id.lv_tip);
        btLeft = findViewById(R.id.bt_left);
        tvTittle = findViewById(R.id.tv_tittle);
        spView = findViewById(R.id.sp_view);
        // The "type" extra defaults to 1 and is handed to the adapter along with uid.
        adapter = new VisitorListAdapter(datas, getIntent().getIntExtra("type", 1), uid);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setListener(new VisitorListAdapter.OnChatClickListener() {
            @Override
            public void onChat(String toUid, String nickName, String tasgIDg, int positionint) {
                getConernResult(toUid, tasgIDg, positionint);
            }
        });
    }

    /**
     * isconern carries the row's current relation: "1" means already followed, so the tap
     * unfollows; any other value follows. position indexes datas, so it must still match the same
     * row when the response arrives.
     */
    public void getConernResult(String touid, String isconern, int position) {
        if (isconern.equals("1")) {
            // 0 取消关注
            OkGo.<String>post(Constans.removeConcern)
                    .params("uid", SPUtils.getUser(getApplication()).getUid())
                    .params("to_uid",
                            touid).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // Only code 0 updates the row; in both branches the server's msg is shown.
                    if (jsonObject.getInteger("code") == 0) {
                        Toast.makeText(mContext, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                        // Mirrors the server change locally so the row redraws without a reload.
                        // For example, unfollowing the row at position 3 sets datas[3]'s relation
                        // to "0".
                        datas.get(position).setRelation("0");
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // 1 关注
            OkGo.<String>post(Constans.Concern)
                    .params("uid", SPUtils.getUser(getApplication()).getUid())
                    .params("to_uid",
                            touid).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (jsonObject.getInteger("code") == 0) {
                        Toast.makeText(VisitorListAty.this, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                        datas.get(position).setRelation("1");
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(VisitorListAty.this, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener((view) -> {
            finish();
        });

        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page so that showFansList replaces the rows instead of
                // appending.
                page = 1;
                getPresenter().LoadEncourageList(VisitorListAty.this, uid, page, 10);
            }

            @Override
            public void onLoadmore() {
                // Advances before the request: after a refresh, the first pull-up asks for page 2,
                // and its rows are appended.
                page++;
                getPresenter().LoadEncourageList(VisitorListAty.this, uid, page, 10);

            }
        });
    }

    @Override
    public void logicStart() {
        // Starts the header refresh, whose listener reloads page 1.
        spView.callFresh();

    }

    @Override
    public void showFansList(List<VisitorListBean.DataBean> list) {

        // page holds the value used by the request that produced this list. For example, page 1
        // clears the old rows first, while page 3 appends up to ten more.
        if (page == 1) {
            datas.clear();
            datas.addAll(list);
        } else {
            datas.addAll(list);
        }
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        // Ends whichever of refresh or load-more is running.
        spView.onFinishFreshAndLoad();
    }

    @NotNull
    @Override
    public VisitorListView bindView() {
        return this;
    }

}
