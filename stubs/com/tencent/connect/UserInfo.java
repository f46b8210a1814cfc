// Stand-in for the QQ open SDK (com.tencent.connect.UserInfo): answers the profile of the stand-in identity that
// Tencent.login signed in, a nickname made from its openid and an avatar image written once to the app's files.
package com.tencent.connect;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Unlike the QQ open SDK, which fetches the profile from its server, this stub asks no server: it
 * answers fixed fields, a nickname from the openid's first six characters and, in every figureurl
 * field, a local PNG file path instead of a web address.
 */
public class UserInfo {
    private final Context context;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.context = context.getApplicationContext();
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        Runnable answer;
        if (token == null || token.getOpenId() == null || token.getAccessToken() == null) {
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(100030, "not signed in"));
                }
            };
        } else {
            final JSONObject profile = new JSONObject();
            try {
                String openId = token.getOpenId();
                String avatar = avatar(openId);
                profile.put("ret", 0).put("msg", "").put("is_lost", 0)
                        .put("nickname", "QQ用户" + openId.substring(0, Math.min(6, openId.length())))
                        .put("gender", "男").put("province", "").put("level", "0")
                        .put("is_yellow_vip", "0").put("vip", "0").put("is_yellow_year_vip", "0")
                        .put("figureurl", avatar).put("figureurl_1", avatar).put("figureurl_2", avatar)
                        .put("figureurl_qq_1", avatar).put("figureurl_qq_2", avatar);
            } catch (JSONException | IOException e) {
                throw new IllegalStateException(e);
            }
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(profile);
                }
            };
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The identity's avatar: a square of a colour taken from the openid, as a PNG file path. */
    private String avatar(String openId) throws IOException {
        File file = new File(context.getFilesDir(), "qq_avatar_" + openId + ".png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF000000 | openId.hashCode());
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file.getAbsolutePath();
    }
}
