package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import okhttp3.Dispatcher;
import com.lzy.okgo.OkGo;
import server.Store;
import shopping.hlhj.com.multiear.activitys.AnswerResultActivity;
import shopping.hlhj.com.multiear.activitys.BeTeachersActivity;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.PayResultActivity;
import shopping.hlhj.com.multiear.activitys.PrepareAnswersActivity;
import shopping.hlhj.com.multiear.activitys.TestListAty;
import shopping.hlhj.com.multiear.activitys.ToPayActivity;

/** Becoming a teacher, giving it up, and the teacher's own settings (J50 to J52). */
public class TeacherJobsTest extends AppTest {

    // ---- helpers of these tests ------------------------------------------------------------------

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
        settle();
    }

    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Answers the quiz: per question, the positions of the answers to tap. */
    void answer(TestListAty quiz, int[][] picks) {
        RecyclerView list = quiz.findViewById(R.id.answer_rv);
        for (int q = 0; q < picks.length; q++) {
            RecyclerView answers = row(list, q).findViewById(R.id.child_answer_rv);
            for (int a : picks[q]) {
                row(answers, a).performClick();
            }
        }
    }

    // ---- J50 -------------------------------------------------------------------------------------

    @Test
    public void becomeATeacher_quizBondFormThenInReview() throws Exception {
        server.store.users.get(10001).rmb = 500;
        picture("id-card.png", 0xff3366cc);
        MainActivity main = signIn(10001, "123456");
        View tab = mine(main);
        assertTrue(texts(tab).contains("成为导师"));
        tab.findViewById(R.id.mine_rl_item1).performClick();
        next(PrepareAnswersActivity.class).findViewById(R.id.prepare_answer_tv).performClick();
        TestListAty quiz = next(TestListAty.class);
        settle();
        answer(quiz, new int[][]{{0}, {1}, {0, 2}, {0}});
        quiz.findViewById(R.id.commit_tv).performClick();
        settle();

        AnswerResultActivity result = next(AnswerResultActivity.class);
        assertEquals("100", ((TextView) result.findViewById(R.id.score_tv)).getText().toString());
        result.findViewById(R.id.to_pay_tv).performClick();
        ToPayActivity pay = next(ToPayActivity.class);
        pay.findViewById(R.id.balance_ll).performClick();
        pay.findViewById(R.id.xy_iv).performClick();
        pay.findViewById(R.id.to_pay_tv).performClick();
        settle();
        next(PayResultActivity.class).findViewById(R.id.see_book_tv).performClick();
        assertEquals(200.0, server.store.users.get(10001).rmb, 0.001);
        assertEquals(300.0, server.store.users.get(10001).bond_money, 0.001);

        BeTeachersActivity form = next(BeTeachersActivity.class);
        settle();
        android.widget.GridView labels = form.findViewById(R.id.gv_service);
        labels.getAdapter().getView(0, null, labels).findViewById(R.id.rl_service_content).performClick();
        form.findViewById(R.id.sfzsc_iv).performClick();
        pickFromAlbum(form);
        assertEquals("已上传", ((TextView) form.findViewById(R.id.sfzsc_tv)).getText().toString());
        form.findViewById(R.id.btn_commit).performClick();
        settle();
        assertEquals("提交成功，请等待审核", lastToast());

        Store.User me = server.store.users.get(10001);
        assertEquals(0, me.identity);
        assertEquals(0, me.identity_status);
        assertTrue(server.store.applications.get(0).form.get("idcard_pic").contains("/uploads/"));
        tab = mine(main);
        assertTrue(texts(tab).contains("审核中"));
        tab.findViewById(R.id.mine_rl_item1).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您当前账号正在审核中，请耐心等待!"));
    }
}
