/*
 * Drives the settings screen and the flows reached from it through Robolectric against the test
 * backend, whose records live in server.store: phone, QQ and WeChat binding, passwords,
 * notification switches, cache clearing, the about pages, logout, message notifications and an
 * account freeze. Most tests reach settings through settings(), which signs in, taps the Mine tab,
 * drains the main looper and taps the gear. loginScreen() and opened() are used instead when a
 * test needs an ActivityController to pause, resume or destroy a screen. Each test clicks or taps
 * views, then checks the toast, the user record in server.store and what SPUtils keeps on the
 * device.
 */
package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotification;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.Store;
import shopping.hlhj.com.multiear.activitys.AboutAppAty;
import shopping.hlhj.com.multiear.activitys.BindPhoneAty;
import shopping.hlhj.com.multiear.activitys.LoginAty;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MessageSetActivity;
import shopping.hlhj.com.multiear.activitys.SettingPasswordAty;
import shopping.hlhj.com.multiear.activitys.UnBindthirdAty;
import shopping.hlhj.com.multiear.activitys.WebViewActivity;
import shopping.hlhj.com.multiear.tools.SPUtils;

/** The settings screen and what hangs off it, logout, message notifications and the freeze notice. */
public class SettingsJobsTest extends AppTest {

    /** Mine tab, then the gear: the settings screen. */
    private SettingsAty settings(MainActivity main) {
        // The gear icon sits on the Mine tab, so that tab is shown first.
        view(main, R.id.wd_ll).performClick();
        // Runs what the tab click posted to the main thread before the gear is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        view(main, R.id.mine_img_sz).performClick();
        // The gear click starts SettingsAty, and next hands back that running screen for the tests
        // to click on.
        return next(SettingsAty.class);
    }

    /**
     * Signs the account in with its password, then walks to settings from the main screen that
     * sign-in returns.
     */
    private SettingsAty settings(int uid, String password) {
        return settings(signIn(uid, password));
    }

