/*
 * Lets the user rate another user for an order and then submits a new evaluation or modifies an
 * existing one through EvaluationListPresenter. The user picks one of four levels, a star score,
 * tags from that level's set and up to 150 characters of text. initView binds the views, and
 * initData reads the intent extras and fills the tag grid with the level-1 set. logicStart adds
 * the text limit and tag toggling, and setListener wires the buttons. The level handlers and
 * showOrderDetail all rewrite the shared tabels and selectedTabels lists that LableAdp reads, so
 * each one notifies or rebuilds the adapter afterwards. Presenter results come back through
 * showEvaluation, showOrderDetail and showModifyMsg.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.LableAdp;
import shopping.hlhj.com.multiear.bean.EvaluationBean;
import shopping.hlhj.com.multiear.bean.OrderDeatailBean;
import shopping.hlhj.com.multiear.presenter.EvaluationListPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.EvaluationListView;

public class EvaluationListAty extends BaseActivity<EvaluationListView, EvaluationListPresenter> implements EvaluationListView {
    private TextView btn_pay;
    private TextView tvTitle;
    private ImageView btLeft;
    private TextView tv_textnum;
    private EditText edit_content;
    private int editstart;
    private int editend;
    private ImageView img_satisfaction;
    private ImageView img_general;
    private ImageView img_not;
    private ImageView img_complaints;
    private RatingBar ratingbar;
    private RecyclerView recy_list;
    /**
     * Chosen level, 1 to 4, matching the four icons in the order satisfaction, general, not,
     * complaints; it is sent as-is to the presenter and also decides which tag set the grid shows.
     */
    private int level;
    /**
     * Star score sent with the evaluation; it starts at 5 until the rating bar or showOrderDetail
     * changes it.
     */
    private int score = 5;
    private LableAdp lableAdp;
    /**
     * Filled from intent extras in initData, where the int extras default to 0 when absent; e_id
     * is only sent with a new evaluation, not with a modification.
     */
    private int to_uid;
    private int e_id;
    private String order_id;
    private int is_modify;
    // 想将条件放入到集合中
    private ArrayList arrayList = new ArrayList();

    private String commentContent;
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Label string submitted with the evaluation, in the List toString form such as "[态度很好, 回复快]",
     * which showOrderDetail parses back into tags.
     */
    private String lablel;

    @Override
    protected int getContentId() {
        return R.layout.atv_evaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setType(32);
        // Registered here and unregistered in onDestroy, so finishAty receives String events only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Needs initView to have run first, because the title, button, icon and list fields below
        // are dereferenced here.
        to_uid = getIntent().getIntExtra("to_uid", 0);
        order_id = getIntent().getStringExtra("order_id");
         e_id=getIntent().getIntExtra("e_id",0);
        is_modify = getIntent().getIntExtra("is_modify", 0);

        // is_modify 0 means a new evaluation; any other value switches the texts, but only exactly
        // 1 loads the saved evaluation and submits through LoadModifyResult.
        if(is_modify==0){
            tvTitle.setText("立即评价");
            btn_pay.setText("立即评价");
        }else{
            tvTitle.setText("修改评价");
            btn_pay.setText("确认修改");

        }
        // Default state is level 1: its icon is shown selected, the other three unselected, and
        // the grid shows the tabel1 tags with nothing picked.
        img_satisfaction.setImageResource(R.mipmap.icon_yb);
        img_general.setImageResource(R.mipmap.icon_yb_1);
        img_not.setImageResource(R.mipmap.icon_bmy_1);
        img_complaints.setImageResource(R.mipmap.icon_ts_1);
        level = 1;
        recy_list.setVisibility(View.VISIBLE);

        tabels.clear();
        selectedTabels.clear();
        for (int i = 0; i < tabel1.length; i++) {
            tabels.add(tabel1[i]);
        }
        // The adapter holds these same two list instances, so later clear and add calls on them
        // appear after notifyDataSetChanged without building a new adapter.
        lableAdp = new LableAdp(tabels, selectedTabels);
        recy_list.setLayoutManager(new GridLayoutManager(this, 4));
        recy_list.setAdapter(lableAdp);
        if(is_modify==1){
            // The saved evaluation arrives later in showOrderDetail, which overrides the defaults
            // set above.
            getPresenter().LoadOrderDetail(this,order_id);
        }
    }

    @NotNull
    @Override
    public EvaluationListPresenter createPresenter() {
        return new EvaluationListPresenter();
    }

    @Override
    public void initView() {
        btn_pay = (TextView) findViewById(R.id.btn_pay);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btLeft = (ImageView) findViewById(R.id.iv_back);
        tv_textnum = (TextView) findViewById(R.id.tv_textnum);
        edit_content = (EditText) findViewById(R.id.edit_content);
        img_satisfaction = (ImageView) findViewById(R.id.img_satisfaction);
        img_general = (ImageView) findViewById(R.id.img_general);
        img_not = (ImageView) findViewById(R.id.img_not);
        img_complaints = (ImageView) findViewById(R.id.img_complaints);
        ratingbar = (RatingBar) findViewById(R.id.ratingbar);
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
    }

    @Override
    public void logicStart() {
        TextWatcher mTextWatcher = new TextWatcher() {
            private CharSequence charSequence;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence reference so afterTextChanged can read its length for the
                // counter.
                charSequence = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editstart = edit_content.getSelectionStart();
                editend = edit_content.getSelectionEnd();
                tv_textnum.setText(charSequence.length() + "/150");
                if (charSequence.length() > 150) {
                    Toast.makeText(EvaluationListAty.this, "您输入的内容超过限制", Toast.LENGTH_SHORT).show();
                    // Over the limit, removes from one before the selection start up to the
                    // selection end; with a bare cursor that is the single character just typed,
                    // e.g. cursor at 151 removes index 150.
                    s.delete(editstart - 1, editend);
                    int tempSelection = editstart;

                    // Re-setting the text and then the cursor position recorded before the
                    // deletion keeps the caret where typing stopped.
                    edit_content.setText(s);
                    edit_content.setSelection(tempSelection);
                }
            }
        };

        edit_content.addTextChangedListener(mTextWatcher);
        // Toggles the tapped tag in selectedTabels, so a second tap deselects it; lableAdp must
        // already exist, which initData provides.
        lableAdp.setOnClick(new LableAdp.OnClick() {
            @Override
            public void onclickItem(int position, TextView tv) {
                if (selectedTabels.contains(tabels.get(position))) {
                    selectedTabels.remove(tabels.get(position));
                } else {
                    selectedTabels.add(tabels.get(position));

                }
                lableAdp.notifyDataSetChanged();
                Log.e("zy", "添加到集合的数据：" + selectedTabels.size());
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
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (edit_content.getText() != null || !"".equals(edit_content.getText()) || !TextUtils.isEmpty(edit_content.getText())) {
                    commentContent = edit_content.getText().toString();

                } else {
                    commentContent = "";
                }


                if (stringBuffer == null && "".equals(selectedTabels)) {
                    lablel = "";
                }


                // Copies the selected tags into arrayList while skipping repeats, so a tag present
                // twice in selectedTabels, as parsing a saved label can produce, is sent once.
                arrayList.clear();
                for (Object stringName :selectedTabels) {
                    if (!arrayList.contains(stringName)) {
                        arrayList.add(stringName);

                    }
                }


                if (lablel == null && "".equals(lablel)) {
                    lablel = "";
                } else {
                    // Produces the bracketed comma-and-space form, e.g. [服务专业, 回复快]; with no tags
                    // picked it is [].
                    lablel=arrayList.toString();

                }
                Log.e("zy", "拼接出来的字符串：" + lablel.toString());


                // Both calls take the current user's uid from SPUtils; the outcome returns through
                // showModifyMsg for a modification or showEvaluation for a new one.
                if (is_modify == 1) {
                    Log.e("zy", "to_uid:" + to_uid);
                    Log.e("zy", "score:" + score);
                    Log.e("zy", "level:" + level);
                    Log.e("zy", "commentContent:" + commentContent);
                    Log.e("zy", "lablel:" + lablel);
                    Log.e("zy", "order_id:" + order_id);

                    getPresenter().LoadModifyResult(EvaluationListAty.this, SPUtils.getUser(getApplication()).getUid(), to_uid, score, level, commentContent, lablel, order_id);

                } else {
                    getPresenter().LoadEvaluation(EvaluationListAty.this, SPUtils.getUser(getApplication()).getUid(), to_uid, e_id,score, level, commentContent, lablel, order_id);
                }
            }
        });

        // Each level handler marks its own icon selected and the others unselected, sets level,
        // swaps in that level's tag set and clears the selection, since picked tags belong to the
        // previous set.
        img_satisfaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_satisfaction.setImageResource(R.mipmap.icon_yb);
                img_general.setImageResource(R.mipmap.icon_yb_1);
                img_not.setImageResource(R.mipmap.icon_bmy_1);
                img_complaints.setImageResource(R.mipmap.icon_ts_1);
                level = 1;
                recy_list.setVisibility(View.VISIBLE);
                tabels.clear();
                selectedTabels.clear();
                for (int i = 0; i < tabel1.length; i++) {
                    tabels.add(tabel1[i]);
                }
                lableAdp.notifyDataSetChanged();

            }
        });
        img_general.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_satisfaction.setImageResource(R.mipmap.icon_my_1);
                img_general.setImageResource(R.mipmap.icon_yb);
                img_not.setImageResource(R.mipmap.icon_bmy_1);
                img_complaints.setImageResource(R.mipmap.icon_ts_1);
                level = 2;

                recy_list.setVisibility(View.VISIBLE);
                tabels.clear();
                selectedTabels.clear();
                for (int i = 0; i < tabel2.length; i++) {
                    tabels.add(tabel2[i]);
                }
                lableAdp.notifyDataSetChanged();
            }
        });
        img_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_satisfaction.setImageResource(R.mipmap.icon_my_1);
                img_general.setImageResource(R.mipmap.icon_yb_1);
                img_not.setImageResource(R.mipmap.icon_bmy);
                img_complaints.setImageResource(R.mipmap.icon_ts_1);
                level = 3;

                recy_list.setVisibility(View.VISIBLE);
                tabels.clear();
                selectedTabels.clear();
                for (int i = 0; i < tabel3.length; i++) {
                    tabels.add(tabel3[i]);
                }
                lableAdp.notifyDataSetChanged();
            }
        });
        // Level 4 has no tag set: the grid is hidden and the selection emptied, so the submitted
        // label is [].
        img_complaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_satisfaction.setImageResource(R.mipmap.icon_my_1);
                img_general.setImageResource(R.mipmap.icon_yb_1);
                img_not.setImageResource(R.mipmap.icon_bmy_1);
                img_complaints.setImageResource(R.mipmap.icon_ts);
                level = 4;

                selectedTabels.clear();
                recy_list.setVisibility(View.GONE);
            }
        });
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates a fractional rating, e.g. 3.5 stars gives score 3.
                score = (int) rating;
            }
        });
        edit_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the parent from taking over the gesture while the field is touched, so the
                // field can scroll its own text; released on ACTION_UP. Returning false lets the
                // EditText still handle the touch.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }

                return false;
            }
        });

    }

    @Override
    public void showEvaluation(EvaluationBean.DataBean evaluationBean) {

        Toast.makeText(this, "评价成功", Toast.LENGTH_SHORT).show();
        Log.e("zy", "评价成功");
        // Every String subscriber receives this key; finishAty in this class ignores it because it
        // only reacts to 关闭界面.
        EventBus.getDefault().post("刷新订单列表");

        finish();
    }

    @Override
    public void showOrderDetail(OrderDeatailBean.DataBean data) {

        edit_content.setText(data.getComment());
        // Restores the saved level: level 1 keeps tabels as initData filled it, levels 2 and 3
        // swap in their sets, and level 4 hides the grid.
        if (data.getLevel() == 1) {
            img_satisfaction.setImageResource(R.mipmap.icon_yb);
            img_general.setImageResource(R.mipmap.icon_yb_1);
            img_not.setImageResource(R.mipmap.icon_bmy_1);
            img_complaints.setImageResource(R.mipmap.icon_ts_1);
            level = 1;
            recy_list.setVisibility(View.VISIBLE);


        } else if (data.getLevel() == 2) {
            img_satisfaction.setImageResource(R.mipmap.icon_my_1);
            img_general.setImageResource(R.mipmap.icon_yb);
            img_not.setImageResource(R.mipmap.icon_bmy_1);
            img_complaints.setImageResource(R.mipmap.icon_ts_1);
            level = 2;
            recy_list.setVisibility(View.VISIBLE);
            tabels.clear();
            for (int i = 0; i < tabel2.length; i++) {
                tabels.add(tabel2[i]);
            }

        } else if (data.getLevel() == 3) {
            img_satisfaction.setImageResource(R.mipmap.icon_my_1);
            img_general.setImageResource(R.mipmap.icon_yb_1);
            img_not.setImageResource(R.mipmap.icon_bmy);
            img_complaints.setImageResource(R.mipmap.icon_ts_1);
            level = 3;
            recy_list.setVisibility(View.VISIBLE);
            tabels.clear();
            for (int i = 0; i < tabel3.length; i++) {
                tabels.add(tabel3[i]);
            }

        } else if (data.getLevel() == 4) {
            img_satisfaction.setImageResource(R.mipmap.icon_my_1);
            img_general.setImageResource(R.mipmap.icon_yb_1);
            img_not.setImageResource(R.mipmap.icon_bmy_1);
            img_complaints.setImageResource(R.mipmap.icon_ts);
            level = 4;
            recy_list.setVisibility(View.GONE);

        }
        selectedTabels.clear();
        // Parses the stored label by dropping its first and last characters (the brackets),
        // splitting on commas and trimming each part, so "[态度很好, 回复快]" yields 态度很好 and 回复快. A
        // label of "[]" leaves one empty entry, which matches no tag.
        int length = data.getLabel().substring(1, data.getLabel().length() - 1).split(",").length;
        for (int i = 0; i < length; i++) {
            String substring = data.getLabel().substring(1, data.getLabel().length() - 1).split(",")[i].trim();
            selectedTabels.add(substring);
        }


        lablel = data.getLabel();
        // Restores both the score field and the bar, so an untouched rating is resubmitted
        // unchanged.
        score = data.getScore();
        ratingbar.setRating(data.getScore());
        // A fresh adapter replaces the one from initData, so the click listener must be set again
        // below; the listener added in logicStart stays on the discarded adapter.
        lableAdp = new LableAdp(tabels, selectedTabels);
        recy_list.setLayoutManager(new GridLayoutManager(this, 4));
        recy_list.setAdapter(lableAdp);


        lableAdp.setOnClick(new LableAdp.OnClick() {
            @Override
            public void onclickItem(int position, TextView tv) {
                if (selectedTabels.contains(tabels.get(position))) {
                    selectedTabels.remove(tabels.get(position));
                } else {
                    selectedTabels.add(tabels.get(position));

                }
                lableAdp.notifyDataSetChanged();
                Log.e("zy", "添加到集合的数据：" + selectedTabels.size());
            }
        });
    }

    @Override
    public void showModifyMsg(String modifyMsg) {
        // Shows the server's message, then posts the same refresh key as a new evaluation and
        // closes the screen.
        Toast.makeText(this, modifyMsg.toString(), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post("刷新订单列表");

        finish();

    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard opened for the content field before the activity is torn down.
        KeyboardUtils.hideSoftInput(edit_content);
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    @NotNull
    public EvaluationListView bindView() {
        return this;

    }

    /**
     * Tag sets for levels 1, 2 and 3 in that order; level 4 has none.
     */
    private String[] tabel1 = {"态度很好", "善于开导", "一针见血", "豁然开朗", "服务专业", "善解人意", "温柔共情", "懂得安抚", "回复快", "很有耐心"};
    private String[] tabel2 = {"态度较好", "分析较透彻", "回复较快", "较为信服", "开导欠佳", "安抚欠佳", "较有耐心", "收获较多", "比较有同理心"};
    private String[] tabel3 = {"不专业", "知识面窄", "收获少", "服务差", "回复太慢", "不会开导", "态度极差", "没耐心"};

    /**
     * Shared with LableAdp: tabels is the grid contents and selectedTabels the tags picked;
     * membership is tested with contains, so tags match by string equality.
     */
    private List<String> tabels = new ArrayList();
    private List<String> selectedTabels = new ArrayList();

    /**
     * Delivered on the posting thread; any String event reaches here, and only 关闭界面 closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void finishAty(String key) {
        if (key.equals("关闭界面")) {
            finish();

        }
    }
}
