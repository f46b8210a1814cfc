/*
 * Shows the signed-in user's blacklist and lets entries be removed. initData builds the adapter
 * over the shared list and reads the uid from SPUtils. logicStart then asks BlacklistPresenter for
 * the list and wires each row's remove action. Results come back through showblacklist, which
 * refills the list, and showResult, which shows a toast and reloads. A removal is sent both to the
 * server through the presenter and to RongIM's blacklist.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.BlacklistAdapter;
import shopping.hlhj.com.multiear.bean.BlackListBean;
import shopping.hlhj.com.multiear.presenter.BlacklistPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.BlacklistView;

public class BlacklistAty extends BaseActivity<BlacklistView,BlacklistPresenter> implements BlacklistView {


    /**
     * This is the same list instance the adapter holds, so showblacklist changes it in place
     * rather than replacing it.
     */
    private List<BlackListBean.DataBean> strings;
    private RecyclerView recy_blacklist;
    private BlacklistAdapter blacklistAdapter;
    private ImageView btLeft;
    private TextView tvTittle;
    private int uid;

    @Override
    protected void initData() {
        tvTittle.setText("黑名单");
        strings = new ArrayList<>();

        // Set in initData, so logicStart, which uses uid and the adapter, must run after initData.
        uid = SPUtils.getUser(getApplication()).getUid();
        blacklistAdapter = new BlacklistAdapter(strings);
        recy_blacklist.setAdapter(blacklistAdapter);
        recy_blacklist.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recy_blacklist.setNestedScrollingEnabled(false);

    }

    @NotNull
    @Override
    public BlacklistPresenter createPresenter() {
        return new BlacklistPresenter();
    }

    @Override
    public void initView() {
        recy_blacklist =   this.findViewById(R.id.recy_blacklist);
        tvTittle = this.findViewById(R.id.aty_head_tv);
        btLeft = this.findViewById(R.id.aty_head_left);
    }

    @Override
    public void logicStart() {
        getPresenter().getBlackList(this,uid);

        blacklistAdapter.setOnClick(new BlacklistAdapter.onClick() {
            @Override
            public void remove(int position,int uid) {
                // This uid is the row's parameter, which shadows the field; the final 0 is passed
                // to the presenter as given.
                getPresenter().getResult(BlacklistAty.this,position,uid,0);

                // Both callbacks are empty, so the user never sees the IM-side result; only the
                // server reply reaches showResult.
                RongIM.getInstance().removeFromBlacklist(uid+"", new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });

            }
        });
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showResult(String s) {
        Toast.makeText(BlacklistAty.this,s,Toast.LENGTH_SHORT).show();
        // Reloading after each result makes the removed entry drop out of the list.
        getPresenter().getBlackList(this,uid);
    }

    @Override
    public void showblacklist(List<BlackListBean.DataBean> beans) {
        strings.clear();
        strings.addAll(beans);
        blacklistAdapter.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public BlacklistView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_blacklist;
    }
}
