/*
 * Lets a teacher change order status, birthday, city and education. Each is picked in a popup or
 * dialog, and the pick is kept in a field before one presenter call sends it. The matching show
 * callback then toasts the server message, displays the kept field and writes it to SPUtils.
 * Because the callbacks read those fields rather than their parameters, each field must be set
 * before its request goes out. Startup fills the rows from SPUtils; logicStart requests the level
 * table, which showLevel matches against the stored score. onResume refreshes the label count, and
 * the remaining rows only open other screens.
 */
package shopping.hlhj.com.multiear.activitys;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.custom.ChooseStatePop;
import shopping.hlhj.com.multiear.presenter.TeacherSettingsPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.TeacherSettingsView;

/**
 * 导师设置: order status, birthday, city, education and level, and the entries to labels,
 * certificates and the three price screens. Each setting answers only with the server message, so
 * the chosen value is kept until that answer arrives and is then shown and stored.
 */
public class TeacherSettingsAty extends BaseActivity<TeacherSettingsView, TeacherSettingsPresenter> implements TeacherSettingsView, View.OnClickListener {
    /**
     * Dialog item order equals array index; the chosen text itself is sent.
     */
    private static final String[] EDUCATIONS = {"高中", "大专", "本科", "硕士", "博士"};

    private ImageView btLeft;
    private TextView tvTittle, tv_receipt, tv_birthday, tv_city, tv_education, tv_level, tv_tag_num;
    private RelativeLayout rl_receipt, rl_birthday, rl_city, rl_education, rl_tag, rl_certificate,
            rl_text_price, rl_voice_price, rl_package;

    /**
     * receipt is the confirmed status, 1 meaning taking orders and any other value resting;
     * chosenReceipt holds the pick until showReceiptResult confirms it.
     */
    private int receipt, chosenReceipt;
    /**
     * Pending picks, set when chosen and read by the show callbacks.
     */
    private String birthday, city, education;
    /**
     * Kept in a field so its own listener can dismiss it.
     */
    private ChooseStatePop chooseStatePop;

    @Override
    protected int getContentId() {
        return R.layout.aty_teacher_settings;
    }

    @Override
    public void initView() {
        btLeft = findViewById(R.id.btLeft);
        tvTittle = findViewById(R.id.tvTittle);
        rl_receipt = findViewById(R.id.rl_receipt);
        tv_receipt = findViewById(R.id.tv_receipt);
        rl_birthday = findViewById(R.id.rl_birthday);
        tv_birthday = findViewById(R.id.tv_birthday);
        rl_city = findViewById(R.id.rl_city);
        tv_city = findViewById(R.id.tv_city);
        rl_education = findViewById(R.id.rl_education);
        tv_education = findViewById(R.id.tv_education);
        tv_level = findViewById(R.id.tv_level);
        rl_tag = findViewById(R.id.rl_tag);
        tv_tag_num = findViewById(R.id.tv_tag_num);
        rl_certificate = findViewById(R.id.rl_certificate);
        rl_text_price = findViewById(R.id.rl_text_price);
        rl_voice_price = findViewById(R.id.rl_voice_price);
        rl_package = findViewById(R.id.rl_package);
    }

    @Override
    protected void initData() {
        tvTittle.setText("导师设置");
        SPUtils user = SPUtils.getUser(getApplication());
        // For example, stored 1 shows "接单中" and 0 shows "休息中".
        receipt = user.getReceipt();
        tv_receipt.setText(receipt == 1 ? "接单中" : "休息中");
        tv_birthday.setText(user.getBirthday());
        tv_city.setText(user.getCity());
        tv_education.setText(user.getEducation());
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(this);
        rl_receipt.setOnClickListener(this);
        rl_birthday.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        rl_education.setOnClickListener(this);
        rl_tag.setOnClickListener(this);
        rl_certificate.setOnClickListener(this);
        rl_text_price.setOnClickListener(this);
        rl_voice_price.setOnClickListener(this);
        rl_package.setOnClickListener(this);
    }

    @Override
    public void logicStart() {
        // The level table reply goes to showLevel.
        getPresenter().LoadLevel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TagAty stores the new label count before it closes.
        tv_tag_num.setText(SPUtils.getUser(getApplication()).getLabelNum() + "个");
    }

