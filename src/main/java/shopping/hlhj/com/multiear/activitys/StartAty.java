/*
 * Splash screen that decides whether the app may run and where to go next. On API 23 and later,
 * onCreate requests runtime permissions, and the permission result triggers a POST to the
 * open-check endpoint; below 23 it goes straight to that POST. A response with code 0 and data 1
 * schedules login(). After three seconds login() opens LoginAty or MainActivity and finishes the
 * splash. The shared handler is cleared in onDestroy so that a pending navigation cannot fire
 * after the screen is gone.
 */
package shopping.hlhj.com.multiear.activitys;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.tools.SPUtils;

public class StartAty extends AppCompatActivity{

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_start);
        permissionList();
        Log.e("zy","id："+SPUtils.getUser(getApplication()).getUid());
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed login
        // Runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * 请求相关权限
     */
    public void permissionList() {
        if (Build.VERSION.SDK_INT >= 23) {
            // 123 is the request code that onRequestPermissionsResult matches to continue.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS, "com.android.voicemail.permission.ADD_VOICEMAIL"}, 123);

        } else
            addVisitor();
    }

    /**
     * 登录
     */
    public void login() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Routing works like this. If SPUtils.isMan is true, LoginAty opens. Otherwise a
                // non-zero cached uid opens MainActivity and a zero uid opens LoginAty. finish()
                // runs after every branch.
                if (SPUtils.isMan(StartAty.this)) {
                    startActivity(new Intent(StartAty.this, LoginAty.class));
                } else {
                    if (SPUtils.getUser(getApplication()).getUid()!=0)
                    startActivity(new Intent(StartAty.this,MainActivity.class));
                    else {
                        startActivity(new Intent(StartAty.this,LoginAty.class));
                    }
                }
                finish();
            }
        }, 3000);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Continues for request 123 whatever permissions were granted or denied.
        if (requestCode == 123) {
            addVisitor();
        } else {
            Toast.makeText(this, "需要手动设置开启权限", Toast.LENGTH_SHORT).show();
        }
    }

    //启动app时调用   开启 访问 接口
    public void addVisitor() {
        OkGo.<String>post(Constans.SYSTEM_OPEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());
                        // With code 0 and data 1 it goes on to login; with code 0 and any other
                        // data the process exits. With a non-zero code nothing happens and the
                        // splash stays on screen.
                        if (result.getInteger("code") == 0) {
                            if (result.getInteger("data") == 1) {
                                login();
                            } else {
                                System.exit(0);
                            }
                        }
                    }
                });

    }



}
