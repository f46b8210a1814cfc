/*
 * Collects the tutor form, uploads each picked file at once and submits only the stored addresses.
 * A tap sets target; the camera (through the BitmapEvent handler) or the album (through
 * onActivityResult) hands a file to onPicked, which previews it and calls upload with the current
 * target. A successful upload stores the returned address in the field that matches that target.
 * commit then joins the distinct label ids, wraps the identity photos and the uploaded
 * certificates as JSON arrays and sends them with the text fields through the presenter's
 * LoadResult, whose answer arrives in showResult.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.lzy.okgo.model.Response;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.OtherImgAdp;
import shopping.hlhj.com.multiear.activitys.adapter.ServiceAdapter;
import shopping.hlhj.com.multiear.bean.AllItemTagBean;
import shopping.hlhj.com.multiear.bean.BeTeacherBean;
import shopping.hlhj.com.multiear.bean.BitmapEvent;
import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.tools.VoiceRecorder;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.presenter.BeTeachersPersenter;
import shopping.hlhj.com.multiear.tools.AbulmCameraDialog;
import shopping.hlhj.com.multiear.tools.FileUtils;
import shopping.hlhj.com.multiear.tools.LoadingUtils;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.BeTeachersView;

/**
 * 成为导师: the application form reached after the bond is paid. The three identity-card photos,
 * the other certificates (OtherImgAdp) and the voice intro are uploaded as they are picked; the
 * form then sends their addresses with the name, profile, sex, phone and service labels.
 */
public class BeTeachersActivity extends BaseActivity<BeTeachersView, BeTeachersPersenter> implements BeTeachersView, View.OnClickListener {
    /**
     * Where the next picked picture goes. OtherImgAdp and CameraActivity both hand pictures back to
     * this screen, so the tap that opened the picker decides.
     */
    private static final int T_SC = 1, T_ZM = 2, T_FM = 3, T_OTHER = 4, T_VOICE = 5;

    @BindView(R.id.sfzsc_iv)
    ImageView sfzsc_iv;
    @BindView(R.id.sfzsc_tv)
    TextView sfzsc_tv;
    @BindView(R.id.sfzzm_iv)
    ImageView sfzzm_iv;
    @BindView(R.id.sfzzm_tv)
    TextView sfzzm_tv;
    @BindView(R.id.sfzfm_iv)
    ImageView sfzfm_iv;
    @BindView(R.id.sfzfm_tv)
    TextView sfzfm_tv;
    @BindView(R.id.to_voice_tv)
    TextView to_voice_tv;
    @BindView(R.id.sex_rel)
    RelativeLayout sex_rel;
    @BindView(R.id.rl_sqds_sex)
    RelativeLayout rl_sqds_sex;
    @BindView(R.id.is_open_swb)
    SwitchButton is_open_swb;

    private ImageView btLeft;
    private TextView tvTittle, tv_sex, tv_man, tv_woman, btn_commit;
    private EditText et_name, et_mobile, et_profile;
    private GridView gv_service;
    private RecyclerView rv_other;

    /**
     * Starts at T_OTHER, so a picture that arrives before any identity-photo tap joins the
     * certificates.
     */
    private int target = T_OTHER;
    /**
     * 1 is male and 2 female, the same values read from the stored user and sent with the form.
     */
    private int sex = 1;
    /**
     * Empty strings mean not uploaded yet; commit sends them as they are, so an unset back photo
     * gives ["a","b",""] in the identity array.
     */
    private String sc = "", zm = "", fm = "", voice = "";
    /**
     * Seconds of the last recording, set before its upload starts so the success text can show it.
     */
    private int voiceTime = 0;
    /**
     * Replaced as a whole by ServiceAdapter's callback; commit removes duplicates when it builds
     * the label string.
     */
    private List<String> lableIds = new ArrayList<>();
    private List<AllItemTagBean.DataBean> tags = new ArrayList<>();
    /**
     * The same list object is handed to OtherImgAdp in initData, so the grid and commit always see
     * one set of files.
     */
    private List<File> otherFiles = new ArrayList<>();
    /** Uploaded address of each picked certificate; a file removed from the grid is left out. */
    private Map<File, String> otherUrls = new HashMap<>();

