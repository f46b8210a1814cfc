/*
 * Shows a vertical list of message rows built from a fixed list of five equal entries filled in
 * initView, not from the presenter. The activity is both the view the presenter reports to and the
 * creator of that presenter, and its other lifecycle hooks are left empty.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.SystemMessageListAdp;
import shopping.hlhj.com.multiear.presenter.SystemMessagePresenter;
import shopping.hlhj.com.multiear.views.SystemMessageView;

public class SystemMessageAty extends BaseActivity<SystemMessageView, SystemMessagePresenter> implements SystemMessageView {

    private ImageView btLeft, btRight;
    private TextView tvTittle;
    private RecyclerView listView;
    private SpringView springView;
    private SystemMessageListAdp listAdp;
    /**
     * Rows shown on screen; the adapter is built once over this list in initView, so its size sets
     * the row count.
     */
    private ArrayList<String> datas = new ArrayList<>();
    @Override
    public void initView() {
        listView = (RecyclerView) findViewById(R.id.lv);
        springView = (SpringView) findViewById(R.id.springView);
        btLeft = (ImageView) findViewById(R.id.btLeft);
        btRight = (ImageView) findViewById(R.id.btRight);
        tvTittle = (TextView) findViewById(R.id.tvTittle);
        tvTittle.setText("系统消息");
        // Five equal entries give the list five rows.
        datas.add("1");
        datas.add("1");
        datas.add("1");
        datas.add("1");
        datas.add("1");
        listAdp = new SystemMessageListAdp(datas);
        listView.setAdapter(listAdp);
        // Vertical and not reversed, so rows stack top to bottom in list order.
        listView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_systemmessage;
    }

    @Override
    protected void initData() {

    }

    @NotNull
    @Override
    public SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter();
    }

    @Override
    public void logicStart() {

    }

    @NotNull
    @Override
    public SystemMessageView bindView() {
        return this;
    }

    @Override
    public void setListener() {

    }
}
