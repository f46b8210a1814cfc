/*
 * Drives the app's screens under Robolectric against an in-process server whose store each test
 * seeds and then reads back, so each case checks both the on-screen text and the stored user,
 * payment and application records. The cases follow a user from the mine tab through the quiz, the
 * bond payment and the application form into review, then cover giving up the teacher role and
 * each teacher settings screen: order state, profile, labels, certificates and prices. Store
 * fields are set before signIn so the screens load them. After each click that reaches the server
 * the test calls settle(), and only then asserts. next(...) takes up the activity that the
 * previous click started.
 */
package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import shopping.hlhj.com.multiear.activitys.AnswerResultActivity;
import shopping.hlhj.com.multiear.activitys.BeTeachersActivity;
import shopping.hlhj.com.multiear.activitys.CertificateAty;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.PackageServeAty;
import shopping.hlhj.com.multiear.activitys.PayResultActivity;
import shopping.hlhj.com.multiear.activitys.PrepareAnswersActivity;
import shopping.hlhj.com.multiear.activitys.TagAty;
import shopping.hlhj.com.multiear.activitys.TeacherSettingsAty;
import shopping.hlhj.com.multiear.activitys.TestListAty;
import shopping.hlhj.com.multiear.activitys.TextPriceAty;
import shopping.hlhj.com.multiear.activitys.ToPayActivity;
import shopping.hlhj.com.multiear.activitys.WebViewActivity;
import shopping.hlhj.com.multiear.activitys.YunyinPriceAty;

/** Becoming a teacher, giving it up, and the teacher's own settings. */
public class TeacherJobsTest extends JobSteps {

    @Test
    public void becomeATeacher_quizBondFormThenInReview() throws Exception {
        // A balance of 500 is what makes the later checks add up: paying the 300 bond from the
        // balance leaves 500 − 300 = 200 in rmb.
        server.store.users.get(10001).rmb = 500;
        // This image is what pickFromAlbum later hands to the form, and the stored idcard_pic is
        // then expected to hold an /uploads/ path.
        picture("id-card.png", 0xff3366cc);
        MainActivity main = signIn(10001, "123456");
        View tab = mine(main);
        assertTrue(texts(tab).contains("成为导师"));
        tab.findViewById(R.id.mine_rl_item1).performClick();
        next(PrepareAnswersActivity.class).findViewById(R.id.prepare_answer_tv).performClick();
        TestListAty quiz = next(TestListAty.class);
        settle();
        // Each inner array lists the option indexes chosen for one question, so the third question
        // takes options 0 and 2. This set scores 100, while choosing option 0 everywhere scores 50
        // in the rules test below.
        answerQuiz(quiz, new int[][]{{0}, {1}, {0, 2}, {0}});
        quiz.findViewById(R.id.commit_tv).performClick();
        settle();

        AnswerResultActivity result = next(AnswerResultActivity.class);
        assertEquals("100", ((TextView) result.findViewById(R.id.score_tv)).getText().toString());
        result.findViewById(R.id.to_pay_tv).performClick();
        ToPayActivity pay = next(ToPayActivity.class);
        // Both the balance method and the agreement tick are needed before paying; without xy_iv
        // the pay button only toasts, as the rules test shows.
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
        // The cell comes from the adapter rather than from the grid's children, so the click does
        // not depend on the grid having been laid out.
        labels.getAdapter().getView(0, null, labels).findViewById(R.id.rl_service_content).performClick();
        form.findViewById(R.id.sfzsc_iv).performClick();
        pickFromAlbum(form);
        assertEquals("已上传", ((TextView) form.findViewById(R.id.sfzsc_tv)).getText().toString());
        form.findViewById(R.id.btn_commit).performClick();
        settle();
        assertEquals("提交成功，请等待审核", lastToast());

        // Submitting does not make a teacher: identity and identity_status both stay 0 while the
        // form sits in store.applications.
        Store.User me = server.store.users.get(10001);
        assertEquals(0, me.identity);
        assertEquals(0, me.identity_status);
        assertTrue(server.store.applications.get(0).form.get("idcard_pic").contains("/uploads/"));
        tab = mine(main);
        assertTrue(texts(tab).contains("审核中"));
        tab.findViewById(R.id.mine_rl_item1).performClick();
        // While the account is in review, the same mine item opens a dialog instead of the form,
        // so the dialog's decor view is searched for the message.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您当前账号正在审核中，请耐心等待!"));
    }

