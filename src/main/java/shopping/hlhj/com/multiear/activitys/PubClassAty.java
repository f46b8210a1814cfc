/*
 * Screen for publishing either an image-and-text post (intent extra "type" = "1") or a video class
 * (type "2") with a title, body text, category and media. The presenter first sends the category
 * list to showPublishType, which fills the dropdown and preselects the first category. An image
 * comes from the photo popup's album or camera result or from a SaveEvent on the EventBus. It is
 * uploaded through the presenter, and the returned URL arrives in getImg(ImgBean); a picked video
 * is uploaded here with OkGo and its URL kept in videofile. Publishing sends the stored URLs and
 * form fields to the presenter, whose result callbacks post a refresh event and close the screen.
 */
package shopping.hlhj.com.multiear.activitys;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.MyPopAdapter;
import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean;
import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.custom.ChoosePhotoPop;
import shopping.hlhj.com.multiear.custom.LoadingDialog;
import shopping.hlhj.com.multiear.javabeans.RefreshEvent1;
import shopping.hlhj.com.multiear.javabeans.RefreshEvent2;
import shopping.hlhj.com.multiear.javabeans.SaveEvent;
import shopping.hlhj.com.multiear.layout.LiveVideoPlayer;
import shopping.hlhj.com.multiear.layout.SimpleVideoCallBack;
import shopping.hlhj.com.multiear.presenter.PubClassPresenter;
import shopping.hlhj.com.multiear.tools.FileUtils;
import shopping.hlhj.com.multiear.tools.MyGlideEngin;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.PubClassView;

public class PubClassAty extends BaseActivity<PubClassView, PubClassPresenter> implements PubClassView, ChoosePhotoPop.OnVieoSeleListener {
    private ImageView btLeft;
    private TextView tvTittle;
    private EditText etTittle;
    private TextView tvfabu;
    private View btUpImg;
    private EditText edit_contetn;
    private ImageView imgThumb;
    private View btVideo;
    private RelativeLayout btPlay;
    private View tv1,tv2;
    private TextView tv_progress;
    private LinearLayout ll_progress;
    private ImageView itemVideo;
    private View father;
    private ChoosePhotoPop choosePhotoPop;
    /**
     * Read once from the intent in initData; every later branch compares it with "1" or "2", so it
     * must be present.
     */
    private String type;//1 图文发布 ，2 视频发布
    private LoadingDialog dialog;
    /**
     * Server URL of the uploaded video, not a local path; set by PubClass or getImg, played by
     * btPlay, and required before a video class can be published.
     */
    private String videofile;
    /**
     * URL returned by the image upload for an image-and-text post, sent as the post's image on
     * publish.
     */
    private String imgUrl;
    private TextView tvitem;
    private LiveVideoPlayer videoPlayer;
    private final int REQUEST_VIDEO_CODE = 1;
    private final int TAKE_PHOTO = 2;
    /**
     * Tells getImg whether an upload result is a cover image (true) or a video (false); set to
     * true on each image pick and false when a video is picked.
     */
    private boolean isImgBg=true;//图片

