/*
 * Edits the signed-in user's profile form. The form is filled first from the values stored in
 * SPUtils, then again from the server when logicStart's getUserInfo answers in showUserInfo.
 * Changes come in from three places: a nickname posted over EventBus by UserNameActivity, a
 * picture from the album, and a recording from VoiceRecorder. The picture and the recording both
 * go through the presenter's setHeadpic upload, and upHeadPic tells the two replies apart. Save
 * calls setUserInfo or setTeahcerInfo depending on isTeacher. On success, showsetResult writes the
 * values back to SPUtils and closes the screen.
 */
package shopping.hlhj.com.multiear.activitys;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.tools.VoiceRecorder;
import shopping.hlhj.com.multiear.javabeans.EditNameEvent;
import shopping.hlhj.com.multiear.presenter.MineInfoPersenter;
import shopping.hlhj.com.multiear.tools.MyGlideEngin;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.MineInfoView;

/**
 * 基本资料: nickname (through UserNameActivity), head picture, sex and profile; teachers also record
 * a voice intro with VoiceDialog. Save sends the plain or the teacher setting.
 */
public class MineInfoActivity extends BaseActivity<MineInfoView, MineInfoPersenter> implements MineInfoView {
    /**
     * Request code for the album; onActivityResult only acts on a result carrying it.
     */
    private static final int TAKE_PHOTO = 1;

    private ImageView btLeft, img_head;
    private TextView tvTittle, tv_name, tv_voice, btn_commit;
    private RelativeLayout rl_head, rl_name, rl_voice;
    private RadioButton rb_man, rb_woman;
    private EditText et_profile;

    /**
     * URL of the current head picture, either the loaded one or the latest upload reply; save
     * sends it as is, so an unchanged picture is sent again.
     */
    private String headPic = "";
    /**
     * Server file from the voice upload reply; it stays empty until a recording has been uploaded,
     * and its emptiness sets the flag sent on a teacher save.
     */
    private String voice = "";
    /**
     * Length of the last recording in seconds, shown in tv_voice and sent with a teacher save; it
     * stays 0 when nothing was recorded.
     */
    private int voiceTime = 0;
    /**
     * Set in initData from the stored identity: every nonzero identity counts as a teacher.
     */
    private boolean isTeacher;
    /**
     * One upload call serves both files, and each reply names the file sent, so this tells upHeadPic
     * whether the reply is the voice.
     */
    private File upVoice;