    private ServiceAdapter serviceAdapter;
    private OtherImgAdp otherImgAdp;
    private AbulmCameraDialog abulmCameraDialog;
    private VoiceRecorder voiceRecorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so BitmapEvents reach getphoto
        // only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Relies on initData having created the recorder before the screen is destroyed.
        voiceRecorder.release();
        super.onDestroy();
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_be_teachers;
    }

    @Override
    public void initView() {
        btLeft = findViewById(R.id.btLeft);
        tvTittle = findViewById(R.id.tvTittle);
        et_name = findViewById(R.id.et_name);
        et_mobile = findViewById(R.id.et_mobile);
        et_profile = findViewById(R.id.et_profile);
        tv_sex = findViewById(R.id.tv_sex);
        tv_man = findViewById(R.id.tv_man);
        tv_woman = findViewById(R.id.tv_woman);
        gv_service = findViewById(R.id.gv_service);
        rv_other = findViewById(R.id.rv_other);
        btn_commit = findViewById(R.id.btn_commit);
    }

    @Override
    protected void initData() {
        tvTittle.setText(getIntent().getStringExtra("title"));
        SPUtils user = SPUtils.getUser(getApplication());
        et_name.setText(user.getUsername());
        et_mobile.setText(user.getPhone());
        et_profile.setText(user.getContent());
        // Any stored sex other than 1 becomes female, so an unset 0 turns into 2.
        sex = user.getSex() == 1 ? 1 : 2;
        tv_sex.setText(sex == 1 ? "男" : "女");
        serviceAdapter = new ServiceAdapter(this, tags);
        gv_service.setAdapter(serviceAdapter);
        otherImgAdp = new OtherImgAdp(this, otherFiles);
        // Four certificate thumbnails per row.
        rv_other.setLayoutManager(new GridLayoutManager(this, 4));
        rv_other.setAdapter(otherImgAdp);
        abulmCameraDialog = new AbulmCameraDialog(this);
        // A finished recording is uploaded at once with T_VOICE, whatever target holds, so it
        // never lands in a picture slot.
        voiceRecorder = new VoiceRecorder(this, new VoiceRecorder.Recorded() {
            @Override
            public void recorded(File file, int seconds) {
                voiceTime = seconds;
                upload(T_VOICE, file);
            }
        });
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(this);
        sfzsc_iv.setOnClickListener(this);
        sfzzm_iv.setOnClickListener(this);
        sfzfm_iv.setOnClickListener(this);
        sex_rel.setOnClickListener(this);
        tv_man.setOnClickListener(this);
        tv_woman.setOnClickListener(this);
        to_voice_tv.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        serviceAdapter.setLisenter(new ServiceAdapter.AndStrins() {
            @Override
            public void adstring(List<String> ids) {
                // Keeps the adapter's latest list as it is; duplicates are dropped only at commit.
                lableIds = ids;
            }
        });
        otherImgAdp.setOnClick(new OtherImgAdp.OnClick() {
            @Override
            public void onclick() {
                // OtherImgAdp reports its add tap here, so the next picture goes to the
                // certificates even after an identity slot was used.
                target = T_OTHER;
            }
        });
        // 1: camera (the picture comes back as a BitmapEvent), 2: album (request code 2), 3: cancel
        abulmCameraDialog.setOnItemClickListener(new AbulmCameraDialog.OnItemClickListener() {
            @Override
            public void onItemListener(int which) {
                if (which == 1) {
                    // The camera picture returns through the EventBus handler getphoto, not
                    // through onActivityResult.
                    startActivity(new Intent(mContext, CameraActivity.class));
                } else if (which == 2) {
                    // The album is opened through OtherImgAdp even for the identity slots; target,
                    // not who opened the album, decides where the picture goes.
                    otherImgAdp.initPhoto();
                }
                abulmCameraDialog.dismiss();
            }
        });
    }

    @Override
    public void logicStart() {
        // Loads the label choices; the answer arrives in showTServiceType.
        getPresenter().LoadAllTag(this, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btLeft:
                finish();
                break;
            case R.id.sfzsc_iv:
                target = T_SC;
                abulmCameraDialog.showDialog();
                break;
            case R.id.sfzzm_iv:
                target = T_ZM;
                abulmCameraDialog.showDialog();
                break;
            case R.id.sfzfm_iv:
                target = T_FM;
                abulmCameraDialog.showDialog();
                break;
            case R.id.sex_rel:
                // Each tap on the row opens the sex picker when it is hidden and hides it when it
                // is shown.
                rl_sqds_sex.setVisibility(rl_sqds_sex.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_man:
            case R.id.tv_woman:
                // Both options share one branch: tv_man gives 1, tv_woman gives 2, and the picker
                // closes.
                sex = v.getId() == R.id.tv_man ? 1 : 2;
                tv_sex.setText(sex == 1 ? "男" : "女");
                rl_sqds_sex.setVisibility(View.GONE);
                break;
            case R.id.to_voice_tv:
                voiceRecorder.show();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    /**
     * Sends whatever is set, with no checks of its own: an empty name, or a slot that was never
     * uploaded, goes as an empty string.
     */
    private void commit() {
        String name = et_name.getText().toString().trim();
        // Labels as in TagAty: distinct ids joined by commas, e.g. "3,7".
        List<String> ids = new ArrayList<>();
        for (String id : lableIds) {
            // contains keeps the first occurrence in order, so ["7","3","7"] becomes ["7","3"] and
            // is sent as "7,3".
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        List<String> others = new ArrayList<>();
        for (File f : otherFiles) {
            // A certificate whose upload has not succeeded has no address yet and is skipped; the
            // uploaded ones keep their grid order.
            if (otherUrls.containsKey(f)) {
                others.add(otherUrls.get(f));
            }
        }
        // Pictures go as JSON arrays of addresses, as CertificateAty sends its certificates.
        getPresenter().LoadResult(mContext, SPUtils.getUser(getApplication()).getUid(), name,
                SPUtils.getUser(getApplication()).getHeadPic(), et_profile.getText().toString(), sex,
                TextUtils.join(",", ids), jsonArray(sc, zm, fm), jsonArray(others.toArray(new String[0])),
                et_mobile.getText().toString().trim(), voice, TextUtils.isEmpty(voice) ? 0 : 1,
                is_open_swb.isChecked() ? 1 : 0, voiceTime);
    }

    /**
     * Wraps each item in quotes as it is and separates them with commas: ("a","b") gives
     * ["a","b"], and no items give [].
     */
    private static String jsonArray(String... items) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.length; i++) {
            sb.append(i == 0 ? "\"" : ",\"").append(items[i]).append("\"");
        }
        return sb.append("]").toString();
    }

    /**
     * The preview is chosen by target at the moment of picking, and the same value goes to upload
     * so the address lands in the matching field.
     */
    private void onPicked(File file) {
        switch (target) {
            case T_SC:
                Glide.with(this).load(file).into(sfzsc_iv);
                break;
            case T_ZM:
                Glide.with(this).load(file).into(sfzzm_iv);
                break;
            case T_FM:
                Glide.with(this).load(file).into(sfzfm_iv);
                break;
            default:
                // A certificate appears in the grid before its upload finishes; commit includes it
                // only once its address is stored.
                otherFiles.add(file);
                otherImgAdp.notifyDataSetChanged();
                break;
        }
        // target is passed by value, so tapping another slot while this upload runs does not
        // redirect its result.
        upload(target, file);
    }

    private void upload(final int to, final File file) {
        // Each pick starts its own upload; LoadingAction runs when it is subscribed, and
        // onComplete hides the loading again.
        KtApis.INSTANCE.UpImg(file)
                .doOnSubscribe(new LoadingAction(this))
                .subscribe(new BaseObser<Response<ImgBean>>(this) {
                    @Override
                    public void httpSuccess(Response<ImgBean> response) {
                        // A second upload for the same identity slot replaces the stored address,
                        // so the last success wins.
                        String url = response.body().getData().getFile();
                        switch (to) {
                            case T_SC:
                                sc = url;
                                sfzsc_tv.setText("已上传");
                                break;
                            case T_ZM:
                                zm = url;
                                sfzzm_tv.setText("已上传");
                                break;
                            case T_FM:
                                fm = url;
                                sfzfm_tv.setText("已上传");
                                break;
                            case T_OTHER:
                                // File.equals compares paths, so the same path picked twice shares
                                // one address entry.
                                otherUrls.put(file, url);
                                break;
                            case T_VOICE:
                                voice = url;
                                // voiceTime was set when recording ended, so 12 seconds shows
                                // 已录制12秒.
                                to_voice_tv.setText("已录制" + voiceTime + "秒");
                                break;
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Hides the loading shown by LoadingAction once this upload's stream
                        // completes.
                        LoadingUtils.hide();
                    }
                });
    }

    /**
     * CameraActivity posts its picture as a sticky BitmapEvent before it closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getphoto(BitmapEvent event) {
        try {
            // The bitmap is first written to a file, so camera and album pictures take the same
            // onPicked path; a failed write only logs and shows a toast.
            onPicked(FileUtils.INSTANCE.createImageFile(event.getBitmap(), this));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showCenterTextToast(mContext, "图片保存失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OtherImgAdp.initPhoto starts the album with request code 2.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Only the first selected path is used, even when several come back.
            ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
            onPicked(new File(paths.get(0)));
        }
    }

    @Override
    public void showTServiceType(List<AllItemTagBean.DataBean> dataBeans) {
        // Cleared and refilled in place because serviceAdapter holds this same list object.
        tags.clear();
        tags.addAll(dataBeans);
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(BeTeacherBean bean) {
        // A successful submit shows the waiting-for-review toast and closes the form.
        ToastUtil.showCenterTextToast(mContext, "提交成功，请等待审核");
        finish();
    }

    @NotNull
    @Override
    public BeTeachersPersenter createPresenter() {
        return new BeTeachersPersenter();
    }

    @NotNull
    @Override
    public BeTeachersView bindView() {
        return this;
    }
}
