/*
 * Drives the chat screen end to end. Each test signs in through AppTest, opens a teacher's chat
 * from the home list, then clicks views as the user would. It checks both the screen and the
 * backend's Store, whose lists of chats, follows, blacks, reports, orders, payments and voices,
 * and whose freeUsed map, record what the app sent. Tests that need a paid order put one into the
 * Store before signing in, so the chat finds it when it loads. Time-based cases move two clocks
 * together: the Store's clockOffset and the main looper through idleFor.
 */
package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.lzy.okgo.OkGo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import io.rong.callkit.SingleCallActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import server.Store;
import shopping.hlhj.com.multiear.activitys.BlacklistAty;
import shopping.hlhj.com.multiear.activitys.ConversationActivity;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MyDialogActivity;
import shopping.hlhj.com.multiear.activitys.PayAty;

import shopping.hlhj.com.multiear.activitys.ShowImageActivity;

/** The chat with its free quota, follow, report, block, orders, timers, calls, customer service. */
public class ChatJobsTest extends AppTest {

    /** Statics of the chat that outlive a test's Application (its onDestroy never runs here). */
    /** From the home tab, taps a teacher and waits for the chat's header and free count. */
    private ConversationActivity openChat(MainActivity main, String teacher) {
        // All four teachers must be listed before a row is looked up by name with
        // HomeJobsTest.row.
        RecyclerView list = view(main, R.id.teacherList);
        waitFor("teachers", () -> list.getAdapter().getItemCount() == 4);
        HomeJobsTest.row(list, teacher).performClick();
        ConversationActivity chat = chat();
        // The header counts as loaded once the title shows the teacher and the input's hint is
        // non-empty; the hint carries either the free count or the order prompt.
        waitFor("the header", () -> text(chat, R.id.tv_toolbar_title).equals(teacher) && hint(chat).length() > 0);
        // Lets the rest of the chat's loading requests finish, so later assertions see their
        // results.
        settle();
        return chat;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns "" for a missing hint, so equals and length checks never meet null.
     */
    private static String hint(ConversationActivity chat) {
        CharSequence h = ((EditText) chat.findViewById(R.id.rc_edit_text)).getHint();
        return h == null ? "" : h.toString();
    }

    /**
     * Sends through the input and the send toggle, then waits until the hint reads hintAfter.
     * Starting from 5 left, one send expects the hint with 4.
     */
    private void send(ConversationActivity chat, String text, String hintAfter) {
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText(text);
        chat.findViewById(R.id.rc_send_toggle).performClick();
        waitFor(hintAfter, () -> hint(chat).equals(hintAfter));
    }

    /** Waits until no request is out and the answers have reached the screen. */
    private void settle() {
        // Done once the OkHttp dispatcher has no running calls; waitFor then settles the looper
        // once more.
        waitFor("the requests", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Lets a moment pass (the app's short delays). */
    private boolean later() {
        // Returns true so it can lead a waitFor condition joined with &&, moving looper time by
        // 100 ms on every poll.
        idleFor(100);
        return true;
    }

    private static boolean shown(android.app.Activity a, int id) {
        // isShown is false when the view or any of its ancestors is not visible.
        return a.findViewById(id).isShown();
    }

    private boolean related(List<Store.Relation> list, int uid, int to) {
        // The match has a direction: uid is the one who acted and to_uid the target, so a reversed
        // pair does not count.
        for (Store.Relation r : list) if (r.uid == uid && r.to_uid == to) return true;
        return false;
    }

    /** A paid order as the backend keeps one once its money has arrived (set by the test alone). */
    private Store.Order paidOrder(int uid, int to, int type, String title, int minutes) {
        Store.Order o = new Store.Order();
        // The id is 9000 plus the orders already stored, so the first order gets 9000 and order_sn
        // "T9000".
        o.id = 9000 + server.store.orders.size();
        o.order_sn = "T" + o.id;
        o.uid = uid;
        o.to_uid = to;
        o.type = type;
        o.title = title;
        o.minutes = minutes;
        o.paid = true;
        o.order_status = 1;
        // left counts seconds: 15 minutes gives 900, and 1 minute gives 60.
        o.left = minutes * 60;
        // Both timestamps come from the Store's clock, which already includes clockOffset.
        o.created = o.paid_at = server.store.now();
        server.store.orders.add(o);
        return o;
    }

    @Test
    public void chat_with_a_teacher_counts_the_free_messages() {
        MainActivity main = signIn(10001, "123456");
        ConversationActivity chat = openChat(main, "林老师");
        // A teacher with no hours and no ratings yet, and the full five free messages for today.
        assertEquals("在线", text(chat, R.id.tvStatus));
        assertEquals("0.00h", text(chat, R.id.im_fansnum));
        assertEquals("评价0>", text(chat, R.id.tv_comment));
        assertEquals("今日免费聊还剩5句", hint(chat));
        send(chat, "你好", "今日免费聊还剩4句");
        // The single freeUsed entry holds the number of messages used so far.
        assertEquals(Integer.valueOf(1), server.store.freeUsed.values().iterator().next());
        waitFor("the message reported", () -> related(server.store.chats, 10001, 10002));
        // The sent message is also kept locally by RongIMClient, under the teacher's id as the
        // target.
        assertEquals(1, RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "10002").size());
        // the certificate the header offers
        view(chat, R.id.img_phone).performClick();
        assertEquals("请先购买语音聊天服务", lastToast());
        view(chat, R.id.zzzs_tv).performClick();
        // The certificate screen receives its images as a serializable list extra; this teacher
        // has two.
        assertEquals(2, ((List<?>) next(ShowImageActivity.class).getIntent().getSerializableExtra("images")).size());
    }

    @Test
    public void free_quota_is_five_a_day_per_teacher_then_the_input_locks() {
        MainActivity main = signIn(10001, "123456");
        ConversationActivity chat = openChat(main, "林老师");
        // Four sends take the hint from 4 down to 1; the fifth send at the next line uses up the
        // quota.
        for (int left = 4; left >= 1; left--) send(chat, "还剩" + left, "今日免费聊还剩" + left + "句");
        send(chat, "最后一句", "如需继续咨询,请下单");
        EditText input = view(chat, R.id.rc_edit_text);
        // The used-up input becomes unfocusable and the order button shows; a tap on the input
        // only gives a toast.
        assertFalse(input.isFocusable());
        assertTrue(shown(chat, R.id.tv_payorder));
        input.performClick();
        assertEquals("今日免费聊已用完", lastToast());
        // another teacher has his own five; the next day brings five again
        chat.finish();
        // The count is kept per teacher, so a second teacher still starts at five.
        assertEquals("今日免费聊还剩5句", hint(openChat(main, "陈老师")));
        // A day's shift moves the Store clock to a new date, so the previous day's freeUsed key,
        // of the form uid:to:yyyyMMdd, no longer applies.
        server.store.clockOffset += 86400;
        assertEquals("今日免费聊还剩5句", hint(openChat(main, "林老师")));
    }

    @Test
    public void follow_and_unfollow() {
        ConversationActivity chat = openChat(signIn(10001, "123456"), "林老师");
        TextView follow = view(chat, R.id.tv_conern);
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        // later keeps looper time moving while polling, because the label may change only after a
        // short delay.
        waitFor("followed", () -> later() && follow.getText().toString().equals("已关注"));
        assertTrue(related(server.store.follows, 10001, 10002));
        follow.performClick();
        waitFor("unfollowed", () -> later() && follow.getText().toString().equals("+ 关注"));
        assertFalse(related(server.store.follows, 10001, 10002));
    }

    @Test
    public void report_a_teacher_with_a_category() {
        ConversationActivity chat = openChat(signIn(10001, "123456"), "林老师");
        view(chat, R.id.iv_toolbar_more).performClick();
        // The more button opens a popup; its report item opens a second popup with the categories,
        // read here as the latest one.
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.report_tv).performClick();
        PopupWindow kinds = shadowOf(app()).getLatestPopupWindow();
        assertTrue(kinds.isShowing());
        RecyclerView list = kinds.getContentView().findViewById(R.id.pop_listview);
        HomeJobsTest.row(list, "广告骚扰").performClick();
        waitFor("the report", () -> server.store.reports.size() == 1);
        // The chosen category is stored as cat_id 2, with the teacher's uid as the target.
        assertEquals(2, server.store.reports.get(0).cat_id);
        assertEquals(10002, server.store.reports.get(0).target);
    }

    @Test
    public void block_in_the_chat_and_unblock_in_the_blacklist() {
        MainActivity main = signIn(10001, "123456");
        ConversationActivity chat = openChat(main, "林老师");
        view(chat, R.id.iv_toolbar_more).performClick();
        TextView block = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.blacklist);
        assertEquals("加入黑名单", block.getText().toString().trim());
        block.performClick();
        // The same popup item switches its label once the block is answered.
        waitFor("blocked", () -> block.getText().toString().trim().equals("移除黑名单"));
        assertTrue(related(server.store.blacks, 10001, 10002));
        chat.finish();
        // the blacklist screen of the settings lists him, and takes him off
        view(main, R.id.wd_ll).performClick();
        waitFor("the Mine tab", () -> main.findViewById(R.id.mine_img_sz) != null);
        main.findViewById(R.id.mine_img_sz).performClick();
        // From the Mine tab, the settings icon opens the settings screen, and its blacklist row
        // opens the blacklist.
        SettingsAty settings = next(SettingsAty.class);
        view(settings, R.id.setting_blacklist).performClick();
        BlacklistAty blacklist = next(BlacklistAty.class);
        RecyclerView list = view(blacklist, R.id.recy_blacklist);
        waitFor("the blocked", () -> list.getAdapter().getItemCount() == 1);
        // The button in the teacher's row removes him, and the list is empty once the answer
        // arrives.
        HomeJobsTest.row(list, "林老师").findViewById(R.id.black_item_btn).performClick();
        waitFor("unblocked", () -> list.getAdapter().getItemCount() == 0);
        assertFalse(related(server.store.blacks, 10001, 10002));
    }

    @Test
    public void order_text_minutes_and_pay_from_the_balance() {
        MainActivity main = signIn(10001, "123456");
        ConversationActivity chat = openChat(main, "林老师");
        view(chat, R.id.okorder).performClick();
        MyDialogActivity sheet = next(MyDialogActivity.class);
        // The text page is the pager's first item; its total shows without a currency sign.
        View text = ((FragmentPagerAdapter) ((ViewPager) view(sheet, R.id.order_viewpager)).getAdapter()).getItem(0).getView();
        assertEquals("9.90", ((TextView) text.findViewById(R.id.tv_allmoney)).getText().toString());
        text.findViewById(R.id.btn_order).performClick();
        PayAty pay = next(PayAty.class);
        assertEquals("文字聊天15分钟", text(pay, R.id.tv_package_title));
        // The pay screen fetches its price after it opens. Both prices seen are nine tenths of the
        // list price: 9.90 becomes 8.91, and 199.00 becomes 179.10.
        waitFor("the price", () -> text(pay, R.id.tv_package_price).equals("￥8.91"));
        assertEquals("￥200.00", text(pay, R.id.tv_zhye));
        view(pay, R.id.btn).performClick();
        // Paying before the agreement is ticked gives only a toast.
        assertEquals("请阅读并同意《多耳倾诉支付使用协议》", lastToast());
        view(pay, R.id.xy_iv).performClick();
        // Server time taken just before paying, the earliest time the order can start.
        long before = server.store.now();
        view(pay, R.id.btn).performClick();
        waitFor("paid", () -> pay.isFinishing() && sheet.isFinishing());
        assertEquals("支付成功", lastToast());
        // A balance of 200.00 less 8.91 leaves 191.09.
        assertEquals(191.09, server.store.users.get(10001).rmb, 0.001);
        waitFor("the order in the chat", () -> shown(chat, R.id.tv_start));
        // 15 minutes left from the server's time of the answer
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        String ends = text(chat, R.id.tv_talkTime);
        // The end is shown as HH:mm of the answer's time plus 900 s. The answer comes between
        // before and now, so either bound may match, for example if a minute boundary passes
        // during payment.
        assertTrue(ends, ends.equals("该订单于" + hm.format(new Date((before + 900) * 1000)) + "结束")
                || ends.equals("该订单于" + hm.format(new Date((server.store.now() + 900) * 1000)) + "结束"));
    }

    @Test
    public void pricing_of_packages_and_voice_minutes_and_coin_deduction() {
        ConversationActivity chat = openChat(signIn(10001, "123456"), "林老师");
        view(chat, R.id.okorder).performClick();
        MyDialogActivity sheet = next(MyDialogActivity.class);
        ViewPager pager = view(sheet, R.id.order_viewpager);
        pager.setCurrentItem(1);
        View packs = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView meals = packs.findViewById(R.id.package_recy);
        HomeJobsTest.row(meals, "一周畅聊套餐").performClick();
        assertEquals("179.10", ((TextView) packs.findViewById(R.id.tv_allmoney)).getText().toString());
        assertEquals("折扣前¥199.00", ((TextView) packs.findViewById(R.id.zk_money_tv)).getText().toString());
        packs.findViewById(R.id.btn_order).performClick();
        PayAty pay = next(PayAty.class);
        waitFor("the price", () -> text(pay, R.id.tv_recharge_coin).equals("抵扣￥5.0")); // 50 coins are worth 5.00
        assertEquals("￥179.10", text(pay, R.id.tv_package_price));
        view(pay, R.id.check_dikou).performClick();
        // Ticking the deduction takes the 5 off: 179.10 − 5 = 174.1, shown with a single decimal.
        assertEquals("￥174.1", text(pay, R.id.tv_package_price));
        pay.finish();
        pager.setCurrentItem(2);
        View voice = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        assertEquals("30.0", ((TextView) voice.findViewById(R.id.tv_allmoney)).getText().toString());
        voice.findViewById(R.id.img_jia).performClick();
        // Lets the change from the plus button reach the minutes label.
        later();
        assertEquals("30", ((TextView) voice.findViewById(R.id.tv_time)).getText().toString());
        voice.findViewById(R.id.btn_order).performClick();
        PayAty voicePay = next(PayAty.class);
        assertEquals("通话时长30分钟", text(voicePay, R.id.tv_package_title));
        // The voice price, 54.00 for 30 minutes, arrives after the pay screen opens.
        waitFor("the voice price", () -> text(voicePay, R.id.tv_package_price).equals("￥54.00"));
    }

    @Test
    public void balance_payment_refuses_when_short_and_wechat_stays_unpaid() {
        // This user's balance is 0.00, as the last assertion confirms, so a balance payment must
        // fail.
        ConversationActivity chat = openChat(signIn(10005, "654321"), "林老师");
        view(chat, R.id.okorder).performClick();
        MyDialogActivity sheet = next(MyDialogActivity.class);
        View text = ((FragmentPagerAdapter) ((ViewPager) view(sheet, R.id.order_viewpager)).getAdapter()).getItem(0).getView();
        text.findViewById(R.id.btn_order).performClick();
        PayAty pay = next(PayAty.class);
        waitFor("the price", () -> text(pay, R.id.tv_package_price).equals("￥8.91"));
        view(pay, R.id.xy_iv).performClick();
        view(pay, R.id.btn).performClick();
        waitFor("refused", () -> "余额不足，请先充值".equals(lastToast()));
        // A refused balance payment creates no order and leaves the pay screen open.
        assertTrue(server.store.orders.isEmpty());
        assertFalse(pay.isFinishing());
        // WeChat: the order waits for a payment that only the billing service could make
        view(pay, R.id.check2).performClick();
        view(pay, R.id.btn).performClick();
        waitFor("the prepay", () -> server.store.payments.size() == 1);
        waitFor("no WeChat here", () -> "请安装微信".equals(lastToast()));
        // with WeChat on the phone the prepay goes to its SDK (which refuses this unsigned app)
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        shadowOf(app().getPackageManager()).installPackage(wx);
        // The toast count is taken here so the later assertion shows the second attempt raised no
        // toast.
        int toasts = ShadowToast.shownToastCount();
        view(pay, R.id.btn).performClick();
        waitFor("the second prepay", () -> server.store.payments.size() == 2);
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Neither payment nor the order is marked paid, and the balance stays at zero.
        assertFalse(server.store.payments.get(1).paid);
        assertFalse(server.store.orders.get(0).paid);
        assertFalse(server.store.payments.get(0).paid);
        assertEquals(0.0, server.store.users.get(10005).rmb, 0.001);
    }

    @Test
    public void start_and_pause_a_paid_text_session() {
        // Type 1 is a text order here, with 900 seconds left.
        paidOrder(10001, 10002, 1, "文字聊天15分钟", 15);
        ConversationActivity chat = openChat(signIn(10001, "123456"), "林老师");
        waitFor("the start button", () -> shown(chat, R.id.tv_start));
        view(chat, R.id.tv_start).performClick();
        waitFor("running", () -> shown(chat, R.id.tv_pause));
        // running_since is set when the clock starts and reset to 0 on pause.
        assertTrue(server.store.orders.get(0).running_since != 0);
        view(chat, R.id.bt_left).performClick(); // leaving while the clock runs asks first
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(chat.isFinishing());
        view(chat, R.id.tv_pause).performClick();
        waitFor("paused", () -> shown(chat, R.id.tv_start));
        // Only one pause is allowed: after the restart the pause button stays hidden.
        assertEquals("你只有一次暂停机会哦，请珍惜", lastToast());
        assertEquals(0, server.store.orders.get(0).running_since);
        view(chat, R.id.tv_start).performClick();
        waitFor("running again, with no more pause", () -> !shown(chat, R.id.tv_start));
        assertFalse(shown(chat, R.id.tv_pause));
    }

    @Test
    public void paid_text_time_counts_down_to_the_end_of_the_order() {
        paidOrder(10001, 10002, 1, "文字聊天15分钟", 1);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date(server.store.now() * 1000));
        // Marks today's five free messages as used, so the input stays open only because of the
        // running order.
        server.store.freeUsed.put("10001:10002:" + today, 5); // today's free messages are used
        ConversationActivity chat = openChat(signIn(10001, "123456"), "林老师");
        waitFor("the start button", () -> shown(chat, R.id.tv_start));
        view(chat, R.id.tv_start).performClick();
        waitFor("running", () -> shown(chat, R.id.tv_pause));
        settle();
        assertTrue(((EditText) chat.findViewById(R.id.rc_edit_text)).isFocusable());
        // Both clocks move 61 s, past the 60 s the order holds, so the screen's countdown and the
        // server agree that the order is over.
        server.store.clockOffset += 61;
        idleFor(61000);
        waitFor("the end", () -> text(chat, R.id.tv_talkTime).equals("订单已结束"));
        assertTrue(ShadowToast.showedToast("文字聊天分钟数已用完，请重新下单"));
        waitFor("the input locked", () -> hint(chat).equals("如需继续咨询,请下单"));
        assertTrue(shown(chat, R.id.tv_payorder));
        assertFalse(((EditText) chat.findViewById(R.id.rc_edit_text)).isFocusable());
    }

