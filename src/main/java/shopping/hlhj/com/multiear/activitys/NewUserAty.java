/*
 * Lists new users with their avatar, nickname and join time and lets the user open a private chat
 * with any of them. initData looks up the list view, builds the adapter, sets the title and asks
 * NewUserPresenter for page 1 with 100 as the second argument. The presenter delivers results to
 * getTeacherSuccess, which refills mData and refreshes the adapter. There is no refresh or paging
 * UI, so page stays at 1 and each delivery replaces the list.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.NewUserBean;
import shopping.hlhj.com.multiear.presenter.NewUserPresenter;
import shopping.hlhj.com.multiear.views.NewUserView;

public class NewUserAty extends BaseActivity<NewUserView, NewUserPresenter> implements NewUserView {
    @BindView(R.id.tvTittle)
    TextView tvTittle;
    /**
     * Not bound through BindView; initData fills it with findViewById, and that has to happen
     * before initRecyclerView uses it.
     */
    RecyclerView new_user_rv;
    private BaseQuickAdapter<NewUserBean.DataBean, BaseViewHolder> mAdapter;
    private List<NewUserBean.DataBean> mData = new ArrayList<>();
    /**
     * A page of 1 makes getTeacherSuccess replace the list; any higher page appends to it.
     */
    private int page = 1;

    @Override
    protected int getContentId() {
        return R.layout.aty_new_user;
    }

    @Override
    public void initView() {

    }

    @NotNull
    @Override
    public NewUserPresenter createPresenter() {
        return new NewUserPresenter();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void logicStart() {

    }

    @NotNull
    @Override
    public NewUserView bindView
            () {
        return this;
    }

    @Override
    protected void initData() {
        new_user_rv = findViewById(R.id.new_user_rv);
        initRecyclerView();
        tvTittle.setText("新用户列表");
        getPresenter().getHomeTeacher(mContext, page, 100);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        new_user_rv.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<NewUserBean.DataBean, BaseViewHolder>(R.layout.item_new_user_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, NewUserBean.DataBean item) {
                // Glide loads the avatar URL asynchronously into the row's circular image.
                Glide.with(mContext).load(item.getHead_pic()).into((CircleImageView) helper.getView(R.id.icon_iv));

                helper.setText(R.id.name_tv, item.getNick_name());
                helper.setText(R.id.time_tv, item.getCreate_time());
                helper.addOnClickListener(R.id.chat_tv);
            }
        };
        new_user_rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.chat_tv:
                        // The row's id is used as the RongIM target user id and the nickname as
                        // the conversation title. With no header rows, position indexes mData
                        // directly.
                        RongIM.getInstance().startPrivateChat(mActivity, mData.get(position).getId(),
                                mData.get(position).getNick_name());
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void getTeacherSuccess(List<NewUserBean.DataBean> bean) {
        // The first page replaces old rows, so a repeated load does not show duplicates.
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(bean);
        mAdapter.notifyDataSetChanged();
    }
}
