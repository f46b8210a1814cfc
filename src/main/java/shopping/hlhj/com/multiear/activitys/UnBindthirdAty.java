/*
 * Shows which third-party account is linked and lets the user unlink it. initData reads bindtype
 * from the intent, where "1" selects QQ and "2" selects WeChat, and sets the header and label to
 * match. logicStart fills in the avatar and nickname from the stored user for that type, and falls
 * back to a bundled image when no icon is saved. The unlink button sends the user id and bindtype,
 * as an int, to the presenter, whose reply arrives in unbindResult. That method clears the
 * matching flag on the stored user, posts a sticky EventBus event and closes the screen.
 */
package shopping.hlhj.com.multiear.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.UnBindthirdPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.UnBindthirdView;

/**
 * 解绑第三方
 */

public class UnBindthirdAty extends BaseActivity<UnBindthirdView, UnBindthirdPresenter> implements UnBindthirdView {
    private ImageView btLeft;
    private TextView tvTittle;
    private TextView bind_third_name;
    private TextView unbind_btn;
    private CircleImageView bind_third_img;
    /**
     * Holds the intent extra as a string; only "1" and "2" lead to a branch, and any other value
     * leaves the labels unset.
     */
    private String bindtype;

    @NotNull
    @Override
    public UnBindthirdPresenter createPresenter() {
        return new UnBindthirdPresenter();
    }

    @Override
    public void initView() {
        bind_third_name = (TextView) findViewById(R.id.bind_third_name);
        unbind_btn = (TextView) findViewById(R.id.unbind_btn);
        bind_third_img = (CircleImageView) findViewById(R.id.bind_third_img);
        btLeft = (ImageView) findViewById(R.id.bt_left);
        tvTittle = (TextView) findViewById(R.id.tv_tittle);

    }

    @NotNull
    @Override
    public UnBindthirdView bindView() {
        return this;
    }

    @Override
    public void logicStart() {
        // Needs bindtype already set by initData; a null bindtype throws NullPointerException
        // here.
        if(bindtype.equals("2")){
            // A missing icon and a blank icon both show der_1024 instead of a loaded image.
            if(SPUtils.getUser(getApplication()).getWxIcon() == null || "".equals(SPUtils.getUser(getApplication()).getWxIcon())){
                Glide.with(this).load(R.drawable.der_1024).into(bind_third_img);
            } else {
                Glide.with(this).load(SPUtils.getUser(getApplication()).getWxIcon()).into(bind_third_img);
            }
            // The nickname is concatenated as is, so a null nickname appears as the text null.
            bind_third_name.setText("已绑定微信："+SPUtils.getUser(getApplication()).getWxNickname()+"(微信昵称)");

        }else if(bindtype.equals("1")){
            if(SPUtils.getUser(getApplication()).getQQIcon() == null || "".equals(SPUtils.getUser(getApplication()).getQQIcon())){
                Glide.with(this).load(R.drawable.der_1024).into(bind_third_img);
            } else {
                Glide.with(this).load(SPUtils.getUser(getApplication()).getQQIcon()).into(bind_third_img);
            }
            bind_third_name.setText("已绑定QQ："+SPUtils.getUser(getApplication()).getQQNickName()+"(QQ昵称)");
        }
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        unbind_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // parseInt turns bindtype into the numeric type sent with the request, so "2"
                // becomes 2 for WeChat.
                getPresenter().LoadUnBindResult(UnBindthirdAty.this,SPUtils.getUser(getApplication()).getUid(),Integer.parseInt(bindtype));
            }
        });
    }

    @Override
    public void unbindResult(String msg) {
        Toast.makeText(this,msg.toString(),Toast.LENGTH_SHORT).show();
        if(bindtype.equals("1")){
            // Clears the bound flag that matches bindtype: the QQ flag for "1" and the WeChat flag
            // for "2".
            SPUtils.getUser(getApplication()).setIsSetQQ(0);
        }else if(bindtype.equals("2")){
            SPUtils.getUser(getApplication()).setIsSetWX(0);
        }
        // Posted as sticky, so a subscriber that registers after this call still receives the
        // refresh message.
        EventBus.getDefault().postSticky("刷新取消绑定");
        finish();
    }

    @Override
    protected int getContentId() {
        return R.layout.atv_unbindthird;
    }

    @Override
    protected void initData() {
        bindtype = getIntent().getStringExtra("bindtype");
        // Only the label prefix and the title are set here; the nickname and avatar are added in
        // logicStart.
        if(bindtype.equals("1")){
            bind_third_name.setText("已绑定QQ：");
            tvTittle.setText("QQ解绑");
        }else if(bindtype.equals("2")){
            bind_third_name.setText("已绑定微信：");
            tvTittle.setText("微信解绑");
        }
    }
}