    /**
     * Id of the chosen category; defaults to the first entry in showPublishType and changes when a
     * dropdown row is tapped.
     */
    private int cate_id;
    /**
     * Parallel lists: typelistStrs holds each category's name at the same index as its bean in
     * typelist, so one adapter position indexes both.
     */
    private List<ArticleAdMoodTypeBean.DataBean> typelist;
    private List<String> typelistStrs;
    private RecyclerView listview;
    private MyPopAdapter myPopAdapter;
    private PopupWindow popupWindow;
    /**
     * URL of the uploaded cover image for a video class, filled by getImg when type is "2" and
     * isImgBg is true.
     */
    private String cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens, keeping the focused
        // field visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the SaveEvent subscriber gets bitmaps
        // only while this screen exists.
        EventBus.getDefault().register(this);
        btUpImg = findViewById(R.id.btUpImg);
        father = findViewById(R.id.father);
        edit_contetn = findViewById(R.id.edit_contetn);
        imgThumb = findViewById(R.id.itemThumb);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        btVideo = findViewById(R.id.btVideo);
        itemVideo = findViewById(R.id.itemVideo);
        btLeft = findViewById(R.id.btLeft);
        tvTittle = findViewById(R.id.tvTittle);
        tvfabu = findViewById(R.id.tvfabu);
        etTittle = findViewById(R.id.etTittle);
        tvitem = findViewById(R.id.tvitem);
        btPlay = findViewById(R.id.btPlay);
        videoPlayer = findViewById(R.id.videoPlayer);
        ll_progress = findViewById(R.id.ll_progress);
        tv_progress = findViewById(R.id.tv_progress);
        dialog = new LoadingDialog(this);
        choosePhotoPop = new ChoosePhotoPop(PubClassAty.this, PubClassAty.this);
        // Restores full window opacity whenever the photo popup closes, undoing the 0.7 dimming
        // applied when it is shown.
        choosePhotoPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * initData must have run first: the dropdown handlers use myPopAdapter and popupWindow, which
     * are created there and in initPop.
     */
    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btUpImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the photo chooser centred over the root view and dims the window; the
                // dismiss listener set in initView undoes the dimming.
                choosePhotoPop.showAtLocation(father, Gravity.CENTER, 0, 0);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.7f;
                getWindow().setAttributes(params);
            }
        });
        btVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system picker for videos in external media; the choice comes back to
                // onActivityResult under REQUEST_VIDEO_CODE.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                startActivityForResult(intent, REQUEST_VIDEO_CODE);
            }
        });
        tvitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();//这行是隐藏popupWindow
                } else {
                    popupWindow.showAsDropDown(tvitem);//这行是显示popupWindow的代码
                }
            }
        });

        myPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped position indexes typelist directly, which lines up because
                // typelistStrs was filled in the same order.
                cate_id = typelist.get(position).getId();
                tvitem.setText(typelist.get(position).getCate_name());
                popupWindow.dismiss();
            }
        });
        tvfabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty title stops publishing with a toast. For type "1" the image URL stored
                // by getImg is sent as is; for type "2" only the video URL is checked before the
                // cover and video are sent.
                if (etTittle.getText().toString() != null && !"".equals(etTittle.getText().toString())) {
                    if (type.equals("1")) {
                        getPresenter().LoadPubResult(PubClassAty.this, SPUtils.getUser(getApplication()).getUid(), cate_id, etTittle.getText().toString(), edit_contetn.getText().toString(), imgUrl);
                    } else if (type.equals("2")) {
                        if (videofile != null && !"".equals(videofile)) {
                            getPresenter().LoadClassPub(PubClassAty.this, SPUtils.getUser(getApplication()).getUid(), cate_id, etTittle.getText().toString(), edit_contetn.getText().toString(), cover, videofile);
                        } else {
                            Toast.makeText(PubClassAty.this, "请添加公开课视频", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(PubClassAty.this, "添加标题才能发布", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.setVisibility(View.VISIBLE);
                btPlay.setVisibility(View.GONE);
                // Plays the uploaded video's URL; when playback finishes, the callback hides the
                // player and brings back the play button so it can be started again.
                videoPlayer.setUp(videofile, false, "");
                videoPlayer.startPlayLogic();
                videoPlayer.setVideoAllCallBack(new SimpleVideoCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        videoPlayer.setVisibility(View.GONE);
                        btPlay.setVisibility(View.VISIBLE);
                    }
                });

            }
        });

    }

    /**
     * Uploads the picked video with OkGo as a multipart field named "file" to the endpoint also
     * used for images, bypassing the presenter. The reply is parsed twice: fastjson reads code and
     * msg, Gson maps it to ImgBean for the file URL. Code 0 stores the URL and reveals the play
     * button; in every outcome the progress row is hidden.
     */
    public void PubClass(File file) {
        OkGo.<String>post(Constans.UpImg)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        JSONObject jsonObject = JSON.parseObject(s);
                        if (jsonObject.getInteger("code") == 0) {
                            Toast.makeText(PubClassAty.this, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                            Gson gson = new Gson();
                            ImgBean imgBean = gson.fromJson(s, ImgBean.class);
                            videofile = imgBean.getData().getFile().toString();
                            btPlay.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(PubClassAty.this, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                        }
                        ll_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ll_progress.setVisibility(View.GONE);
                        Toast.makeText(PubClassAty.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // fraction runs from 0 to 1 and is truncated to a whole percent, e.g.
                        // 0.456 shows as 45%.
                        tv_progress.setText("上传进度" + (int) (progress.fraction * 100) + "%");
                    }
                });

    }

    @Override
    public void logicStart() {
        // Requests the category list; the presenter answers through showPublishType.
        getPresenter().showType(this);
    }

    @NotNull
    @Override
    public PubClassPresenter createPresenter() {
        return new PubClassPresenter();
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_pub_class;
    }

    @Override
    protected void initData() {
        tvTittle.setVisibility(View.GONE);
        tvfabu.setVisibility(View.VISIBLE);
        ll_progress.setVisibility(View.GONE);
        // A missing "type" extra makes equals throw; a value other than "1" or "2" leaves btVideo
        // as the layout defines it.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            btVideo.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            btVideo.setVisibility(View.VISIBLE);
        }
        // The lists and adapter are created here so initPop can bind the adapter and
        // showPublishType can fill them later.
        typelist = new ArrayList<>();
        typelistStrs = new ArrayList<>();
        myPopAdapter = new MyPopAdapter(typelistStrs);
        initPop();
    }


    /**
     * Receives a bitmap posted on the EventBus, on the posting thread since the mode is POSTING.
     * The bitmap is written to a file, shown as the thumbnail and uploaded through the presenter,
     * and the loading dialog stays up until getImg(ImgBean) dismisses it. If the file cannot be
     * written, a toast reports it and nothing is uploaded.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getImg(SaveEvent event) {
        try {
            File ImgFile = FileUtils.INSTANCE.createImageFile(event.getBitMap(), this);
            Glide.with(this).load(ImgFile).into(imgThumb);
            tv1.setVisibility(View.GONE);

            getPresenter().LoadImg(PubClassAty.this, ImgFile);

            isImgBg=true;

            choosePhotoPop.dismiss();
            dialog.show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(PubClassAty.this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Called by ChoosePhotoPop through OnVieoSeleListener. Opens the EasyPhotos album with its
     * camera option, limited to one item, once both CAMERA and RECORD_AUDIO are granted; otherwise
     * it asks for them first.
     */
    @Override
    public void onClick() {
        RxPermissions rxPermissions = new RxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.CAMERA) && rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            EasyPhotos.createAlbum(this, true, new MyGlideEngin())
                    .setCount(1)
                    .setFileProviderAuthority("shopping.hlhj.com.multiear.cameraProvider")
                    .start(TAKE_PHOTO);
        } else {
            // RxPermissions emits one Boolean that is true only when every requested permission is
            // granted; on a refusal nothing opens.
            rxPermissions
                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                EasyPhotos.createAlbum(PubClassAty.this, true, new MyGlideEngin())
                                        .setCount(1)
                                        .setFileProviderAuthority("shopping.hlhj.com.multiear.cameraProvider")
                                        .start(TAKE_PHOTO);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_VIDEO_CODE:
                    Uri uri = data.getData();
                    ContentResolver mResolver = getContentResolver();
                    // Reads the picked video's row to get its file path from the DATA column,
                    // which is then shown as the preview and uploaded.
                    Cursor mCursor = mResolver.query(uri, null, null, null, null);
                    if (mCursor.moveToFirst()) {
                        String videoName = mCursor.getString(1);
                        int fileSize = mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                        long videoSize = mCursor.getLong(fileSize);
                        String pathIndex = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        File file = new File(pathIndex);
                        Glide.with(this).load(pathIndex).into(itemVideo);
                        // Marks the pending upload as a video before PubClass starts it, then
                        // shows the progress row that uploadProgress updates.
                        isImgBg = false;
                        PubClass(file);
                        tv2.setVisibility(View.GONE);
                        ll_progress.setVisibility(View.VISIBLE);
                    }
                    mCursor.close();
                    break;

                case TAKE_PHOTO:
                    // With setCount(1) only the first returned path is used; it is shown, uploaded
                    // through the presenter, and the dialog waits for getImg(ImgBean).
                    ArrayList<String> path = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                    File file = new File(path.get(0).toString());
                    Glide.with(this).load(file).into(imgThumb);
                    getPresenter().LoadImg(PubClassAty.this, file);
                    isImgBg = true;
                    tv1.setVisibility(View.GONE);
                    choosePhotoPop.dismiss();
                    dialog.show();
                    break;
            }
        }
    }

    /**
     * Builds the category dropdown from R.layout.poplist around the shared adapter; touches
     * outside and the dismiss text close it, and being focusable lets the back key close it too.
     */
    public void initPop() {
        final View contentview = LayoutInflater.from(PubClassAty.this).inflate(R.layout.poplist, null);
        listview = contentview.findViewById(R.id.pop_listview);
        listview.setLayoutManager(new LinearLayoutManager(PubClassAty.this, LinearLayoutManager.VERTICAL, false));
        listview.setAdapter(myPopAdapter);
        popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(contentview);
        TextView dismiss = contentview.findViewById(R.id.dismiss_tv);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }


    /**
     * Success callback for an image-and-text post: posts RefreshEvent2 for other subscribers to
     * reload, closes the dialog and finishes the screen.
     */
    @Override
    public void showPubResult(String msg) {
        Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new RefreshEvent2());
        dialog.dismiss();
        finish();
    }

    /**
     * Success callback for a video class, the same as showPubResult but posting RefreshEvent1.
     */
    @Override
    public void showClssPub(String msg) {
        Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new RefreshEvent1());
        dialog.dismiss();
        finish();
    }

    /**
     * Receives the presenter's upload result and stores its file URL by type and isImgBg: imgUrl
     * for a post, cover or videofile for a class. Both branches dismiss the loading dialog shown
     * when the upload began.
     */
    @Override
    public void getImg(ImgBean imgBean) {
        if (type.equals("1")) {
            Toast.makeText(this, imgBean.getMsg(), Toast.LENGTH_SHORT).show();
            imgUrl = imgBean.getData().getFile().toString();
            dialog.dismiss();
        } else if (type.equals("2")) {
            if (isImgBg) {
                cover = imgBean.getData().getFile().toString();
                Log.e("zy", "图片格式"+cover.toString());
            } else if (!isImgBg) {
                videofile = imgBean.getData().getFile().toString();
                Log.e("zy", "视频格式"+videofile.toString());
                btPlay.setVisibility(View.VISIBLE);

            }
            dialog.dismiss();

        }
    }

    /**
     * Appends the categories and their names to the parallel lists, refreshes the dropdown and
     * preselects the first entry as the label and cate_id. An empty list makes get(0) throw.
     */
    @Override
    public void showPublishType(List<ArticleAdMoodTypeBean.DataBean> list) {
        typelist.addAll(list);
        for (int i = 0; i < typelist.size(); i++) {
            String cateName = typelist.get(i).getCate_name();
            typelistStrs.add(cateName);

        }
        myPopAdapter.notifyDataSetChanged();
        tvitem.setText(typelist.get(0).getCate_name());
        cate_id = list.get(0).getId();
    }

    @NotNull
    @Override
    public PubClassView bindView() {
        return this;
    }
}
