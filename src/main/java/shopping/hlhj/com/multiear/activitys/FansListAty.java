/*
 * Shows a paged list of a user's fans or followed users, chosen by the intent's "type" extra (1
 * for fans, anything else for follows), and lets the viewer follow or unfollow people in it.
 * initView reads the shown user's id and connects the RecyclerView to the shared datas list.
 * initData sets the title and asks FansListPresenter for page 1, and the pull-to-refresh and
 * load-more handlers in setListener reset or advance page and request again. Results come back
 * through showFansList, which replaces or extends datas depending on page. Follow buttons in the
 * adapter call getConernResult, which posts directly with OkGo and flips is_relation on the tapped
 * row when the server answers code 0.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import shopping.hlhj.com.multiear.activitys.adapter.FansListAdapter;
import shopping.hlhj.com.multiear.bean.FansListBean;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.presenter.FansListPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.FansListView;

public class FansListAty extends BaseActivity<FansListView,FansListPresenter>
        implements FansListView{
    private RecyclerView listView;
    private SpringView spView;
    private WaitDialog dialog;
    /**
     * Each instance of this screen has its own list. The adapter is built on
     * this same list, so changes made here followed by notifyDataSetChanged are what it draws.
     */
    public List<FansListBean.DataBean> datas = new ArrayList<>();
    private FansListAdapter adapter;
    private ImageView btLeft;
    private TextView tvTittle;

    /**
     * page is 1 for a fresh list and grows by one per load-more; showFansList reads it to decide
     * whether to replace or append, so it must be set before each request is sent.
     */
    private int page = 1;
    /**
     * Id of the user whose list is shown, taken from the "uid" extra; it is 0 when the extra is
     * missing.
     */
    private int uid=0;

    @NotNull
    @Override
    public FansListPresenter createPresenter() {
        return new FansListPresenter();
    }

    @Override
    protected void initData() {
        // Compares against the logged-in user to pick the "my" titles or the "TA" titles; uid must
        // already have been read from the intent by initView, otherwise it is still 0 here.
        if (uid==SPUtils.getUser(getApplication()).getUid()){
            tvTittle.setText(getIntent().getIntExtra("type", 1)
                    ==1?"我的粉丝":"我的关注");
        }else {
            tvTittle.setText(getIntent().getIntExtra("type", 1)
                    ==1?"TA的粉丝":"TA的关注");
        }



        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));

        dialog=new WaitDialog(this);
        // Loads the first page right away; type defaults to 1 (fans) when the extra is absent.
        getPresenter().LoadEncourageList(this,uid,page,getIntent().getIntExtra("type", 1));
    }

    @Override
    public void initView() {
        // Read first because the adapter built below and every later request take this id.
        uid=getIntent().getIntExtra("uid", 0);

        listView =(RecyclerView)findViewById(R.id.rv_my_encourage_list);
        btLeft = (ImageView) findViewById(R.id.btLeft);
        tvTittle = (TextView) findViewById(R.id.tvTittle);
        spView = (SpringView)findViewById(R.id.spView);

        // The adapter receives this screen's list, the list type and the shown user's id.
        adapter = new FansListAdapter(datas, getIntent().getIntExtra("type", 1),
                uid);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter.setListener(new FansListAdapter.OnChatClickListener() {
            @Override
            public void onChat(String toUid, String head, int isConern, int position) {
                getConernResult(toUid,isConern,position);
            }
        });
    }

    /**
     * isConern is the row's current relation: 1 means already followed, so the call removes the
     * follow, and any other value adds one. On code 0 the row at position gets is_relation set to
     * the new state (0 after removal, 1 after a follow) and the list is redrawn; otherwise only
     * the server message is shown. position indexes datas as it stands when the reply arrives.
     */
    public void getConernResult(String to_uid, int isConern, int position) {
        if (isConern == 1) {
            OkGo.<String>post(Constans.removeConcern)
                    .params("uid", SPUtils.getUser(getApplication()).getUid())
                    .params("to_uid", to_uid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject obj = JSON.parseObject(response.body());
                            if (obj.getInteger("code") == 0) {
                                Toast.makeText(mContext, obj.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                                datas.get(position).setIs_relation(0);
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(mContext, obj.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            OkGo.<String>post(Constans.Concern)
                    .params("uid", SPUtils.getUser(getApplication()).getUid())
                    .params("to_uid", to_uid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject obj = JSON.parseObject(response.body());
                            if (obj.getInteger("code") == 0) {
                                Toast.makeText(FansListAty.this, obj.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                                datas.get(position).setIs_relation(1);
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(FansListAty.this, obj.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1 so that showFansList drops the old rows.
                page = 1;
                getPresenter().LoadEncourageList(FansListAty.this,uid,page,getIntent().getIntExtra("type", 1));
            }

            @Override
            public void onLoadmore() {
                // Advances before requesting: after pages 1 and 2 are shown, page becomes 3 and
                // that reply is appended.
                page++;
                getPresenter().LoadEncourageList(FansListAty.this,uid,page,getIntent().getIntExtra("type", 1));
            }
        });
    }

    @Override
    public void logicStart() {
        // Starts the SpringView refresh, which runs the onRefresh handler set above and so
        // requests page 1 again.
        spView.callFresh();
    }

    @Override
    public void showFansList(List<FansListBean.DataBean> list) {
        // Page 1 replaces the list, so a refresh drops all old rows for the new ones; later pages
        // are appended to the rows already shown.
        if(page == 1){
            datas.clear();
            datas.addAll(list);
        }else{
            datas.addAll(list);
        }
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        // Ends the header or footer animation, whichever one started this load.
        spView.onFinishFreshAndLoad();
    }

    @NotNull
    @Override
    public FansListView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_encourage;
    }
}
