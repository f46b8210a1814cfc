/*
 * Collects a refund request for one order: a reason, an amount and two to nine proof pictures,
 * which it then submits through RefundPresenter. Pictures arrive in two ways: as a BitmapEvent
 * over EventBus, which is saved to a file first, or as a path returned to onActivityResult. Each
 * file is appended to stirngs, shown in the grid and uploaded at once. Each upload answer reaches
 * showUpImgString, which records the returned URL in upUrls under that file. The submit click
 * joins the URLs of uploaded files with commas and sends them with the user id, order id, amount
 * and reason; showResult then closes the screen.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.ImgListAdapter;
import shopping.hlhj.com.multiear.bean.BitmapEvent;
import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.presenter.RefundPresenter;
import shopping.hlhj.com.multiear.tools.FileUtils;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.RefundView;

@SuppressWarnings("All")
public class RefundActivity extends BaseActivity<RefundView, RefundPresenter> implements RefundView {

    /**
     * Request code that onActivityResult checks; the picture picker must be started with this
     * value for its paths to be picked up.
     */
    public static final int TAKE_PHOTO = 2;

    private TextView refund_tv_btn, tvTittle;
    private EditText refund_et_money, refund_et_content;
    private RecyclerView refund_imglist;
    /**
     * Picture files in the order they were added. The same list object is given to ImgListAdapter,
     * so the grid shows additions once notifyDataSetChanged is called.
     */
    private List<File> stirngs;
    /**
     * URLs sent with the request, rebuilt from upUrls on every submit click.
     */
    private List<String> imgStrings;
    // Each picture's uploaded URL, once its upload has answered. imgStrings is filled from it, in
    // the pictures' order, when the request is sent.
    private Map<File, String> upUrls = new HashMap<>();
    private ImgListAdapter imgListAdapter;
    /**
     * Buffer for the comma-joined URL list, reused across clicks; it is emptied before each submit
     * so earlier attempts do not carry over.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private String order_id;
    private ImageView btLeft;
    private TextView tv_progress;
    private LinearLayout ll_progress;
    private TextView tv_attention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets getImg receive BitmapEvent posts; the unregister in onDestroy pairs
        // with it so the bus stops delivering to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        tvTittle.setText("申请退款");
        tv_attention.setText("退款注意事项：\n" +
                "1、涉及淫秽、侮辱、恐吓等恶意骚扰订单，无论订单完成与否，多耳平台均不予以退款；\n" +
                "2、感觉导师没有帮到自己，没有给自己提供有效的解决方案；\n" +
                "3、因用户个人原因没有回复，或者在与导师约定的时间内继续进行倾诉的；\n" +
                "4、退款理由需真实，平台审核后，退款资金会原路返回；"
        );
        // order_id and the prefilled amount come from the launching Intent; if there is no money
        // extra the amount field stays blank, and the submit check rejects it.
        order_id = getIntent().getStringExtra("order_id");
        refund_et_money.setText(getIntent().getStringExtra("money"));
        stirngs = new ArrayList<>();
        imgStrings = new ArrayList<>();
        imgListAdapter = new ImgListAdapter(this, stirngs);
        // Three pictures per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        refund_imglist.setLayoutManager(layoutManager);
        refund_imglist.setAdapter(imgListAdapter);
        imgListAdapter.setDelImgListener(new ImgListAdapter.DelImg() {
            @Override
            public void delImg(int pos) {
                // After a delete, drops the URLs of files that are no longer in stirngs, so a
                // removed picture's upload is not sent; pos itself is not used.
                upUrls.keySet().retainAll(stirngs);
            }
        });
    }

    @NotNull
    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter();
    }

    @Override
    public void initView() {
        refund_tv_btn = (TextView) findViewById(R.id.refund_tv_btn);
        refund_et_money = (EditText) findViewById(R.id.refund_et_money);
        refund_et_content = (EditText) findViewById(R.id.refund_et_content);
        refund_imglist = (RecyclerView) findViewById(R.id.refund_imglist);
        btLeft = (ImageView) findViewById(R.id.btLeft);
        tvTittle = findViewById(R.id.tvTittle);
        tv_progress = findViewById(R.id.tv_progress);
        ll_progress = findViewById(R.id.ll_progress);
        tv_attention = findViewById(R.id.tv_attention);
    }

    // 收到图片后保存为文件并上传
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getImg(BitmapEvent lookpicevent) {
        // Runs on whichever thread posted the event and updates views, so posts need to come from
        // the UI thread. If saving the bitmap throws, nothing is added or uploaded.
        try {
            FileUtils utils = FileUtils.INSTANCE;
            File file = utils.createImageFile(lookpicevent.getBitmap(), this);
            stirngs.add(file);
            imgListAdapter.notifyDataSetChanged();
            getPresenter().LoadUpImgString(this, file);
            // The progress row stays visible until showUpImgString handles an upload answer.
            ll_progress.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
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

        refund_tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is checked before the amount, so when both are empty only the reason
                // toast appears.
                if (refund_et_content.getText().toString() != null &&
                        !"".equals(refund_et_content.getText().toString())) {
                    if (refund_et_money.getText().toString() != null &&
                            !"".equals(refund_et_money.getText().toString())) {
                        // Only pictures whose upload has answered are counted, in the grid's
                        // order. For example, with three pictures of which two have answered, this
                        // gives two URLs, and that passes the 2 to 9 rule.
                        imgStrings.clear();
                        for (File file : stirngs) {
                            if (upUrls.containsKey(file)) imgStrings.add(upUrls.get(file));
                        }
                        if (imgStrings != null && imgStrings.size() >= 2 && imgStrings.size() <= 9) {
                            stringBuffer.setLength(0);
                            for (int i = 0; i < imgStrings.size(); i++) {
                                stringBuffer.append(imgStrings.get(i)).append(",");
                            }
                            // Removes the trailing comma: URLs u1 and u2 build "u1,u2," and become
                            // "u1,u2". The size check above ensures there is a character to
                            // remove.
                            String substring = stringBuffer.substring(0, stringBuffer.toString().length() - 1);
                            // The uid comes from the stored user; the amount and reason are sent
                            // as typed.
                            getPresenter().LoadResult(RefundActivity.this, SPUtils.getUser(getApplication()).getUid(),
                                    order_id, refund_et_money.getText().toString(),
                                    refund_et_content.getText().toString(), substring.toString());
                        } else {
                            Toast.makeText(RefundActivity.this, "图片至少上传两张，至多上传九张", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(RefundActivity.this, "输入退款金额", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RefundActivity.this, "输入退款原因", Toast.LENGTH_SHORT).show();
                }
            }
        });

        refund_et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Shows the reason's current character count. etProTitle is set by
                    // RefundActivity_ViewBinding, not by initView.
                    etProTitle.setText(s.length() + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @BindView(R.id.etProTitle)
    TextView etProTitle;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so no file is added.
        if (resultCode != RESULT_OK) { // RESULT_OK = -1
            return;
        }
        if (requestCode == TAKE_PHOTO) {
            // Only the first returned path is used; the extras must hold a non-empty list under
            // this key.
            List<String> paths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            File file = new File(paths.get(0).toString());
            stirngs.add(file);
            imgListAdapter.notifyDataSetChanged();
            getPresenter().LoadUpImgString(this, file);
            ll_progress.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected int getContentId() {
        return R.layout.aty_refund;
    }

    @Override
    public void logicStart() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showResult(String result) {
        // Shows the server's message and closes the screen whatever the message says.
        Toast.makeText(this, result.toString(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showUpImgString(ImgBean result, File file) {
        Toast.makeText(this, result.getMsg().toString(), Toast.LENGTH_SHORT).show();
        // The URL is stored under the File that was uploaded, so each URL stays matched to its
        // picture at submit time even if answers arrive in a different order. Every answer hides
        // the progress row.
        upUrls.put(file, result.getData().getFile());
        ll_progress.setVisibility(View.GONE);
    }

    @NotNull
    @Override
    public RefundView bindView() {
        return this;
    }
}
