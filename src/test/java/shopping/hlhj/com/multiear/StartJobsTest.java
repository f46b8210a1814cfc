/*
 * Drives the app from launch through its sign-in paths in Robolectric against the test backend:
 * the splash and its open check, logins by account, phone, QQ, WeChat and retrieved account, the
 * service dial, the privacy popup, the session data loaded after sign-in, and a frozen account.
 * splash() advances time in 500 ms steps until the app has started its next screen. loginScreen()
 * saves a uid and the manual-login flag before launch so the splash routes to the login screen.
 * Tests check toasts, the records in server.store and what SPUtils keeps. Those that read
 * MainActivity statics empty them first because the values outlive a test.
 */
package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.Store;
import shopping.hlhj.com.multiear.activitys.BindPhoneAty;
import shopping.hlhj.com.multiear.activitys.LoginAty;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.RetrieveAty;
import shopping.hlhj.com.multiear.activitys.WebViewActivity;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.wxapi.WXEntryActivity;

/** The start and open check, the logins, the service dial, the privacy popup, the session. */
public class StartJobsTest extends AppTest {

    /** Lets the open check answer and the splash delay pass until the app starts its next screen. */
    private void splash() {
        // peekNextStartedActivity leaves the intent queued so that next() can still take it; how
        // long to keep trying is left to waitFor.
        waitFor("the open check and the splash delay", () -> {
            idleFor(500);
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
    }

    /** The login screen as a user who signed in on this device before sees it. */
    private LoginAty loginScreen(int uid) {
        // The uid and manual flag are set before launch so the splash reads them and routes to the
        // login screen, not to the main screen as in the next test.
        SPUtils.getUser(app()).setUid(uid);
        SPUtils.saveIsMaual(true, app());
        launch();
        splash();
        return next(LoginAty.class);
    }

    private Store.User user(int id) {
        return server.store.users.get(id);
    }

    @Test
    public void openCheckLetsAReturningUserStraightIntoTheMainScreen() {
        // A saved uid without the manual flag goes straight to the main screen once the open check
        // answers; its window text includes the Mine tab label.
        SPUtils.getUser(app()).setUid(10001);
        launch();
        splash();
        MainActivity main = next(MainActivity.class);
        assertTrue(texts(main.getWindow().getDecorView()).contains("我的"));
    }

    @Test
    public void withoutAnAnswerToTheOpenCheckTheSplashStays() {
        // With the backend stopped, the open check never answers.
        server.stop();
        launch();
        // Ten idles of 500 ms give five seconds of simulated time, after which no screen may have
        // started.
        for (int i = 0; i < 10; i++) idleFor(500);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void firstStartSignsInWithTheDevice() {
        // With no saved uid, the splash goes to the login screen, which signs in with the device
        // and opens the main screen on its own.
        launch();
        splash();
        next(LoginAty.class);
        next(MainActivity.class);
        // The new account's id is known only from SPUtils, so the record is looked up by it, and
        // its device_unique must be filled.
        int uid = SPUtils.getUser(app()).getUid();
        Store.User u = user(uid);
        assertNotNull(u);
        assertFalse(u.device_unique.isEmpty());
        assertEquals("1", SPUtils.getUser(app()).getPassword()); // saved, but not the password itself
        assertEquals("你的初始密码为123456，请尽快修改", lastToast());
    }

    @Test
    public void accountAndPassword() {
        MainActivity main = signIn(10001, "123456");
        assertEquals(10001, (int) SPUtils.getUser(app()).getUid());
        assertEquals("1", SPUtils.getUser(app()).getPassword());
        assertEquals("登录成功", lastToast());
        // login_status 1 marks the account as signed in on the backend; logout in SettingsJobsTest
        // resets it to 0.
        assertEquals(1, user(10001).login_status);
        assertNotNull(main);
    }

    @Test
    public void anEmptyOrWrongPasswordIsRefused() {
        LoginAty login = loginScreen(10001);
        // An empty password is refused at once with a toast. A wrong one needs the backend's
        // answer, hence the wait below.
        login.findViewById(R.id.btLogin).performClick();
        assertEquals("请输入密码", lastToast());
        ((TextView) view(login, R.id.etPwd)).setText("999999");
        login.findViewById(R.id.btLogin).performClick();
        waitFor("the refusal", () -> "账号或密码错误".equals(lastToast()));
        // Neither refusal may start a screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void phoneAndSmsCode() {
        // The device remembers user 10005, but the number typed below belongs to 10001, so the
        // phone login switches accounts.
        LoginAty login = loginScreen(10005);
        view(login, R.id.login_phone).performClick();
        BindPhoneAty phone = next(BindPhoneAty.class);
        assertEquals("手机登录", ((TextView) view(phone, R.id.aty_head_tv)).getText().toString());
        ((TextView) view(phone, R.id.bindphone_et)).setText("13800000001");
        view(phone, R.id.bindphone_sendcode).performClick();
        waitFor("the code", () -> "验证码已发送".equals(lastToast()));
        // One second after sending, the button shows a countdown in the fifties and is not
        // clickable. The pattern accepts 50 to 59 so the exact tick doesn't matter.
        idleFor(1000);
        TextView resend = view(phone, R.id.bindphone_sendcode);
        assertTrue(resend.getText().toString().matches("\\(5\\d\\) 秒后可重新发送") && !resend.isClickable());
        ((TextView) view(phone, R.id.bindphone_et_code)).setText(server.store.smsCodes.get("13800000001"));
        view(phone, R.id.bindphone_tv_btn).performClick();
        next(MainActivity.class);
        assertEquals(10001, (int) SPUtils.getUser(app()).getUid());
    }

    @Test
    public void phoneAndCodeChecks() {
        LoginAty login = loginScreen(10005);
        view(login, R.id.login_phone).performClick();
        BindPhoneAty phone = next(BindPhoneAty.class);
        // An empty number is refused first; then a 7-digit number fails the format check, both
        // with toasts.
        view(phone, R.id.bindphone_sendcode).performClick();
        assertEquals("请输入手机号码", lastToast());
        ((TextView) view(phone, R.id.bindphone_et)).setText("1380000");
        view(phone, R.id.bindphone_sendcode).performClick();
        assertEquals("请输入正确手机号码", lastToast());
        ((TextView) view(phone, R.id.bindphone_et)).setText("13800000001");
        ((TextView) view(phone, R.id.bindphone_et_code)).setText("000000");
        // "000000" isn't the code the backend issued, so it refuses and no screen starts.
        view(phone, R.id.bindphone_tv_btn).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void qq() {
        LoginAty login = loginScreen(10001);
        // The QQ answer carries an openid the backend doesn't know, so a new account is created.
        // Its id above 10005, the highest id the tests use, shows it is new.
        view(login, R.id.tv_qq).performClick();
        next(MainActivity.class);
        String openId = app().getSharedPreferences("qq_standin", 0).getString("openid", null);
        Store.User u = user(SPUtils.getUser(app()).getUid());
        assertEquals(openId, u.qq_openid);
        assertTrue(u.id > 10005);
    }

    @Test
    public void weChatGetsTheRequestAndItsAnswerComesBack() throws Exception {
        LoginAty login = loginScreen(10001);
        // Without the WeChat package installed, the app only toasts.
        view(login, R.id.tv_wx).performClick();
        assertEquals("用户未安装微信", lastToast());

        // A package installed under WeChat's name with its certificate passes the SDK's signature
        // check, so the next click starts WeChat's activity with an auth request.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app().getPackageManager()).installPackage(weChat);
        view(login, R.id.tv_wx).performClick();
        Intent request = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // The request asks for the snsapi_userinfo scope. Its state is copied into the answer
        // below, matching the request the app sent.
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);

        // WeChat answers through the app's wxapi.WXEntryActivity (here: the user agreed); the token request
        // goes to a closed loopback proxy, as WeChat's server can't be reached here
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "wx-code";
        answer.state = new SendAuth.Req(request.getExtras()).state;
        // MMessageActV2.send delivers the bundle addressed to the app's own package, and the app
        // opens WXEntryActivity to handle it.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // A ServerSocket on port 0 takes a free port, and closing it leaves a port nothing listens
        // on; pointing the HTTPS proxy there makes the token request fail instead of leaving the
        // machine.
        int closed;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closed));
        // The proxy properties are cleared in finally, so they can't reach later tests in the same
        // JVM even when an assertion fails.
        try {
            MMessageActV2.send(app(), args);
            WXEntryActivity entry = next(WXEntryActivity.class);
            // WXEntryActivity finishes right after taking the answer, and the failed token
            // exchange ends in the login failure toast.
            assertTrue(entry.isFinishing());
            waitFor("the failed token request", () -> "登录失败".equals(lastToast()));
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    @Test
    public void retrieveAnotherAccount() {
        LoginAty login = loginScreen(10001);
        view(login, R.id.bt_account_login_tv).performClick();
        RetrieveAty retrieve = next(RetrieveAty.class);
        // An empty form is refused with a toast, and a phone number in the account field is
        // refused with the same text.
        retrieve.findViewById(R.id.btCommit).performClick();
        assertEquals("请输入多耳账号或密码", lastToast());
        ((TextView) view(retrieve, R.id.etCount)).setText("13800000005");
        ((TextView) view(retrieve, R.id.etPwd)).setText("654321");
        // Clearing the toasts makes the repeated assertion prove a second refusal rather than read
        // the first one again.
        ShadowToast.reset();
        retrieve.findViewById(R.id.btCommit).performClick();
        assertEquals("请输入多耳账号或密码", lastToast());
        ((TextView) view(retrieve, R.id.etCount)).setText("10005");
        ((TextView) view(retrieve, R.id.etPwd)).setText("654321");
        // The account id 10005 with its password signs in and replaces the saved uid 10001,
        // keeping only the "1" marker.
        retrieve.findViewById(R.id.btCommit).performClick();
        next(MainActivity.class);
        assertEquals(10005, (int) SPUtils.getUser(app()).getUid());
        assertEquals("1", SPUtils.getUser(app()).getPassword());
    }

    @Test
    public void serviceDial() {
        LoginAty login = loginScreen(10001);
        // The forgot-password button dials the service number rather than opening a reset screen.
        view(login, R.id.btForget).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());
    }

    @Test
    public void privacyPopupAndItsPages() {
        signIn(10001, "123456");
        // The popup appears after sign-in, and its text carries exactly two clickable spans: the
        // first opens the served user agreement, the second the bundled privacy page.
        waitFor("the privacy popup", () -> shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        TextView content = pop.getContentView().findViewById(R.id.content_tv);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(content);
        WebViewActivity terms = next(WebViewActivity.class);
        assertEquals("用户协议", ((TextView) view(terms, R.id.tv_tittle)).getText().toString());
        WebView web = view(terms, R.id.webview);
        waitFor("the agreement", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(server.store.texts.get("agreement"), shadowOf(web).getLastLoadDataWithBaseURL().data);

        links[1].onClick(content);
        WebViewActivity privacy = next(WebViewActivity.class);
        assertEquals("file:////android_asset/yszc.html", shadowOf((WebView) view(privacy, R.id.webview)).getLastLoadedUrl());

        // Confirming closes the popup and clears the first-start flag kept by SPUtils.
        pop.getContentView().findViewById(R.id.confirm_tv).performClick();
        assertFalse(pop.isShowing());
        assertFalse(SPUtils.getUser(app()).getIsFirst());
    }

    @Test
    public void theSessionLoadsWordsReportsAndIm() {
        // statics that outlive earlier tests
        MainActivity.sensitives.clear();
        // These statics survive across tests in the same JVM, so they are emptied before the
        // session is expected to fill them.
        MainActivity.reportsLists.clear();
        MainActivity.share_url = null;
        // a teacher signed in on this device earlier left the user a message
        RongIMClient.getInstance().connect("imtoken-10002-0", null);
        RongIM.getInstance().sendMessage(Message.obtain("10001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好")));
        RongIMClient.getInstance().logout();

        MainActivity main = signIn(10001, "123456");
        TextView badge = view(main, R.id.msg_num);
        // Sensitive words, report categories, the share URL and the badge each arrive on their
        // own; the wait holds until all four are in.
        waitFor("the session", () -> !MainActivity.sensitives.isEmpty() && !MainActivity.reportsLists.isEmpty()
                && MainActivity.share_url != null && "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, ((View) view(main, R.id.ll_num)).getVisibility());
        // The list sizes must equal the backend's lists, and the share URL must end with the
        // signed-in uid.
        assertEquals(server.store.sensitive_words.size(), MainActivity.sensitives.size());
        assertEquals(server.store.report_categories.size(), MainActivity.reportsLists.size());
        assertTrue(MainActivity.share_url.endsWith("uid=10001"));
    }

    @Test
    public void aFrozenAccountIsSentBackToTheLogin() {
        // is_frost is set before sign-in, so the freeze is met at login itself. In
        // SettingsJobsTest it arrives through a message to an already signed-in app.
        user(10001).is_frost = 2;
        signIn(10001, "123456");
        next(LoginAty.class);
        assertTrue(lastToast().contains("冻结七天"));
        assertEquals("", SPUtils.getUser(app()).getPassword());
        assertTrue(SPUtils.isMan(app()));
    }

    /** WeChat's public signing certificate, which the served SDK checks before it hands WeChat a request. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b30090603550406130238363112"
            + "3010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c"
            + "6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365"
            + "6172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a"
            + "170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f0603550407130853"
            + "68656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110"
            + "300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40"
            + "c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886"
            + "f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f"
            + "481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb43"
            + "9e069d3629cd7732a13fff7b891499";
}
