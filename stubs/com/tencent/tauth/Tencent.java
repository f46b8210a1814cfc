// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent), a sign-in and sharing service that no registry serves.
// There is no QQ here: login answers at once through the listener with a local stand-in identity of this device
// (an openid kept in the app's preferences, a fresh access token and its expiry), and sharing answers onComplete.
// No screen of its own is started, so no activity result is ever its own.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static final long EXPIRES_IN = 90L * 24 * 3600;

    private final String appId;
    private final Context context;
    private String openId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** The stand-in starts no screen, so no result belongs to it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    /** Signs in as this device's stand-in identity and answers its openid, token and expiry. */
    public int login(Activity activity, String scope, final IUiListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("qq_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("openid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("openid", id).apply();
        }
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        setOpenId(id);
        setAccessToken(token, String.valueOf(EXPIRES_IN));
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0).put("msg", "").put("openid", id).put("access_token", token)
                    .put("expires_in", String.valueOf(EXPIRES_IN)).put("pf", "openmobile_android");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
        return 0;
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
        expiresAt = 0;
    }

    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
        expiresAt = expiresIn == null ? 0 : System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public QQToken getQQToken() {
        return new QQToken(appId, openId, accessToken);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerShared(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerShared(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerShared(listener);
    }

    private static void answerShared(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onComplete(new JSONObject().put("ret", 0));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