    @Test
    public void giveUpTeacherStatus() {
        // Account 10003 starts as a teacher, which is why the tab shows the settings entry and the
        // cancel control.
        MainActivity main = signIn(10003, "123456");
        View tab = mine(main);
        assertTrue(texts(tab).contains("导师设置"));
        tab.findViewById(R.id.mine_tv_cancel_user).performClick();
        settle();
        assertEquals("已取消导师身份", lastToast());
        assertEquals(0, server.store.users.get(10003).identity);
        assertTrue(texts(mine(main)).contains("成为导师"));
    }

    /**
     * For a teacher, the first mine item opens the settings screen; settle() lets it load before
     * the caller reads any field.
     */
    TeacherSettingsAty settings(int teacher) {
        MainActivity main = signIn(teacher, "123456");
        mine(main).findViewById(R.id.mine_rl_item1).performClick();
        TeacherSettingsAty set = next(TeacherSettingsAty.class);
        settle();
        return set;
    }

    @Test
    public void teacherSettings_stateBirthdayCityEducationLabelsCertificates() throws Exception {
        Store.User me = server.store.users.get(10002);
        TeacherSettingsAty set = settings(10002);
        // Account 10002 starts out taking orders, at level 2.
        assertEquals("接单中", text(set, R.id.tv_receipt));
        assertEquals("LV2", text(set, R.id.tv_level));

        set.findViewById(R.id.rl_receipt).performClick();
        // The choice between working and resting lives in a popup window rather than a dialog, so
        // it is reached through the application shadow.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btRest).performClick();
        settle();
        assertEquals("休息中", text(set, R.id.tv_receipt));
        // The resting state is stored as receipt_status 0.
        assertEquals(0, me.receipt_status);

        set.findViewById(R.id.rl_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the stored date becomes
        // 1988-05-20.
        date.updateDate(1988, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        set.findViewById(R.id.rl_city).performClick();
        AlertDialog city = ShadowAlertDialog.getLatestAlertDialog();
        findEdit(city.getWindow().getDecorView()).setText("杭州");
        city.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        set.findViewById(R.id.rl_education).performClick();
        // The education list's item at index 2 is the one whose text is asserted below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        settle();
        // The same three values are checked in the store and on screen, so a save that never
        // reached the server would fail here.
        assertEquals(list("1988-05-20", "杭州", "本科"), list(me.birthday, me.city, me.education));
        assertEquals(list("1988-05-20", "杭州", "本科"),
                list(text(set, R.id.tv_birthday), text(set, R.id.tv_city), text(set, R.id.tv_education)));

        set.findViewById(R.id.rl_tag).performClick();
        TagAty tags = next(TagAty.class);
        settle();
        // After the cell at grid position 2 is toggled and committed, the stored label ids are
        // exactly 101, 102 and 103.
        row(tags.findViewById(R.id.gridView), 2).findViewById(R.id.tv_service_content).performClick();
        tags.findViewById(R.id.btn_commit).performClick();
        settle();
        assertEquals(java.util.Arrays.asList(101, 102, 103), me.labels);

        set.findViewById(R.id.rl_certificate).performClick();
        CertificateAty certs = next(CertificateAty.class);
        settle();
        // A second image is prepared before the third certificate slot is tapped, and the store
        // then holds three certificates with the new one uploaded.
        picture("diploma.png", 0xff22aa44);
        row(certs.findViewById(R.id.certificate_recy), 2).findViewById(R.id.ll_pic).performClick();
        pickFromAlbum(certs);
        certs.findViewById(R.id.btn_commit).performClick();
        settle();
        assertEquals(3, me.certifications.size());
        assertTrue(me.certifications.get(2).contains("/uploads/"));
    }

    @Test
    public void teacherSettings_textVoiceAndPackagePrices() {
        Store.User me = server.store.users.get(10002);
        TeacherSettingsAty set = settings(10002);
        set.findViewById(R.id.rl_text_price).performClick();
        TextPriceAty text = next(TextPriceAty.class);
        settle();
        // The 15-minute text price starts at 9.90 and is stored as words_price_15 once the commit
        // succeeds.
        assertEquals("9.90", text(text, R.id.etPrice_11));
        ((TextView) text.findViewById(R.id.etPrice_11)).setText("12.00");
        text.findViewById(R.id.commit_tv).performClick();
        settle();
        assertEquals("设置成功", lastToast());

        set.findViewById(R.id.rl_voice_price).performClick();
        YunyinPriceAty voice = next(YunyinPriceAty.class);
        settle();
        ((TextView) voice.findViewById(R.id.etPrice_11)).setText("2.5");
        voice.findViewById(R.id.tvCommit).performClick();
        settle();

        // words_switch is cleared in the store before the package screen opens, so the screen
        // shows the voice switch on and the words switch off.
        me.charge.words_switch = 0;
        set.findViewById(R.id.rl_package).performClick();
        PackageServeAty pack = next(PackageServeAty.class);
        settle();
        assertEquals("199.00", text(pack, R.id.etPrice_21));
        // only the voice package is on; a code-1 answer's "关闭开关" (BaseObser) leaves it on
        SwitchButton voiceSwitch = pack.findViewById(R.id.s1), wordsSwitch = pack.findViewById(R.id.s2);
        assertTrue(voiceSwitch.isChecked() && !wordsSwitch.isChecked());
        // postSticky delivers to the subscribers registered now and also keeps the event. Removing
        // it straight away stops it from reaching screens that register later.
        EventBus.getDefault().postSticky("关闭开关");
        EventBus.getDefault().removeStickyEvent("关闭开关");
        settle();
        assertTrue(voiceSwitch.isChecked());
        wordsSwitch.setChecked(true);
        settle();
        ((TextView) pack.findViewById(R.id.etPrice_21)).setText("188");
        pack.findViewById(R.id.btn_commit).performClick();
        settle();
        assertEquals(list("12.00", "2.50", "188.00", "1", "1"), list(me.charge.words_price_15, me.charge.voice_price_1,
                me.charge.words_price_10080, "" + me.charge.voice_switch, "" + me.charge.words_switch));
        // A successful commit finishes the package screen.
        assertTrue(pack.isFinishing());
    }

    @Test
    public void teacherSettings_bondUsedUpBannerPaysItAgainFromTheBalance() {
        // Account 10004 is a teacher whose bond is used up, so the price screen shows the
        // pay-again banner. A balance of 500 less the 300 bond leaves 200.
        Store.User me = server.store.users.get(10004);
        me.rmb = 500;
        TeacherSettingsAty set = settings(10004);
        set.findViewById(R.id.rl_text_price).performClick();
        TextPriceAty price = next(TextPriceAty.class);
        settle();
        TextView banner = price.findViewById(R.id.to_pay_tv);
        assertEquals(View.VISIBLE, banner.getVisibility());
        Spanned link = (Spanned) banner.getText();
        // The banner's link is a ClickableSpan inside its text; performClick on the TextView would
        // not reach the span, so the span's onClick is called directly.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(banner);
        ToPayActivity pay = next(ToPayActivity.class);
        pay.findViewById(R.id.balance_ll).performClick();
        pay.findViewById(R.id.xy_iv).performClick();
        pay.findViewById(R.id.to_pay_tv).performClick();
        settle();
        assertEquals(300.0, me.bond_money, 0.001);
        assertEquals(200.0, me.rmb, 0.001);
        // Robolectric does not return activity results by itself. The intent that the price screen
        // started for a result gets the pay screen's result code back, and the banner then hides.
        ShadowActivity.IntentForResult asked = shadowOf(price).getNextStartedActivityForResult();
        shadowOf(price).receiveResult(asked.intent, shadowOf(pay).getResultCode(), null);
        assertEquals(View.GONE, banner.getVisibility());
    }

    // ---- rules -----------------------------------------------------------------------------------

    @Test
    public void quiz_failedIsRetaken_passedNeedsTheBondPaid_weChatStaysUnpaid_balanceMustCoverIt() {
        Store.User me = server.store.users.get(10001);
        MainActivity main = signIn(10001, "123456");
        mine(main).findViewById(R.id.mine_rl_item1).performClick();
        next(PrepareAnswersActivity.class).findViewById(R.id.prepare_answer_tv).performClick();
        TestListAty quiz = next(TestListAty.class);
        settle();
        // Choosing option 0 everywhere scores 50, which fails: the result screen offers a retake
        // and quiz_passed stays 0.
        answerQuiz(quiz, new int[][]{{0}, {0}, {0}, {0}});
        quiz.findViewById(R.id.commit_tv).performClick();
        settle();
        AnswerResultActivity failed = next(AnswerResultActivity.class);
        assertEquals(list("50", "未通过", "重新考试"), list(text(failed, R.id.score_tv), text(failed, R.id.type_tv),
                text(failed, R.id.to_pay_tv)));
        assertEquals(0, me.quiz_passed);
        failed.findViewById(R.id.to_pay_tv).performClick();
        // The result screen was started for a result by the quiz. Sending its result code back
        // resets the quiz, which the same answers as the first test then pass.
        ShadowActivity.IntentForResult asked = shadowOf(quiz).getNextStartedActivityForResult();
        shadowOf(quiz).receiveResult(asked.intent, shadowOf(failed).getResultCode(), null);
        settle();
        answerQuiz(quiz, new int[][]{{0}, {1}, {0, 2}, {0}});
        quiz.findViewById(R.id.commit_tv).performClick();
        settle();
        next(AnswerResultActivity.class).findViewById(R.id.to_pay_tv).performClick();
        ToPayActivity pay = next(ToPayActivity.class);
        // With the agreement not yet ticked, paying only toasts and starts nothing.
        pay.findViewById(R.id.to_pay_tv).performClick();
        assertEquals("请阅读并同意《准时服务协议》", lastToast());
        // The agreement link opens a WebView, and the HTML it loads holds the service-duration
        // section.
        pay.findViewById(R.id.xy_tv).performClick();
        WebViewActivity terms = next(WebViewActivity.class);
        settle();
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("服务时长说明"));
        pay.findViewById(R.id.xy_iv).performClick();
        pay.findViewById(R.id.to_pay_tv).performClick(); // WeChat, the default: prepay data, no payment
        settle();
        // WeChat pay leaves a bond payment record that stays unpaid, so the bond is not counted as
        // paid.
        assertEquals("bond", server.store.payments.get(0).kind);
        assertEquals(false, server.store.payments.get(0).paid);
        // The seeded balance of 200 cannot cover the 300 bond, so balance pay is refused.
        // bond_paid, bond_money and rmb all stay unchanged and no screen starts.
        pay.findViewById(R.id.balance_ll).performClick();
        pay.findViewById(R.id.to_pay_tv).performClick();
        settle();
        assertEquals("余额不足", lastToast());
        assertEquals(list("0", "0.0", "200.0"), list("" + me.bond_paid, "" + me.bond_money, "" + me.rmb));
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void prices_changeThreeTimesAMonth() {
        Store.User me = server.store.users.get(10002);
        // changes_month is set to the current yyyyMM and changes to 3, which uses up the month's
        // allowance. The prompt therefore shows 0 changes left, the commit is refused, and the
        // price stays 9.90.
        me.charge.changes_month = Integer.parseInt(new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date()));
        me.charge.changes = 3;
        TeacherSettingsAty set = settings(10002);
        set.findViewById(R.id.rl_text_price).performClick();
        TextPriceAty text = next(TextPriceAty.class);
        settle();
        assertEquals("修改服务价格需要平台审核，每月可修改0次", text(text, R.id.tv_prompt));
        ((TextView) text.findViewById(R.id.etPrice_11)).setText("12.00");
        text.findViewById(R.id.commit_tv).performClick();
        settle();
        assertEquals("本月修改次数已用完", lastToast());
        assertEquals("9.90", me.charge.words_price_15);
    }

    @Test
    public void quiz_needsABoundPhone() {
        // Account 10005 has no bound phone, so the first mine item only toasts and no activity is
        // started.
        MainActivity main = signIn(10005, "654321");
        mine(main).findViewById(R.id.mine_rl_item1).performClick();
        assertEquals("请前往系统设置绑定手机号", lastToast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void application_refusedForASensitiveWord_sentAgain_approvedInReviewMakesATeacher() {
        Store.User me = server.store.users.get(10001);
        // With the quiz marked passed and the bond paid, the first mine item goes straight to the
        // application form.
        me.quiz_passed = 1;
        me.bond_paid = 1;
        me.bond_money = 300;
        MainActivity main = signIn(10001, "123456");
        mine(main).findViewById(R.id.mine_rl_item1).performClick();
        BeTeachersActivity form = next(BeTeachersActivity.class);
        settle();
        ((TextView) form.findViewById(R.id.et_name)).setText("赌博达人");
        GridView labels = form.findViewById(R.id.gv_service);
        labels.getAdapter().getView(1, null, labels).findViewById(R.id.rl_service_content).performClick();
        form.findViewById(R.id.btn_commit).performClick();
        settle();
        assertEquals(2, me.identity_status);
        View tab = mine(main);
        assertTrue(texts(tab).contains("审核失败"));

        tab.findViewById(R.id.mine_rl_item1).performClick();
        form = next(BeTeachersActivity.class);
        settle();
        ((TextView) form.findViewById(R.id.et_name)).setText("小雨老师");
        labels = form.findViewById(R.id.gv_service);
        labels.getAdapter().getView(1, null, labels).findViewById(R.id.rl_service_content).performClick();
        form.findViewById(R.id.btn_commit).performClick();
        settle();
        assertTrue(texts(mine(main)).contains("审核中"));

        // Approval is done directly in the store. Reloading the tab then shows the teacher
        // settings, with the nickname and label taken from the second, accepted form.
        server.store.review(10001, true);
        assertTrue(texts(mine(main)).contains("导师设置"));
        assertEquals(list("小雨老师", "[102]"), list(me.nick_name, me.labels.toString()));
    }
}
