/*
 * Lists system or browsing messages page by page for the stored user and lets them accept or
 * refuse the request attached to a message. The intent extra "type" picks the title and goes with
 * every list request, and page holds the page the next request asks for. Replies come back through
 * showSystemList, which replaces the rows on page 1 and appends on later pages, and through
 * showResult, which shows the server text and closes the decision dialog. initView must run before
 * initData, which reads type and tvTittle, and initData before logicStart, which uses the adapter
 * and dialog.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.SysMsgAdapter;
import shopping.hlhj.com.multiear.bean.SysMsgBean;
import shopping.hlhj.com.multiear.presenter.SystemMsgPresenter;
import shopping.hlhj.com.multiear.tools.RefunDialog1;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.SystemMsgView;

public class SystemMsgAty extends BaseActivity<SystemMsgView, SystemMsgPresenter> implements SystemMsgView {


    private List<SysMsgBean.DataBean> dataBeanList;
    private SysMsgAdapter sysMsgAdapter;
    private ImageView btLeft;
    private TextView tvTittle;
    private RecyclerView recyclerView;
    private RefunDialog1 refunDialog;
    private SpringView springview;
    /**
     * Read from the intent with default 0; 0 picks the first title and any other value the second.
     */
    private int type;
    /**
     * One-based page number: reset to 1 on pull-to-refresh and raised by one on load-more.
     */
    private int page = 1;

    @Override
    protected void initData() {
        if (type == 0) {
            tvTittle.setText("系统消息");
        } else {
            tvTittle.setText("浏览消息");
        }
        dataBeanList = new ArrayList<>();
        sysMsgAdapter = new SysMsgAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(SystemMsgAty.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(sysMsgAdapter);
        refunDialog = new RefunDialog1();
    }

    @NotNull
    @Override
    public SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter();
    }

    @Override
    public void initView() {
        btLeft = findViewById(R.id.btLeft);
        recyclerView = findViewById(R.id.recy_list);
        tvTittle = findViewById(R.id.tvTittle);
        springview = findViewById(R.id.springview);
        // Read here so that initData can already choose the title from it.
        type = getIntent().getIntExtra("type", 0);
        Log.e("zy", "类型：" + type);
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
    }

    @Override
    public void logicStart() {
        // The first load asks for page 1, the field's starting value.
        getPresenter().LoadSystemList(this, SPUtils.getUser(getApplication()).getUid(), type, page);
        sysMsgAdapter.setListener(new SysMsgAdapter.getResult() {
            @Override
            public void showResult(int uid, int to_uid, String order_id) {
                // Opening the dialog and then setting its listener means each clicked row rebinds
                // pass and refused to that row's ids.
                refunDialog.show(getSupportFragmentManager(), null);
                refunDialog.setListener(new RefunDialog1.getResult() {
                    @Override
                    public void pass() {
                        Log.e("zy", "uid:" + uid);
                        Log.e("zy", "to_uid:" + to_uid);
                        Log.e("zy", "order_id:" + order_id);
                        // Decision code 1 for pass and 2 for refused; uid, to_uid and order_id
                        // come straight from the clicked row.
                        getPresenter().LoadResult(SystemMsgAty.this, uid, to_uid, 1, order_id);
                    }

                    @Override
                    public void refused() {
                        getPresenter().LoadResult(SystemMsgAty.this, uid, to_uid, 2, order_id);

                    }
                });

            }
        });
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the request makes showSystemList replace the rows instead
                // of appending.
                page = 1;
                getPresenter().LoadSystemList(SystemMsgAty.this, SPUtils.getUser(getApplication()).getUid(), type, page);
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Example: after the first load page is 1, so the first load-more asks for page 2
                // and its rows are appended.
                page++;
                getPresenter().LoadSystemList(SystemMsgAty.this, SPUtils.getUser(getApplication()).getUid(), type, page);
                springview.onFinishFreshAndLoad();
            }
        });
    }


    @NotNull
    @Override
    public SystemMsgView bindView() {
        return this;
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

    @Override
    public void showSystemList(List<SysMsgBean.DataBean> list) {
        // Page 1 means fresh data, so old rows are dropped first; a refresh after three pages
        // leaves only the new first page, and an empty reply on page 1 empties the list.
        if (page == 1) {
            dataBeanList.clear();
            dataBeanList.addAll(list);
        } else {
            dataBeanList.addAll(list);

        }
        sysMsgAdapter.notifyDataSetChanged();
    }


    @Override
    public void showResult(String s) {
        Toast.makeText(this, s.toString(), Toast.LENGTH_SHORT).show();
        refunDialog.dismiss();
    }

    @Override
    protected int getContentId() {
        return R.layout.adapter_msg;
    }


}
