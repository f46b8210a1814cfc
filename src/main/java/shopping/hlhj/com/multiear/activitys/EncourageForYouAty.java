/*
 * Lets the user send encouragement to another user, tied to an order. logicStart reads to_uid,
 * nike_name, head_pic and order_id from the launching intent and shows the avatar and name.
 * initData fills strings from the fixed lables array and builds a four-column tag grid whose
 * adapter receives both strings and the selection list stringTemp. A tag tap toggles it in
 * stringTemp. The OK button sends the typed text and the chosen tags through the presenter, and
 * showEncourage toasts the reply and closes the screen.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.LableAdp;
import shopping.hlhj.com.multiear.custom.GridSpaceItemDecoration;
import shopping.hlhj.com.multiear.presenter.EncourageForYouPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.EncourageForYouView;

/**
 * 描述：给他鼓励界面
 */
public class EncourageForYouAty extends BaseActivity<EncourageForYouView, EncourageForYouPresenter> implements EncourageForYouView {
    private ImageView btLeft;//返回
    private TextView tvTitle;//title
    /**
     * Twelve fixed tag texts, copied into strings in initData for the grid.
     */
    private String[] lables = {"加油", "珍惜眼前", "勇往直前", "乐观一点", "我一直都在", "会好起来的", "相信自己", "你很棒", "做阳光的自己", "开心每一天", "少熬夜", "坚持就是胜利"};
    private List<String> strings = new ArrayList<>();
    /**
     * Tags currently chosen, in the order they were tapped; the same list is also passed to
     * LableAdp.
     */
    private List<String> stringTemp = new ArrayList<>();
    private LableAdp lableAdp;
    private RecyclerView recy_list;
    private TextView user_name;
    private TextView btn_ok;
    private CircleImageView userIcon;
    private String to_uid;
    private EditText edit_content;
    private String lablel;
    private String head_pic;
    private String nike_name;
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Scratch list rebuilt on every OK tap from stringTemp, with repeats skipped.
     */
    private ArrayList arrayList = new ArrayList();
    private String content;
    private String order_id;

    @Override
    protected void initData() {
        tvTitle.setText("给他鼓励");
        //初始化 标签库数据
        for (int i = 0; i < lables.length; i++) {
            strings.add(lables[i]);
        }
        // lableAdp is created here, and setListener attaches a handler to it, so initData must run
        // before setListener.
        lableAdp = new LableAdp(strings, stringTemp);
        recy_list.setLayoutManager(new GridLayoutManager(this, 4));
        recy_list.addItemDecoration(new GridSpaceItemDecoration(10));
        recy_list.setAdapter(lableAdp);
    }

    @NotNull
    @Override
    public EncourageForYouPresenter createPresenter() {
        return new EncourageForYouPresenter();
    }

    @Override
    public void initView() {
        btLeft = (ImageView) findViewById(R.id.publicBtBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        user_name = (TextView) findViewById(R.id.user_name);
        btn_ok = (TextView) findViewById(R.id.btn_ok);
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        userIcon = (CircleImageView) findViewById(R.id.userIcon);
        edit_content = (EditText) findViewById(R.id.edit_content);

    }

    @Override
    public void logicStart() {
        to_uid = getIntent().getStringExtra("to_uid");
        nike_name = getIntent().getStringExtra("nike_name");
        head_pic = getIntent().getStringExtra("head_pic");
        order_id = getIntent().getStringExtra("order_id");
        Glide.with(this).load(head_pic).into(userIcon);
        user_name.setText(nike_name);
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //确定给他鼓励
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_content.getText() == null && "".equals(edit_content.getText()) && TextUtils.isEmpty(edit_content.getText())) {
                    content = "";
                } else {
                    // The field's text becomes content, so an empty field sends an empty string.
                    content = edit_content.getText().toString();
                }

                if (stringBuffer == null && "".equals(stringTemp)) {
                    lablel = "";
                }
                // Clearing first stops repeated OK taps from piling up tags from earlier sends.
                arrayList.clear();
                for (Object a : stringTemp) {//集合去除重复数据
                    if (!arrayList.contains(a)) {
                        arrayList.add(a);
                    }
                }
                if (lablel == null && "".equals(lablel)) {
                    lablel = "";
                } else {
                    // The label text is the list's toString form: choosing 加油 then 你很棒 gives "[加油,
                    // 你很棒]", and choosing nothing gives "[]".
                    lablel = arrayList.toString();
                }
                // to_uid must be a decimal integer string, or parseInt throws before anything is
                // sent.
                getPresenter().LoadEncourageResult(EncourageForYouAty.this, SPUtils.getUser(getApplication()).getUid(), Integer.parseInt(to_uid), lablel, content, order_id);
            }
        });
        //标签库点击事件
        lableAdp.setOnClick(new LableAdp.OnClick() {//点击切换 对应选中的集合
            @Override
            public void onclickItem(int postion, TextView textView) {
                // The first tap on a tag adds it and a second tap removes it, so stringTemp never
                // holds the same tag twice.
                if (stringTemp.contains(strings.get(postion))) {
                    stringTemp.remove(strings.get(postion));
                } else {
                    stringTemp.add(strings.get(postion));
                }
                lableAdp.notifyDataSetChanged();
                Log.e("zy", "添加到集合的数据：" + stringTemp.size());
            }
        });
    }

    //给他鼓励
    @Override
    public void showEncourage(String success) {
        Toast.makeText(EncourageForYouAty.this, success.toString(), Toast.LENGTH_SHORT).show();
        // The screen closes as soon as the reply message is shown.
        finish();
    }

    @NotNull
    @Override
    public EncourageForYouView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_encourageforyou;
    }

}
