/*
 * Shows the answer screen: a vertical list whose rows each hold a nested vertical list, plus a
 * start button that opens AnswerResultActivity. initData sets the title and builds both adapters
 * from the integers 0 to 4. The presenter is created through createPresenter but is not called
 * from this class.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.AnswerPresneter;
import shopping.hlhj.com.multiear.views.AnswerView;

public class AnswerActivity extends BaseActivity<AnswerView, AnswerPresneter> implements AnswerView {

    @BindView(R.id.bt_left)
    ImageView btLeft;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.answer_rv)
    RecyclerView answer_rv;
    /**
     * Shared by the outer adapter and every inner adapter, so each list shows one row per element
     * and any change to it affects all of them.
     */
    private List<Integer> mData = new ArrayList<>();
    private BaseQuickAdapter<Integer, BaseViewHolder> mAdapter;

    @Override
    public void initView() {

    }

    @Override
    public void logicStart() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void initData() {
        tvTittle.setText("答题  ");

        initRecyclerView();

    }


    private void initRecyclerView() {
        // Fills 0 to 4, giving five outer rows; a second call would append five more.
        for (int i = 0; i < 5; i++) {
            mData.add(i);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        answer_rv.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_answer_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                RecyclerView childRv = helper.getView(R.id.child_answer_rv);
                // A new layout manager is created on each bind because a RecyclerView cannot share
                // one with another list.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                childRv.setLayoutManager(manager);
                // This local mAdapter hides the field of the same name; a fresh inner adapter is
                // built every time a row is bound, so a recycled row gets a new one.
                BaseQuickAdapter<Integer, BaseViewHolder> mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_child_answer_rv, mData) {
                    @Override
                    protected void convert(BaseViewHolder helper, Integer item) {

                    }
                };
                childRv.setAdapter(mAdapter);
            }
        };
        answer_rv.setAdapter(mAdapter);
    }

    @OnClick({R.id.bt_left, R.id.tv_start})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_left:
                finish();
                break;

            case R.id.tv_start:
                // No extras are passed, so the result screen falls back to its defaults: code 0
                // and null score and money.
                startActivity(new Intent(mContext, AnswerResultActivity.class));
                break;
        }
    }

    @NotNull
    @Override
    public AnswerPresneter createPresenter() {
        return new AnswerPresneter();
    }

    @NotNull
    @Override
    public AnswerView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_answer;
    }
}