    @Test
    public void a_package_clock_ticks_while_started_and_stops_when_paused() {
        paidOrder(10001, 10002, 3, "定制套餐120分钟", 120);
        ConversationActivity chat = openChat(signIn(10001, "123456"), "林老师");
        // Before the start, a 120-minute package shows unpadded as 2:0:0. Once running it is
        // zero-padded, so after 10 s it reads 01:59:xx.
        waitFor("the package", () -> text(chat, R.id.tv_talkTime).equals("订单聊天时长:2:0:0"));
        view(chat, R.id.tv_start).performClick();
        waitFor("running", () -> shown(chat, R.id.tv_pause));
        settle();
        idleFor(10000);
        String running = text(chat, R.id.tv_talkTime);
        assertTrue(running, running.startsWith("订单聊天时长:01:59:"));
        view(chat, R.id.tv_pause).performClick();
        waitFor("paused", () -> shown(chat, R.id.tv_start));
        settle();
        String paused = text(chat, R.id.tv_talkTime);
        idleFor(10000);
        // While paused, the text stays the same through 10 s of looper time.
        assertEquals(paused, text(chat, R.id.tv_talkTime));
    }

    @Test
    public void voice_call_with_bought_minutes_hangs_up_at_zero() {
        // A voice order (type 2) holding 60 seconds.
        paidOrder(10001, 10002, 2, "通话时长15分钟", 1);
        ConversationActivity again = openChat(signIn(10001, "123456"), "林老师");
        // The phone icon opens a panel; its item starts the call screen.
        view(again, R.id.img_phone).performClick();
        assertTrue(shown(again, R.id.ll_phone));
        view(again, R.id.phone_tv).performClick();
        next(SingleCallActivity.class);
        // Waits until the call clock reads between 00:00:50 and 00:00:59 of the order's 60
        // seconds.
        waitFor("the clock", () -> text(again, R.id.tv_phonetime).startsWith("订单时间:00:00:5"));
        server.store.clockOffset += 65;
        idleFor(65000);
        waitFor("the stop reported", () -> server.store.voices.size() == 1);
        assertTrue(ShadowToast.showedToast("语音聊天分钟数已用完，请重新下单"));
        // The reported call lasted at least 59 s, and the order has no time left.
        assertTrue(server.store.voices.get(0).duration >= 59);
        assertEquals(0, server.store.orders.get(0).left);
    }

