/*
 * Opens a full-screen JCameraView to take a single photo once camera and storage permissions are
 * granted. onCreate binds the view with ButterKnife and then asks for the permissions; a granted
 * result calls takePhoto, which sets capture-only mode and the listeners. A captured bitmap is
 * wrapped in a BitmapEvent, posted as a sticky EventBus event, and the activity then closes. The
 * left button closes the activity without sending a result.
 */
package shopping.hlhj.com.multiear.activitys;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.BitmapEvent;

public class CameraActivity extends AppCompatActivity {

    @BindView(R.id.jcameraview)
    JCameraView jcameraview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camear);
        // Binding must come before initData, because takePhoto uses jcameraview.
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one combined result for the three permissions. takePhoto runs
        // only when that value is true.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .safeSubscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            takePhoto();
                        } else {
                            Toast.makeText(CameraActivity.this, "相机权限未打开", Toast.LENGTH_SHORT).show();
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

    //拍照
    public void takePhoto() {
        //设置提示
        jcameraview.setTip("拍照");
        // Limits the view to taking photos; recordSuccess below is left empty.
        jcameraview.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        jcameraview.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                BitmapEvent bitmapEvent = new BitmapEvent(bitmap);
                Log.e("JCameraView", "bitmap = " + bitmapEvent.toString());
                // Posting it sticky keeps the event in EventBus after this activity finishes, so a
                // subscriber that registers later still receives the bitmap.
                EventBus.getDefault().postSticky(bitmapEvent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //视频录制成功
            }
        });
        //左边按钮点击事件
        jcameraview.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                CameraActivity.this.finish();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // For request code 1, only the first grant result is checked, and an empty array counts as
        // denied; any other code goes to the default handling.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();

            } else {
                Toast.makeText(this, "相机权限未打开", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
