package shopping.hlhj.com.multiear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lzy.okgo.OkGo;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Dispatcher;
import shopping.hlhj.com.multiear.activitys.ConversationActivity;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MyDialogActivity;
import shopping.hlhj.com.multiear.activitys.PayAty;
import shopping.hlhj.com.multiear.activitys.TestListAty;

/** Steps of the job tests that the harness leaves to them: waiting for requests, lists, pictures. */
public abstract class JobSteps extends AppTest {

    /** Lets the main looper run until no request is out any more. */
    void settle() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int quiet = 0; quiet < 3; ) {
            idleFor(30);
            quiet = d.runningCallsCount() == 0 ? quiet + 1 : 0;
            sleep(20);
        }
        idleFor(30);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The Mine tab of the main screen, with its requests answered. */
    View mine(MainActivity main) {
        main.findViewById(R.id.sy_ll).performClick();
        main.findViewById(R.id.wd_ll).performClick();
        settle();
        return main.findViewById(R.id.main_frag);
    }

    /** Lays out a list and returns the row at a position (scrolled into view). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A picture in the device's pictures folder, as the album shows them. */
    static File picture(String name, int color) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** After a tap that opens the album/camera choice: "album", the first picture, "done"; the host gets it back. */
    void pickFromAlbum(Activity host) {
        pickFromAlbumWithoutWaiting(host);
        settle();
    }

    /** The same, without waiting for what the host does with the picture, such as its upload. */
    void pickFromAlbumWithoutWaiting(Activity host) {
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.abulm_tv).performClick();
        idleFor(50);
        ShadowActivity.PermissionsRequest asking = shadowOf(host).getLastRequestedPermission();
        if (asking != null) { // the system asks; the user allows
            shadowOf(app()).getNextStartedActivity();
            shadowOf(app()).grantPermissions(asking.requestedPermissions);
            host.onRequestPermissionsResult(asking.requestCode, asking.requestedPermissions,
                    new int[asking.requestedPermissions.length]);
            idleFor(50);
        }
        EasyPhotosActivity album = next(EasyPhotosActivity.class);
        ListView list = findList(album.getWindow().getDecorView());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        findText(album.getWindow().getDecorView(), "完成").performClick();
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(asked.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Answers the quiz: per question, the positions of the answers to tap. */
    void answerQuiz(TestListAty quiz, int[][] picks) {
        RecyclerView list = quiz.findViewById(R.id.answer_rv);
        for (int q = 0; q < picks.length; q++) {
            RecyclerView answers = row(list, q).findViewById(R.id.child_answer_rv);
            for (int a : picks[q]) {
                row(answers, a).performClick();
            }
        }
    }


    /** On the main screen, the user orders a teacher's first text time from the chat's order sheet, paid from the balance. */
    void orderTextTime(MainActivity main, int teacher) {
        main.findViewById(R.id.sy_ll).performClick();
        settle();
        tapRowWith(main.findViewById(R.id.teacherList), server.store.users.get(teacher).nick_name);
        ConversationActivity chat = chat();
        settle();
        chat.findViewById(R.id.okorder).performClick();
        MyDialogActivity sheet = next(MyDialogActivity.class);
        settle();
        sheet.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_order).performClick();
        PayAty pay = next(PayAty.class);
        settle();
        pay.findViewById(R.id.xy_iv).performClick();
        pay.findViewById(R.id.btn).performClick();
        settle();
    }

    /** Taps the first row of a list that shows a text (the rows answer as the adapter wires them). */
    static void tapRowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Lets the server's clock run on by days (orders end 30 days after they are paid). */
    void daysPass(int days) {
        server.store.clockOffset += days * 86400L;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps what shows a text, as the user taps it: the nearest view that answers taps. */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Money as the server writes it. */
    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
