/*
 * Message settings with three switches. New-message push comes from the stored LoginBean and is
 * changed on the server by push. Voice and vibrate are only saved locally in SPUtils as 1 or 0.
 * push posts the uid and the new flag to Constans.HOME_PUSH, updates the stored bean when the
 * server accepts, and otherwise flips the switch back and shows a toast.
 */
package shopping.hlhj.com.multiear.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.mymvp.mvp.BaseModule;
import com.example.mymvp.mvp.BasePresenter;
import com.example.mymvp.mvp.BaseView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.suke.widget.SwitchButton;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;

/**
 * 消息设置
 */
public class MessageSetActivity extends BaseActivity<BaseView,BasePresenter<BaseModule,BaseView>> implements BaseView {

    @BindView(R.id.tvTittle)
    TextView tvTittle;
    @BindView(R.id.new_msg_sw)
    SwitchButton new_msg_sw;
    @BindView(R.id.voice_sw)
    SwitchButton voice_sw;
    @BindView(R.id.vibrate_sw)
    SwitchButton vibrate_sw;

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void logicStart() {

    }

    @NotNull
    @Override
    public BasePresenter<BaseModule, BaseView> createPresenter() {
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

    @Override
    protected int getContentId() {
        return R.layout.activity_message_set;
    }

    @Override
    protected void initData() {
        tvTittle.setText("消息设置");
        // The checked states are set before the listeners are attached below, so restoring them
        // triggers no save and no request. Push shows as on only when is_push is 1.
        new_msg_sw.setChecked(SPUtils.getUser(getApplication()).getLoginBean().getData().getIs_push() == 1);
        voice_sw.setChecked(SPUtils.getUser(getApplication()).getVoiceSw() == 1);
        vibrate_sw.setChecked(SPUtils.getUser(getApplication()).getVibrateSw() == 1);
        new_msg_sw.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // A failed push turns the switch back to the stored value, which is then not sent
                // again.
                if ((isChecked ? 1 : 0) != SPUtils.getUser(getApplication()).getLoginBean().getData().getIs_push()) {
                    push(isChecked ? 1 : 0);
                }
            }
        });
        voice_sw.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Saved at once with no server call: 1 for on, 0 for off.
                SPUtils.getUser(getApplication()).setVoiceSw(isChecked ? 1 : 0);
            }
        });
        vibrate_sw.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SPUtils.getUser(getApplication()).setVibrateSw(isChecked ? 1 : 0);
            }
        });
    }

    @OnClick(R.id.btLeft)
    public void OnClick(View v){
        int i = v.getId();
        if (i == R.id.btLeft) {
            finish();
        }
    }
    /**
     * is_push is 1 to enable and 0 to disable. The switch has already moved when this runs, and
     * the callbacks confirm or undo that move.
     */
    public void push(final int is_push) {
        OkGo.<String>post(Constans.HOME_PUSH)
                .params("uid", SPUtils.getUser(getApplication()).getUid())
                .params("is_push", is_push)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // The local copy changes only on code 0, so the stored LoginBean matches
                        // what the server accepted. For example, turning push off saves is_push 0
                        // into the stored bean.
                        if (jsonObject.getInteger("code") == 0) {
                            LoginBean bean = SPUtils.getUser(getApplication()).getLoginBean();
                            bean.getData().setIs_push(is_push);
                            SPUtils.getUser(getApplication()).setLoginBean(bean);
                        }else {
                            // is_push != 1 restores the previous state: a failed enable (1) leaves
                            // the switch off, and a failed disable (0) leaves it on.
                            new_msg_sw.setChecked(is_push != 1);
                            ToastUtil.showCenterTextToast(mContext,jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure reverts the switch the same way and shows a fixed
                        // message.
                        new_msg_sw.setChecked(is_push != 1);
                        ToastUtil.showCenterTextToast(mContext,"网络错误，设置失败");
                    }
                });
    }
}
