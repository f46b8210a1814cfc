/*
 * Loads the service labels for the stored user into a four-column grid, gathers the labels the
 * user picks and submits them as one comma-joined string. The adapter reports picks through a
 * callback that keeps sbList equal to the latest selection. The commit button is wired only once
 * showTag has data; it copies sbList into arrayList without duplicates and builds the string from
 * that. A review status of 0 makes clicks do nothing, and a successful submit stores the label
 * count, posts a sticky event and closes the screen. logicStart needs labelAdp, which initData
 * creates.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.LabelAdp;
import shopping.hlhj.com.multiear.bean.LabelBean;
import shopping.hlhj.com.multiear.bean.UserLabelInfoBean;
import shopping.hlhj.com.multiear.presenter.TagPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.TagView;

public class TagAty extends BaseActivity<TagView, TagPresenter> implements TagView {

    private ImageView btLeft, btRight;
    private TextView tvTittle, btn_commit;
    private WaitDialog dialog;
    private RecyclerView gridView;
    private ArrayList<LabelBean.DataBean> tagDatas = new ArrayList<>();
    private String labels;//选中标签字符串
    private List<String> sbList = new ArrayList<>();//所有选中的标签
    /**
     * Raw list of the deduplicated selection that is turned into the submitted string; cleared
     * each time the adapter reports picks.
     */
    private ArrayList arrayList = new ArrayList();

    @Override
    public void initView() {
        gridView = findViewById(R.id.gridView);
        tvTittle = findViewById(R.id.tvTittle);
        btLeft = findViewById(R.id.btLeft);
        btRight = findViewById(R.id.btRight);
        btn_commit = findViewById(R.id.btn_commit);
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
    public void logicStart() {
        // The reply arrives in showTag, which fills the grid and wires the commit button.
        getPresenter().LoadTag(this, SPUtils.getUser(getApplication()).getUid());
        labelAdp.setLisenter(new LabelAdp.AndStrins() {
            @Override
            public void adstring(List<String> s) {

                // Each pass replaces sbList with s, so it ends equal to s. Both lists are cleared
                // first, so an empty s leaves them empty.
                arrayList.clear();
                sbList.clear();
                for (int i = 0; i < s.size(); i++) {
                    arrayList.clear();
                    if (sbList != null && sbList.size() > 0) {
                        sbList.clear();
                    }
                    sbList.addAll(s);
                }
            }
        });
    }

    @NotNull
    @Override
    public TagPresenter createPresenter() {
        return new TagPresenter();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private LabelAdp labelAdp;


    @Override
    protected void initData() {
        dialog = new WaitDialog(this);
        tvTittle.setText("服务标签");
        btRight.setVisibility(View.GONE);

        labelAdp = new LabelAdp(tagDatas);
        gridView.setLayoutManager(new GridLayoutManager(this, 4));
        gridView.setAdapter(labelAdp);
    }

    @Override
    public void showTag(UserLabelInfoBean dataBeans) {
        // Appends rather than replaces, so a second call would add the labels again.
        tagDatas.addAll(dataBeans.getData().getLabel());
        labelAdp.notifyDataSetChanged();
        // The review status read here decides both the button text and, in the click handler,
        // whether a click submits.
        if (dataBeans.getData().getReview().getStatus() == 0) {
            btn_commit.setText("审核中");
        } else {
            btn_commit.setText("提交审核");
        }
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBeans.getData().getReview().getStatus() == 0) {
                } else {
                    // Keeps only the first copy of each label; e.g. sbList [a, b, a] leaves
                    // arrayList [a, b].
                    for (Object object : sbList) {
                        if (!arrayList.contains(object)) {
                            arrayList.add(object);
                        }
                    }
                    // toString gives "[a, b]"; cutting the first and last characters and removing
                    // every space gives "a,b". An empty list gives "[]", which becomes an empty
                    // string and triggers the prompt below.
                    labels = arrayList.toString().substring(1, arrayList.toString().length() - 1).replace(" ", "");
                    Log.e("zy", labels);
                    if (labels.equals("") || labels == null) {
                        Toast.makeText(TagAty.this, "请选择标签", Toast.LENGTH_SHORT).show();

                    } else {
                        getPresenter().LoadResult(TagAty.this, SPUtils.getUser(getApplication()).getUid(), labels);
                    }
                }
            }
        });

    }

    @Override
    public void showResult(String s) {
        Toast.makeText(this, s.toString(), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        // Count taken from sbList, the latest selection the adapter reported.
        SPUtils.getUser(getApplication()).setLabelNum(sbList.size());
        // Sticky, so a subscriber that registers after this screen closes still receives the
        // event.
        EventBus.getDefault().postSticky("刷新");
        finish();
    }

    @NotNull
    @Override
    public TagView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_tag;
    }

}
