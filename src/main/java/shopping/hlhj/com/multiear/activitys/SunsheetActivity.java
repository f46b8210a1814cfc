/*
 * Lets the user post a short note about a finished item. initData shows the item title from the
 * "title" extra and fetches a background image URL into back_pic. Submit checks the text and posts
 * uid, text and back_pic to the publish endpoint, then closes on code 0 or shows the server's msg.
 * The presenter is an empty one with a blank module, because both network calls run directly in
 * this activity.
 */
package shopping.hlhj.com.multiear.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.mymvp.mvp.BaseModule;
import com.example.mymvp.mvp.BasePresenter;
import com.example.mymvp.mvp.BaseView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.ImgBgBean;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;

/**
 * 晒单
 */
public class SunsheetActivity extends BaseActivity<BaseView, BasePresenter<BaseModule, BaseView>> implements BaseView {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.tv_tittle)
    TextView tvTitle;

    /**
     * Empty until getImgBg succeeds, so a post sent before then carries "".
     */
    private String back_pic = "";

    @Override
    public void initView() {

    }

    @Override
    public void logicStart() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("晒单");
        // For a title of "跑步" this shows "我已完成【跑步】啦". A missing extra puts "null" inside the
        // brackets through string concatenation.
        title_tv.setText("我已完成【" + getIntent().getStringExtra("title") + "】啦");
        getImgBg();
    }

    @Override
    public void setListener() {

    }


    @OnClick({R.id.bt_left, R.id.submit_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_left:
                finish();
                break;
            case R.id.submit_tv:
                // Only a completely empty field is rejected; text of just spaces passes.
                if (content_et.getText().toString().isEmpty()) {
                    ToastUtil.showCenterTextToast(mContext, "请输入您此刻的想法");
                } else {
                    sunSheet();
                }
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_sunsheet;
    }

    @NotNull
    @Override
    public BasePresenter<BaseModule, BaseView> createPresenter() {
        // No-op presenter and module, needed only to satisfy BaseActivity's generic contract.
        return new BasePresenter<BaseModule, BaseView>() {
            @Override
            public void createModule() {
                module = new BaseModule() {
                };
            }
        };
    }

    @NotNull
    @Override
    public BaseView bindView() {
        return this;
    }

    public void sunSheet() {
        OkGo.<String>post(Constans.PublishMood)
                .params("uid", SPUtils.getUser(getApplication()).getUid().intValue())
                .params("content", content_et.getText().toString() + "\n" + title_tv.getText().toString())
                .params("back_pic", back_pic)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Success is judged only by code 0; any other code shows the server's msg
                        // and the screen stays open.
                        if (jsonObject.getInteger("code") == 0) {
                            ToastUtil.showCenterTextToast(SunsheetActivity.this, "发表成功");
                            finish();
                        } else {
                            ToastUtil.showCenterTextToast(SunsheetActivity.this, jsonObject.getString("msg"));
                        }
                    }
                });
    }

    public void getImgBg() {
        OkGo.<String>post(Constans.getImgBg)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        ImgBgBean imgBg = gson.fromJson(body, ImgBgBean.class);
                        // On code 0 it stores show_url. Otherwise it shows msg, and back_pic keeps
                        // its previous value.
                        if (imgBg.getCode() == 0) {
                            back_pic = imgBg.getData().getShow_url();
                        } else {
                            ToastUtil.showCenterTextToast(SunsheetActivity.this, imgBg.getMsg());
                        }
                    }
                });
    }

}