    /** Waits until the app starts the screen and opens it, keeping its controller (to pause, resume or close it later). */
    private <T extends android.app.Activity> ActivityController<T> opened(Class<T> screen) {
        // A one-slot array lets the lambda below store the intent it polls for, since a lambda may
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue as it returns it, so a later
        // wait can't pick up the same start twice.
        waitFor(screen.getSimpleName() + " to start", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        // Fails at once if the app started some other screen first, instead of building the wrong
        // activity from its intent.
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        // Builds the screen from the very intent the app sent, so its extras reach it; setup()
        // takes it through create, start and resume.
        return Robolectric.buildActivity(screen, started[0]).setup();
    }

    /** The login screen of a user who signed in on this device before. */
    private ActivityController<LoginAty> loginScreen(int uid) {
        // A saved uid together with the manual-login flag makes the splash route to the login
        // screen, not straight to the main screen. Both are set before launch() so that the splash
        // reads them.
        SPUtils.getUser(app()).setUid(uid);
        SPUtils.saveIsMaual(true, app());
        launch();
        // Each round advances 500 ms and only peeks, leaving the intent queued so that opened()
        // can take it.
        waitFor("the splash", () -> {
            idleFor(500);
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        return opened(LoginAty.class);
    }

    /** A finger's tap (the switches toggle on touch, not on click). */
    private void tap(android.view.View v) {
        // Down and up at the same point (5, 5) inside the view, 50 ms apart; the 500 ms idle
        // afterwards lets the switch's handlers and any request they send run.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idleFor(500);
    }

    private Store.User user(int id) {
        // The live backend record, so tests can read what a request changed or set a field such as
        // is_frost or wx_openid before the app asks for it.
        return server.store.users.get(id);
    }

    private String text(android.app.Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** A message that another account on this device left for the user (the IM stand-in hands it over when the user connects). */
    private void messageFrom(String sender, String to, String text) {
        // Connects with a token built as imtoken-<sender>-0 and sends a private text to the given
        // id. The logout afterwards frees the IM client so the app can connect later as the
        // recipient.
        RongIMClient.getInstance().connect("imtoken-" + sender + "-0", null);
        RongIM.getInstance().sendMessage(Message.obtain(to, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)));
        RongIMClient.getInstance().logout();
    }

    @Test
    public void bindThePhone() {
        // User 10005 starts without a phone, which the first assertion on the mobile row checks.
        SettingsAty settings = settings(10005, "654321");
        assertEquals("未绑定", text(settings, R.id.tv_mobile));
        view(settings, R.id.setting_bindphone).performClick();
        BindPhoneAty bind = next(BindPhoneAty.class);
        assertEquals("绑定手机", text(bind, R.id.aty_head_tv));
        ((TextView) view(bind, R.id.bindphone_et)).setText("13900000005");
        view(bind, R.id.bindphone_sendcode).performClick();
        // The code is read straight from the backend's smsCodes map, keyed by phone number, once
        // the send request has reached it.
        waitFor("the code", () -> server.store.smsCodes.containsKey("13900000005"));
        view(bind, R.id.bindphone_tv_btn).performClick();
        // Submitting with the code field still empty is refused with a toast, and the bind screen
        // stays open for the real attempt below.
        assertEquals("请输入验证码", lastToast());
        ((TextView) view(bind, R.id.bindphone_et_code)).setText(server.store.smsCodes.get("13900000005"));
        view(bind, R.id.bindphone_tv_btn).performClick();
        // The bind screen finishing marks success. The settings row is then checked to show the
        // bound label without being reopened.
        waitFor("the binding", () -> bind.isFinishing());
        assertEquals("绑定成功", lastToast());
        assertEquals("13900000005", user(10005).mobile);
        assertEquals("已绑定", text(settings, R.id.tv_mobile));
    }

    @Test
    public void aPhoneOfAnotherAccountIsRefused() {
        // 13800000001 already belongs to user 10001; the phone login in StartJobsTest reaches uid
        // 10001 with it. So the binding must be refused even with a valid code.
        SettingsAty settings = settings(10005, "654321");
        view(settings, R.id.setting_bindphone).performClick();
        BindPhoneAty bind = next(BindPhoneAty.class);
        ((TextView) view(bind, R.id.bindphone_et)).setText("13800000001");
        view(bind, R.id.bindphone_sendcode).performClick();
        waitFor("the code", () -> server.store.smsCodes.containsKey("13800000001"));
        ((TextView) view(bind, R.id.bindphone_et_code)).setText(server.store.smsCodes.get("13800000001"));
        view(bind, R.id.bindphone_tv_btn).performClick();
        waitFor("the refusal", () -> "该手机号已绑定其他账号".equals(lastToast()));
        // After the refusal the record keeps its empty mobile and the bind screen stays open.
        assertEquals("", user(10005).mobile);
        assertFalse(bind.isFinishing());
    }

    @Test
    public void bindAndUnbindQq() {
        // Signing in through the login screen's own controller, rather than signIn, gives the test
        // the handle it needs to destroy that screen afterwards.
        ActivityController<LoginAty> login = loginScreen(10001);
        ((TextView) view(login.get(), R.id.etPwd)).setText("123456");
        view(login.get(), R.id.btLogin).performClick();
        MainActivity main = next(MainActivity.class);
        login.pause().stop().destroy(); // the finished login screen goes, as on a device (else it hears the QQ answer too)
        SettingsAty settings = settings(main);
        assertEquals("未绑定", text(settings, R.id.tv_qqbd));
        view(settings, R.id.setting_qq).performClick();
        // The QQ binding answers asynchronously, so the test waits for the label. The openid kept
        // in the app's qq preferences must then equal the one the backend stored.
        waitFor("the binding", () -> "已绑定".equals(text(settings, R.id.tv_qqbd)));
        String openId = app().getSharedPreferences("qq_standin", Context.MODE_PRIVATE).getString("openid", null);
        assertEquals(openId, user(10001).qq_openid);

        // With QQ bound, the same row now opens the unbind screen instead of starting a binding.
        view(settings, R.id.setting_qq).performClick();
        UnBindthirdAty unbind = next(UnBindthirdAty.class);
        assertTrue(text(unbind, R.id.bind_third_name).startsWith("已绑定QQ：QQ用户"));
        view(unbind, R.id.unbind_btn).performClick();
        waitFor("the unbinding", () -> unbind.isFinishing());
        assertEquals("解绑成功", lastToast());
        // Unbinding leaves an empty string in the record, not null.
        assertEquals("", user(10001).qq_openid);
        assertEquals("未绑定", text(settings, R.id.tv_qqbd));
    }

    @Test
    public void unbindWeChatThenBindingAsksWeChat() {
        // The WeChat openid is written before sign-in so that settings loads the account as bound.
        user(10001).wx_openid = "wx-open-10001";
        SettingsAty settings = settings(10001, "123456");
        assertEquals("已绑定", text(settings, R.id.tv_wxbd));
        view(settings, R.id.setting_wx).performClick();
        UnBindthirdAty unbind = next(UnBindthirdAty.class);
        assertEquals("微信解绑", text(unbind, R.id.tv_tittle));
        view(unbind, R.id.unbind_btn).performClick();
        waitFor("the unbinding", () -> unbind.isFinishing());
        assertEquals("", user(10001).wx_openid);
        assertEquals("未绑定", text(settings, R.id.tv_wxbd));
        // Once unbound, the row tries to bind. With no WeChat package installed on the Robolectric
        // device, that ends in a toast.
        view(settings, R.id.setting_wx).performClick();
        assertEquals("用户未安装微信", lastToast());
    }

    @Test
    public void setAPassword() {
        SettingsAty settings = settings(10001, "123456");
        view(settings, R.id.setting_password).performClick();
        SettingPasswordAty pwd = next(SettingPasswordAty.class);
        ((TextView) view(pwd, R.id.setting_newpassword)).setText("abcdef");
        ((TextView) view(pwd, R.id.setting_confirmpassword)).setText("abcdef");
        view(pwd, R.id.setting_password_btn).performClick();
        waitFor("the new password", () -> pwd.isFinishing());
        assertEquals("密码设置成功", lastToast());
        assertEquals("abcdef", user(10001).password);
        // The device keeps "1" as a marker that a password exists, not the password itself.
        assertEquals("1", SPUtils.getUser(app()).getPassword());
    }

    @Test
    public void passwordChecks() {
        SettingsAty settings = settings(10001, "123456");
        view(settings, R.id.setting_password).performClick();
        SettingPasswordAty pwd = next(SettingPasswordAty.class);
        TextView pass = view(pwd, R.id.setting_newpassword), confirm = view(pwd, R.id.setting_confirmpassword);
        // Each row is new password, confirmation and the toast it must raise; "12345" has 5
        // characters, one below the minimum of 6.
        String[][] cases = {{"", "", "请输入新密码"}, {"12345", "12345", "密码长度本能小于6位"},
                {"abcdef", "", "请输入确认密码"}, {"abcdef", "abcdeg", "两次密码不一致"}};
        for (String[] c : cases) {
            pass.setText(c[0]);
            confirm.setText(c[1]);
            view(pwd, R.id.setting_password_btn).performClick();
            assertEquals(c[2], lastToast());
        }
        // A second of idle time gives any request that was sent anyway a chance to land before the
        // backend password is checked as unchanged.
        idleFor(1000);
        assertEquals("123456", user(10001).password);
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void notificationSettings() {
        SettingsAty settings = settings(10001, "123456");
        view(settings, R.id.msg_set_rel).performClick();
        MessageSetActivity set = next(MessageSetActivity.class);
        // Switching new-message notifications off must reach both the backend (is_push 0) and the
        // login data kept by SPUtils; each gets its own wait, since the two may settle at
        // different times.
        tap(view(set, R.id.new_msg_sw));
        waitFor("push off", () -> user(10001).is_push == 0);
        waitFor("the stored switch", () -> SPUtils.getUser(app()).getLoginBean().getData().getIs_push() == 0);
        // The voice and vibration switches are checked on the device right after the taps, with no
        // wait for the backend.
        tap(view(set, R.id.voice_sw));
        tap(view(set, R.id.vibrate_sw));
        assertEquals(0, SPUtils.getUser(app()).getVoiceSw());
        assertEquals(0, SPUtils.getUser(app()).getVibrateSw());
    }

    @Test
    public void clearTheCache() throws IOException {
        // Writing 300 KiB (307,200 bytes) of zeros into the cache directory makes sure the size
        // label isn't 0B before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingsAty settings = settings(10001, "123456");
        String before = text(settings, R.id.tv_clearSize);
        assertNotEquals("0B", before);
        view(settings, R.id.rl_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog quotes the same size text that the settings row showed.
        assertEquals("本次为您清理" + before + "缓存", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_suer).performClick();
        // After the confirm click the label reads 0B, and the file written above must be gone.
        assertEquals("0B", text(settings, R.id.tv_clearSize));
        assertEquals("清理成功", lastToast());
        assertFalse(new File(app().getCacheDir(), "pictures.tmp").exists());
    }

    @Test
    public void aboutAndLegalTexts() {
        SettingsAty settings = settings(10001, "123456");
        view(settings, R.id.setting_aboutapp).performClick();
        AboutAppAty about = next(AboutAppAty.class);
        // rows[i] pairs with texts[i], the key of the text the backend serves for that row.
        int[] rows = {R.id.about_userprotocol, R.id.about_functional, R.id.about_cultureclause};
        String[] texts = {"agreement", "introduction", "managementClause"};
        for (int i = 0; i < rows.length; i++) {
            view(about, rows[i]).performClick();
            // Each row opens a new WebViewActivity, which loads the served text as data with a
            // base URL rather than by URL.
            WebView web = view(next(WebViewActivity.class), R.id.webview);
            waitFor("the text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertEquals(server.store.texts.get(texts[i]), shadowOf(web).getLastLoadDataWithBaseURL().data);
        }
        // The privacy policy is the exception: a bundled asset page loaded by URL.
        view(about, R.id.yszc_rel).performClick();
        WebView privacy = view(next(WebViewActivity.class), R.id.webview);
        assertEquals("file:////android_asset/yszc.html", shadowOf(privacy).getLastLoadedUrl());
        // The phone row only fills the dialer (ACTION_DIAL); nothing calls on its own.
        view(about, R.id.tv_tel).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void logout() {
        // The main screen is kept so the test can check that logout finishes it together with
        // settings.
        MainActivity main = signIn(10001, "123456");
        SettingsAty settings = settings(main);
        view(settings, R.id.exit_btn).performClick();
        next(LoginAty.class);
        assertEquals("退出成功", lastToast());
        // Logout resets login_status to 0 on the backend, clears the password marker and sets the
        // manual-login flag, which is what loginScreen() sets to reach the login screen.
        assertEquals(0, user(10001).login_status);
        assertEquals("", SPUtils.getUser(app()).getPassword());
        assertTrue(SPUtils.isMan(app()));
        assertTrue(main.isFinishing() && settings.isFinishing());
    }

    @Test
    public void anAccountWithoutPhoneOrPasswordIsSentToBindAPhone() {
        view(loginScreen(10001).get(), R.id.tv_qq).performClick(); // a new account by QQ: no phone, no password
        SettingsAty settings = settings(next(MainActivity.class));
        view(settings, R.id.exit_btn).performClick();
        // An account with neither phone nor password isn't logged out. An alert offers to bind a
        // phone instead, and its positive button opens the bind screen.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BindPhoneAty bind = next(BindPhoneAty.class);
        assertEquals("绑定手机", text(bind, R.id.aty_head_tv));
        // The uid comes from SPUtils because the QQ sign-in created an account whose id isn't
        // known in advance; that account must still be signed in.
        assertEquals(1, user(SPUtils.getUser(app()).getUid()).login_status);
    }

    @Test
    public void aMessageRaisesANotificationWithSoundAndVibration() {
        // The message is left before the user signs in. Connecting after sign-in must deliver it
        // and raise exactly one notification.
        messageFrom("10002", "10001", "在吗");
        signIn(10001, "123456");
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> shadowOf(nm).size() == 1);
        // The notification is looked up by id 1; channel_01 is the channel it must carry and 500
        // the vibration length in milliseconds.
        ShadowNotification n = shadowOf(shadowOf(nm).getNotification(1));
        assertEquals("在吗", n.getContentText().toString());
        assertEquals("channel_01", shadowOf(nm).getNotification(1).getChannelId());
        assertEquals(500, shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void aFreezeNoticeSignsTheUserOut() {
        MainActivity.share_url = null; // a static that outlives earlier tests
        LoginAty login = loginScreen(10001).get();
        ((TextView) view(login, R.id.etPwd)).setText("123456");
        view(login, R.id.btLogin).performClick();
        ActivityController<MainActivity> main = opened(MainActivity.class);
        // share_url being set shows that the session setup after login has run, so the freeze
        // notice reaches a fully signed-in app.
        waitFor("the session", () -> MainActivity.share_url != null);

        // while the user is away the account is frozen and the service says so; back in the app, IM reconnects
        main.pause().stop();
        // The freeze is set on the backend first, so the app finds the account frozen when it
        // reacts to the system message.
        user(10001).is_frost = 1;
        messageFrom("system", "10001", "您的账号已被冻结");
        // Bringing the paused screen back starts the IM reconnect. The toast, the cleared password
        // marker, the manual flag and the finishing main screen then show the app reacted.
        main.restart().start().resume();
        next(LoginAty.class);
        assertTrue(lastToast().contains("冻结三天"));
        assertEquals("", SPUtils.getUser(app()).getPassword());
        assertTrue(SPUtils.isMan(app()) && main.get().isFinishing());
    }
}