    /**
     * Created in initData and released in onDestroy.
     */
    private VoiceRecorder voiceRecorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than onResume keeps editName subscribed while
        // UserNameActivity is in front, which is when the name is posted.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Frees the recorder, which initData must already have created.
        voiceRecorder.release();
        super.onDestroy();
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_mine_info;
    }

    @Override
    public void initView() {
        btLeft = findViewById(R.id.btLeft);
        tvTittle = findViewById(R.id.tvTittle);
        rl_head = findViewById(R.id.rl_head);
        img_head = findViewById(R.id.img_head);
        rl_name = findViewById(R.id.rl_name);
        tv_name = findViewById(R.id.tv_name);
        rb_man = findViewById(R.id.rb_man);
        rb_woman = findViewById(R.id.rb_woman);
        et_profile = findViewById(R.id.et_profile);
        rl_voice = findViewById(R.id.rl_voice);
        tv_voice = findViewById(R.id.tv_voice);
        btn_commit = findViewById(R.id.btn_commit);
    }

    @Override
    protected void initData() {
        tvTittle.setText(getIntent().getStringExtra("title"));
        // The stored user fills the form at once; showUserInfo replaces it with the server copy.
        SPUtils user = SPUtils.getUser(getApplication());
        // For example, identity 0 hides the voice row, while 1 or 2 shows it.
        isTeacher = user.getIdentity() != 0;
        rl_voice.setVisibility(isTeacher ? View.VISIBLE : View.GONE);
        showForm(user.getUsername(), user.getHeadPic(), user.getContent());
        // Stored sex 1 checks man; any other value, including an unset 0, checks woman, matching
        // the 1 or 2 that save sends.
        if (user.getSex() == 1) {
            rb_man.setChecked(true);
        } else {
            rb_woman.setChecked(true);
        }
        voiceRecorder = new VoiceRecorder(this, new VoiceRecorder.Recorded() {
            @Override
            public void recorded(File file, int seconds) {
                voiceTime = seconds;
                upVoice = file;
                // Upload starts as soon as recording ends; the voice field and label change only
                // when the reply reaches upHeadPic.
                getPresenter().setHeadpic(mContext, file);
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
        rl_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, UserNameActivity.class));
            }
        });
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album opens only after camera permission is granted; a refusal does nothing.
                new RxPermissions(MineInfoActivity.this).request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    // With a count of 1 exactly one path comes back, which is why
                                    // onActivityResult reads only index 0.
                                    EasyPhotos.createAlbum(MineInfoActivity.this, true, new MyGlideEngin())
                                            .setCount(1)
                                            .setFileProviderAuthority("shopping.hlhj.com.multiear.cameraProvider")
                                            .start(TAKE_PHOTO);
                                }
                            }
                        });
            }
        });
        rl_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRecorder.show();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is read from the stored user at click time.
                int uid = SPUtils.getUser(getApplication()).getUid();
                String profile = et_profile.getText().toString();
                String nick = tv_name.getText().toString();
                int sex = rb_man.isChecked() ? 1 : 2;
                if (isTeacher) {
                    // A music_id of 0 keeps the stored voice; 1 sends the newly recorded one.
                    getPresenter().setTeahcerInfo(mContext, uid, profile, nick, headPic, sex,
                            voice, TextUtils.isEmpty(voice) ? 0 : 1, voiceTime);
                } else {
                    getPresenter().setUserInfo(mContext, uid, profile, nick, headPic, sex);
                }
            }
        });
    }

    @Override
    public void logicStart() {
        // The reply lands in showUserInfo and overwrites nickname, picture and profile, including
        // anything typed before it arrived.
        getPresenter().getUserInfo(this, SPUtils.getUser(getApplication()).getUid(), MainActivity.version);
    }

    /**
     * Shared by the stored fill and the server fill; a null head becomes empty so headPic is never
     * null when saved.
     */
    private void showForm(String nick, String head, String profile) {
        tv_name.setText(nick);
        et_profile.setText(profile);
        headPic = head == null ? "" : head;
        Glide.with(this).load(headPic).into(img_head);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(EditNameEvent event) {
        // UserNameActivity also posts the text when left by Back, empty or not.
        if (!TextUtils.isEmpty(event.getName())) {
            tv_name.setText(event.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
            // The picked file is uploaded at once; upHeadPic shows it when the reply arrives.
            getPresenter().setHeadpic(mContext, new File(paths.get(0)));
        }
    }

    @Override
    public void upHeadPic(ImgBean bean, File file) {
        // Reference comparison: only the exact File object from the recorder matches, so a picked
        // photo always takes the picture branch, even with the same path.
        if (file == upVoice) {
            voice = bean.getData().getFile();
            // For example, a 12-second recording shows "已录制12秒".
            tv_voice.setText("已录制" + voiceTime + "秒");
        } else {
            headPic = bean.getData().getFile();
            Glide.with(this).load(headPic).into(img_head);
        }
    }

    @Override
    public void showsetResult(String bean) {
        // The message shown is whatever text the server answered.
        ToastUtil.showCenterTextToast(mContext, bean);
        // MineFragment shows the stored name and picture, so the saved values are stored first.
        SPUtils.getUser(getApplication())
                .setUsername(tv_name.getText().toString())
                .setHeadPic(headPic)
                .setContent(et_profile.getText().toString())
                .setSex(rb_man.isChecked() ? 1 : 2);
        finish();
    }

    @Override
    public void showUserInfo(LoginBean bean) {
        // The server fill leaves the sex buttons as set from stored data.
        showForm(bean.getData().getNick_name(), bean.getData().getHead_pic(), bean.getData().getProfile());
    }

    @NotNull
    @Override
    public MineInfoPersenter createPresenter() {
        return new MineInfoPersenter();
    }

    @NotNull
    @Override
    public MineInfoView bindView() {
        return this;
    }
}