    @Test
    public void customer_service_chat_has_no_quota_and_no_order() {
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.xx_ll).performClick();
        waitFor("the messages tab", () -> main.findViewById(R.id.msg_list) != null);
        ListView rows = view(main, R.id.msg_list);
        // below the two standing notice rows
        waitFor("the service's row", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        // The third row is built through the adapter's getView, and its click target is msg_rl.
        View row = rows.getAdapter().getView(2, null, rows);
        assertTrue(texts(row).contains("客服消息"));
        row.findViewById(R.id.msg_rl).performClick();
        ConversationActivity chat = chat();
        assertEquals("在线客服", text(chat, R.id.tv_toolbar_title));
        // The order button and the title bar of teacher chats are both hidden here.
        assertFalse(shown(chat, R.id.okorder));
        assertFalse(shown(chat, R.id.ll_title));
        for (String text : new String[]{"你好", "我要退保证金"}) {
            ((EditText) chat.findViewById(R.id.rc_edit_text)).setText(text);
            chat.findViewById(R.id.rc_send_toggle).performClick();
            // Idles a second after each send, since no free-count hint exists here to wait on.
            idleFor(1000);
        }
        // Both messages are kept under the customer-service type and its target id.
        assertEquals(2, RongIMClient.getInstance().getMessages(Conversation.ConversationType.CUSTOMER_SERVICE, "KEFU000000000000000").size());
        // No free message was counted for this chat.
        assertTrue(server.store.freeUsed.isEmpty());
    }
}
