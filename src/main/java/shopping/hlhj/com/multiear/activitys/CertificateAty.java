/*
 * Lets a user view, add and submit certificate images. On start it asks the presenter for the
 * user's current certificates and status, and loadCert fills both the shown list and the submit
 * list from that reply. New images come either from a photo picker result or from a BitmapEvent
 * posted on EventBus. Each one is shown in the three-column grid at once and uploaded with OkGo,
 * and on success its server path is appended to upImgList. The commit button turns upImgList into
 * a JSON string array and sends it with the switch value, unless the loaded status is 0.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.CertificateAdapter;
import shopping.hlhj.com.multiear.bean.BitmapEvent;
import shopping.hlhj.com.multiear.bean.CertificateBean;
import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.bean.TeacherGetCertBean;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.presenter.CertificatePresenter;
import shopping.hlhj.com.multiear.tools.FileUtils;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.CertificateView;

public class CertificateAty extends BaseActivity<CertificateView, CertificatePresenter> implements CertificateView {

    public static final int TAKE_PHOTO = 2;
    private TextView tvTittel;

    /**
     * Paths shown in the grid; it is handed to the adapter in initData, and every change here is
     * followed by notifyDataSetChanged.
     */
    private List<String> imgList;
    private CertificateAdapter certificateAdapter;
    private TextView btn_commit;
    private ImageView btLeft ;

    private RecyclerView certificate_recy;
    /**
     * Server paths from successful uploads plus the certificates loaded in loadCert; this list,
     * not imgList, is what the commit sends.
     */
    private List<String> upImgList = new ArrayList<>();
    @BindView(R.id.is_open_wb)
    SwitchButton is_open_wb;
    /**
     * 1 while the switch is on and 0 while it is off; it is passed to teacherIdentity on commit.
     */
    private int is_open = 0;
    private TextView tv_progress;
    private LinearLayout ll_progress;
    private StringBuffer sb = new StringBuffer();//组合上传的图片数组
    /**
     * Certificate status from loadCert. It stays 0 until that reply arrives, and while it is 0 the
     * commit button only shows a toast.
     */
    private int stutas = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so getphoto receives BitmapEvents only while
        // this activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The views used here are looked up in initView, so initView must already have run or
        // these calls throw NullPointerException.
        tvTittel.setText("资质证书/编辑资质证书");
        imgList = new ArrayList<>();
        ll_progress.setVisibility(View.GONE);
        certificateAdapter = new CertificateAdapter(this, imgList);
        GridLayoutManager manager = new GridLayoutManager(this,3);
        certificate_recy.setLayoutManager(manager);
        certificate_recy.setAdapter(certificateAdapter);
    }

    @NotNull
    @Override
    public CertificatePresenter createPresenter() {
        return new CertificatePresenter();
    }

    @Override
    public void initView() {
        btLeft = (ImageView) findViewById(R.id.bt_left);
        certificate_recy = (RecyclerView) findViewById(R.id.certificate_recy);
        tvTittel = (TextView) findViewById(R.id.tv_tittel);
        btn_commit = (TextView) findViewById(R.id.btn_commit);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        ll_progress = (LinearLayout) findViewById(R.id.ll_progress);
    }

    @Override
    public void logicStart() {
        // The reply comes back through loadCert, which sets both image lists and the status.
        getPresenter().teacherGetCert(this, SPUtils.getUser(getApplication()).getUid());

    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        is_open_wb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    is_open = 1;
                }else {
                    is_open = 0;
                }
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Status 0 means the materials are still under review, so the click stops here
                // without sending anything.
                if (stutas == 0){
                    ToastUtil.showCenterTextToast(mContext,"资料审核中");
                    return;
                }
                // sb is a field reused on every click; clearing it keeps paths from earlier clicks
                // out of the new array.
                sb.setLength(0);
                for (int i = 0; i < upImgList.size(); i++) {
                    sb.append("\"").append(upImgList.get(i).toString()).append("\",");
                }
                // drop the trailing comma, if any
                String s = sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
                StringBuffer sbd = new StringBuffer();
                // Example: upImgList ["a.jpg","b.jpg"] fills the buffer with "a.jpg","b.jpg", then
                // trimming and wrapping give ["a.jpg","b.jpg"]. An empty list gives [].
                sbd.append("[").append(s).append("]");
                String s1 = sbd.toString();
                Log.e("zy", "资质证书数组：" + s1);
                getPresenter().teacherIdentity(CertificateAty.this, SPUtils.getUser(getApplication()).getUid(), is_open, s1);
            }
        });

    }

    @Override
    public void showCertificateList(CertificateBean certificateBean) {

    }

    public void UpImg(File file) {
        // Posts the image as the form field "file" to Constans.UpImg; the response is read in the
        // callbacks below.
        OkGo.<String>post(Constans.UpImg)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        JSONObject jsonObject = JSON.parseObject(body);
                        // Only code 0 counts as success, and the server message is shown either
                        // way. On success the body is parsed again with Gson to reach data.file.
                        if (jsonObject.getInteger("code") == 0) {
                            Toast.makeText(CertificateAty.this, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                            ImgBean imgBean = new Gson().fromJson(body, ImgBean.class);
                            upImgList.add(imgBean.getData().getFile().toString());
                        } else {
                            Toast.makeText(CertificateAty.this, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                        }
                        // Hidden after every parsed response so the progress row does not stay on
                        // screen.
                        ll_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(CertificateAty.this, "上传失败", Toast.LENGTH_SHORT).show();
                        ll_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // fraction runs from 0 to 1 and the int cast truncates, so 0.456 shows as
                        // 45%.
                        tv_progress.setText("上传进度"+ (int) (progress.fraction * 100) + "%");
                        Log.e("zy", (progress.fraction * 100) + "%");
                    }
                });
    }

    @Override
    public void showSetResult(String msg) {
        Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the TAKE_PHOTO request is handled. Only the first returned path is
        // used.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == TAKE_PHOTO) {
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    File f = new File(resultPaths.get(0).toString());
                    imgList.add(resultPaths.get(0).toString());
                    certificateAdapter.notifyDataSetChanged();
                    UpImg(f);
                    // Shown after the upload is started; both UpImg callbacks hide it again.
                    ll_progress.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @NotNull
    @Override
    public CertificateView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_certificate;
    }


    /**
     * POSTING runs this on the poster's thread. Because it changes views and the adapter, the
     * event has to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void  getphoto(BitmapEvent event){
        try {
            // If the bitmap cannot be written, the user is told, and nothing is added or uploaded.
            File file=FileUtils.INSTANCE.createImageFile(event.getBitmap(),this);
            imgList.add(file.toString());
            certificateAdapter.notifyDataSetChanged();
            UpImg(file);
            ll_progress.setVisibility(View.VISIBLE);

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadCert(TeacherGetCertBean.DataBean dataBean) {
        // Both lists are replaced by the server's certificates, so a later commit resends the
        // existing certificates together with newly uploaded ones.
        imgList.clear();
        upImgList.clear();
        imgList.addAll(dataBean.getTeacher_cert().getCertifications());
        upImgList.addAll(dataBean.getTeacher_cert().getCertifications());

        certificateAdapter.notifyDataSetChanged();

        stutas = dataBean.getTeacher_cert().getStatus();
        // Status 0 only changes the button label here; the click handler does the blocking.
        if (stutas == 0){
            btn_commit.setText("审核中");
        }

    }
}
