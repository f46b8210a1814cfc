package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import butterknife.internal.DebouncingOnClickListener;
import io.rong.callkit.BaseCallActivity;
import server.BackendServer;
import shopping.hlhj.com.multiear.activitys.ConversationActivity;
import shopping.hlhj.com.multiear.activitys.LoginAty;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.StartAty;
import shopping.hlhj.com.multiear.activitys.fragment.MsgFragment;
import shopping.hlhj.com.multiear.sql.DBHelper;
import shopping.hlhj.com.multiear.sql.FriendDao;
import shopping.hlhj.com.multiear.sql.TodayChatDBHelper;
import shopping.hlhj.com.multiear.tools.SPUtils;

/**
 * Base of the app's tests: the backend stand-in runs on a loopback port (a fresh one per test, on the
 * port that Constans read once), the app runs in Robolectric from MyApp, and the helpers below play the
 * host's and the user's part: answering the permission request, letting the main looper run while a
 * request is out, and opening the screen that the app started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static int port;

    protected BackendServer server;

    /** The screens this test opened, destroyed after it so that none stays subscribed to the app's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        // MyApp rings on each message it receives: a sound for the device's default notification URI
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        if (port == 0) {
            server = BackendServer.start(0);
            port = server.port();
            System.setProperty("multiear.host", server.host());
            System.setProperty("multiear.open", server.openUrl());
        } else {
            server = BackendServer.start(port);
        }
    }

    @After
    public void stopBackend() throws Exception {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the app itself
            }
        }
        server.stop();
        // statics that outlive the Application of one test
        SPUtils.sp = null;
        MainActivity.sensitives = new ArrayList<>();
        MainActivity.reportsLists = new ArrayList<>();
        MainActivity.share_url = null;
        MainActivity.register_url = null;
        MsgFragment.isKf = false;
        BaseCallActivity.isCall = false;
        BaseCallActivity.isComing = false;
        clear(EventBus.class, "defaultInstance");
        clear(DBHelper.class, "helper");
        clear(TodayChatDBHelper.class, "helper");
        clear(FriendDao.class, "friendDao");
        // ButterKnife's click guard waits for a post to the looper that the next test no longer runs
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    private static void clear(Class<?> owner, String staticField) throws Exception {
        Field f = owner.getDeclaredField(staticField);
        f.setAccessible(true);
        f.set(null, null);
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run until the condition holds (requests answer on other threads). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            sleep(5);
        }
        settleRequests();
    }

    /** Lets the main looper run until no request has been out for a while, so that answers on their way reach the screens. */
    private void settleRequests() {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 3000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = requests.runningCallsCount() == 0 ? quiet + 1 : 0;
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets time pass on the main looper (delays, countdowns). */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Waits until the app starts a screen, then opens it as Android would (also implicit intents). */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " to start", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        Intent intent = started[0];
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
        assertEquals(screen.getName(), name);
        return open(screen, intent);
    }

    /** Opens a screen as Android does; it is destroyed after the test. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        T activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The launcher's way in: the splash asks for permissions (all allowed), checks that the app may open, routes. */
    protected StartAty launch() {
        StartAty start = open(StartAty.class, null);
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertNotNull("the splash asks for permissions", request);
        shadowOf(app()).getNextStartedActivity(); // the system's permission screen
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return start;
    }

    /** Signs in as a user who signed in on this device before: the login screen shows the account, the user types the password. */
    protected MainActivity signIn(int uid, String password) {
        SPUtils.getUser(app()).setUid(uid);
        SPUtils.saveIsMaual(true, app());
        launch();
        waitFor("the open check and the splash delay", () -> {
            idleFor(500);
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        LoginAty login = next(LoginAty.class);
        ((TextView) login.findViewById(R.id.etPwd)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
        return next(MainActivity.class);
    }

    /** Opens the chat that the app started (RongIM's implicit intent, resolved through the manifest). */
    protected ConversationActivity chat() {
        return next(ConversationActivity.class);
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected <V extends View> V view(Activity activity, int id) {
        V v = activity.findViewById(id);
        assertNotNull("view " + app().getResources().getResourceEntryName(id), v);
        return v;
    }

    /** The texts a screen shows, in layout order, for messages and the start example. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static List<String> list(String... s) {
        return Arrays.asList(s);
    }
}
