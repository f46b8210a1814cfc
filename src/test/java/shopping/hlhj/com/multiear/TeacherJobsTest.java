package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import shopping.hlhj.com.multiear.activitys.AnswerResultActivity;
import shopping.hlhj.com.multiear.activitys.BeTeachersActivity;
import shopping.hlhj.com.multiear.activitys.CertificateAty;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.PayResultActivity;
import shopping.hlhj.com.multiear.activitys.PrepareAnswersActivity;
import shopping.hlhj.com.multiear.activitys.TagAty;
import shopping.hlhj.com.multiear.activitys.TeacherSettingsAty;
import shopping.hlhj.com.multiear.activitys.TestListAty;
import shopping.hlhj.com.multiear.activitys.ToPayActivity;

/** Becoming a teacher, giving it up, and the teacher's own settings (J50 to J52). */
public class TeacherJobsTest extends JobSteps {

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
        GridView labels = form.findViewById(R.id.gv_service);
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

    // ---- J51 -------------------------------------------------------------------------------------

    @Test
    public void giveUpTeacherStatus() {
        MainActivity main = signIn(10003, "123456");
        View tab = mine(main);
        assertTrue(texts(tab).contains("导师设置"));
        tab.findViewById(R.id.mine_tv_cancel_user).performClick();
        settle();
        assertEquals("已取消导师身份", lastToast());
        assertEquals(0, server.store.users.get(10003).identity);
        assertTrue(texts(mine(main)).contains("成为导师"));
    }

    // ---- J52 -------------------------------------------------------------------------------------

    TeacherSettingsAty settings(int teacher) {
        MainActivity main = signIn(teacher, "123456");
        mine(main).findViewById(R.id.mine_rl_item1).performClick();
        TeacherSettingsAty set = next(TeacherSettingsAty.class);
        settle();
        return set;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void teacherSettings_stateBirthdayCityEducationLabelsCertificates() throws Exception {
        Store.User me = server.store.users.get(10002);
        TeacherSettingsAty set = settings(10002);
        assertEquals("接单中", text(set, R.id.tv_receipt));
        assertEquals("LV2", text(set, R.id.tv_level));

        set.findViewById(R.id.rl_receipt).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btRest).performClick();
        settle();
        assertEquals("休息中", text(set, R.id.tv_receipt));
        assertEquals(0, me.receipt_status);

        set.findViewById(R.id.rl_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1988, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        set.findViewById(R.id.rl_city).performClick();
        AlertDialog city = ShadowAlertDialog.getLatestAlertDialog();
        findEdit(city.getWindow().getDecorView()).setText("杭州");
        city.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        set.findViewById(R.id.rl_education).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        settle();
        assertEquals(list("1988-05-20", "杭州", "本科"), list(me.birthday, me.city, me.education));
        assertEquals(list("1988-05-20", "杭州", "本科"),
                list(text(set, R.id.tv_birthday), text(set, R.id.tv_city), text(set, R.id.tv_education)));

        set.findViewById(R.id.rl_tag).performClick();
        TagAty tags = next(TagAty.class);
        settle();
        row(tags.findViewById(R.id.gridView), 2).findViewById(R.id.tv_service_content).performClick();
        tags.findViewById(R.id.btn_commit).performClick();
        settle();
        assertEquals(java.util.Arrays.asList(101, 102, 103), me.labels);

        set.findViewById(R.id.rl_certificate).performClick();
        CertificateAty certs = next(CertificateAty.class);
        settle();
        picture("diploma.png", 0xff22aa44);
        row(certs.findViewById(R.id.certificate_recy), 2).findViewById(R.id.ll_pic).performClick();
        pickFromAlbum(certs);
        certs.findViewById(R.id.btn_commit).performClick();
        settle();
        assertEquals(3, me.certifications.size());
        assertTrue(me.certifications.get(2).contains("/uploads/"));
    }
}