    @Override
    public void onClick(View v) {
        // Read on each click; final so the anonymous listeners below can capture it.
        final int uid = SPUtils.getUser(getApplication()).getUid();
        switch (v.getId()) {
            case R.id.btLeft:
                finish();
                break;
            case R.id.rl_receipt:
                // A new popup each time, given the confirmed status rather than any pending pick.
                chooseStatePop = new ChooseStatePop(this, receipt);
                chooseStatePop.setListener(new ChooseStatePop.getStatus() {
                    @Override
                    public void showStastus(int type) {
                        chooseStatePop.dismiss();
                        chosenReceipt = type;
                        // The pick is stored first so the reply can apply it; receipt stays
                        // unchanged until then.
                        getPresenter().LoadReceiptResult(mContext, uid, type);
                    }
                });
                chooseStatePop.showAtLocation(rl_receipt, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_birthday:
                // The calendar only supplies the current year: the dialog opens at 1 January
                // thirty years back, month 0 being January.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, hence +1; for example 1990, 4, 7 gives
                        // "1990-05-07".
                        birthday = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        getPresenter().LoadBirthday(mContext, uid, birthday);
                    }
                }, c.get(Calendar.YEAR) - 30, 0, 1).show();
                break;
            case R.id.rl_city:
                final EditText et_city = new EditText(this);
                et_city.setHint("请输入所在城市");
                // The input starts with the city currently shown.
                et_city.setText(tv_city.getText());
                new AlertDialog.Builder(this)
                        .setTitle("所在城市")
                        .setView(et_city)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Trimming makes input of only spaces count as empty, which is
                                // rejected with a toast and sends nothing.
                                city = et_city.getText().toString().trim();
                                if (city.isEmpty()) {
                                    ToastUtil.showCenterTextToast(mContext, "请输入所在城市");
                                } else {
                                    getPresenter().LoadCity(mContext, uid, city);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.rl_education:
                new AlertDialog.Builder(this)
                        .setTitle("学历")
                        .setItems(EDUCATIONS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which indexes EDUCATIONS, so 2 gives 本科.
                                education = EDUCATIONS[which];
                                getPresenter().LoadEducation(mContext, uid, education);
                            }
                        })
                        .show();
                break;
            case R.id.rl_tag:
                // The label count shown here is refreshed in onResume on return.
                startActivity(new Intent(this, TagAty.class));
                break;
            case R.id.rl_certificate:
                startActivity(new Intent(this, CertificateAty.class));
                break;
            case R.id.rl_text_price:
                startActivity(new Intent(this, TextPriceAty.class));
                break;
            case R.id.rl_voice_price:
                startActivity(new Intent(this, YunyinPriceAty.class));
                break;
            case R.id.rl_package:
                startActivity(new Intent(this, PackageServeAty.class));
                break;
        }
    }

    @Override
    public void showLocation(String location) {
        // The parameter is the server message; the row shows the kept city field.
        ToastUtil.showCenterTextToast(this, location);
        tv_city.setText(city);
        SPUtils.getUser(getApplication()).setCity(city);
    }

    @Override
    public void showBirthday(String birthday) {
        ToastUtil.showCenterTextToast(this, birthday);
        // The parameter shadows the field, so this.birthday is the kept pick and birthday is the
        // message.
        tv_birthday.setText(this.birthday);
        SPUtils.getUser(getApplication()).setBirthday(this.birthday);
    }

    /**
     * The level shown is the one whose score range holds the stored score.
     */
    @Override
    public void showLevel(List<LevelBean.DataBean> dataBeen) {
        // Both bounds are inclusive: a score of 150 and a level with low 100, high 199 and level 2
        // gives "LV2". If several ranges match, the last in the list wins; if none matches, the
        // text is left unchanged.
        int score = SPUtils.getUser(getApplication()).getScore();
        for (LevelBean.DataBean level : dataBeen) {
            if (level.getLow() <= score && score <= level.getHigh()) {
                tv_level.setText("LV" + level.getLevel());
            }
        }
    }

    @Override
    public void showEducation(String education) {
        ToastUtil.showCenterTextToast(this, education);
        // The parameter shadows the field here too; this.education is the kept pick.
        tv_education.setText(this.education);
        SPUtils.getUser(getApplication()).setEducation(this.education);
    }

    @Override
    public void showReceiptResult(String str) {
        ToastUtil.showCenterTextToast(this, str);
        // Only now does the pick become confirmed, so the next popup opens with it.
        receipt = chosenReceipt;
        tv_receipt.setText(receipt == 1 ? "接单中" : "休息中");
        SPUtils.getUser(getApplication()).setReceipt(receipt);
    }

    @NotNull
    @Override
    public TeacherSettingsPresenter createPresenter() {
        return new TeacherSettingsPresenter();
    }

    @NotNull
    @Override
    public TeacherSettingsView bindView() {
        return this;
    }
}
