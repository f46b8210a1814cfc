/*
 * Drives the messages tab, the system and browse notices, a teacher's answers to a refund request,
 * the "about me" counts and encouragements. Each test seeds server.store or the IM client before
 * signIn, then follows taps to the screen that shows the result. Conversation rows are read
 * through line(), which idles and lays the ListView out tall enough for every row; notice rows are
 * read through PostsJobsTest.row. In these tests refund_status is 1 while a refund is asked, 2
 * once agreed (the paid money goes back to the payer's balance) and 3 once refused, after which a
 * second answer is turned down.
 */
package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static shopping.hlhj.com.multiear.PostsJobsTest.fragment;
import static shopping.hlhj.com.multiear.PostsJobsTest.row;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.Store;
import shopping.hlhj.com.multiear.activitys.AboutMeAty;
import shopping.hlhj.com.multiear.activitys.AboutMeDetailAty;
import shopping.hlhj.com.multiear.activitys.ConversationActivity;
import shopping.hlhj.com.multiear.activitys.EncourageAty;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MessageDetailActivity;
import shopping.hlhj.com.multiear.activitys.MoodListAty;
import shopping.hlhj.com.multiear.activitys.SystemMsgAty;
import shopping.hlhj.com.multiear.activitys.fragment.MineFragment;
import shopping.hlhj.com.multiear.activitys.fragment.MsgFragment;
import shopping.hlhj.com.multiear.tools.RefunDialog1;

/** The messages tab, notices, "about me" and encouragements. */
public class MessagesJobsTest extends AppTest {

    @Test
    public void conversationListUnreadNamesAndDelete() {
        // Sent before sign-in from 10002's session, so 10001 finds an unread chat waiting.
        message(10002, 10001, "你好，最近怎么样？");
        MainActivity main = signIn(10001, "123456");
        ListView list = messagesTab(main);
        // Four rows: three fixed notice rows first, then the one conversation.
        waitFor("the conversations", () -> list.getAdapter().getCount() == 4);
        assertEquals(list("系统消息", "浏览消息", "客服消息"), list(name(list, 0), name(list, 1), name(list, 2)));
        View chat = line(list, 3);
        // Until the chat has been opened, the row names the sender by id and shows one unread
        // message.
        assertEquals(list("10002", "你好，最近怎么样？", "1"), list(name(list, 3), text(chat, R.id.msg_content), text(chat, R.id.msg_num)));
        chat.findViewById(R.id.msg_rl).performClick();
        ConversationActivity conversation = chat();
        // MainActivity.titleName is a static field that the chat header fills, so it is polled
        // instead of a view.
        waitFor("the chat's header", () -> server.store.users.get(10002).nick_name.equals(MainActivity.titleName));
        conversation.findViewById(R.id.bt_left).performClick();
        // Back on the list, the row must show the nickname and hide the unread count.
        waitFor("the name and the read state", () -> name(list, 3).equals(server.store.users.get(10002).nick_name)
                && line(list, 3).findViewById(R.id.msg_num).getVisibility() != View.VISIBLE);
        // Deleting removes the conversation, leaving the three fixed rows.
        line(list, 3).findViewById(R.id.delete).performClick();
        waitFor("the conversation deleted", () -> list.getAdapter().getCount() == 3);
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void teacherAgreesToARefundFromANotice() {
        // The balance is recorded before the teacher answers, so that the refund can be checked as
        // a difference: the 30 paid comes back as 30.
        Store.Order order = refundAsked();
        double balance = server.store.users.get(10001).rmb;
        SystemMsgAty notices = systemNotices(signIn(10002, "123456"), 0);
        RecyclerView items = view(notices, R.id.recy_list);
        waitFor("the notices", () -> items.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(items, 0)).contains("退款申请"));
        row(items, 0).findViewById(R.id.tv_toDone).performClick();
        // The refund dialog is a RefunDialog1 fragment shown after tv_toDone; refun_pass agrees to
        // the refund.
        refundDialog(notices).findViewById(R.id.refun_pass).performClick();
        waitFor("the refund", () -> order.refund_status == 2);
        // The 0.001 tolerance allows for double rounding in the balance.
        assertEquals(balance + order.paid_money, server.store.users.get(10001).rmb, 0.001);
        waitFor("the answer", () -> "已同意退款".equals(lastToast()));
    }

    @Test
    public void aboutMeLikesCommentsFollowsMarkedRead() {
        // A mood of 10005's, which the comment and "zan" notices point to through article_id.
        Store.Mood mood = new Store.Mood();
        mood.id = server.store.newId();
        mood.uid = 10005;
        mood.content = "今天有点难过";
        mood.created = server.store.now() - 60;
        server.store.moods.add(mood);
        // Three notices are sent to 10005, one of each kind; the follow has no article. Each count
        // on the about-me screen then reads 1.
        Store.Notice comment = notice("comment", 10002, 2, mood.id, mood.content);
        notice("zan", 10003, 1, mood.id, mood.content);
        Store.Notice follow = notice("attention", 10004, 0, 0, "");
        MainActivity main = signIn(10005, "654321");
        view(main, R.id.wd_ll).performClick();
        // About me is reached from the Mine tab's item4 row.
        fragment(main, MineFragment.class).getView().findViewById(R.id.mine_rl_item4).performClick();
        AboutMeAty about = next(AboutMeAty.class);
        // comment_num is polled because the counts arrive by request; the other two are read once
        // it shows.
        waitFor("the counts", () -> "1".equals(text(about.getWindow().getDecorView(), R.id.comment_num)));
        assertEquals(list("1", "1"), list(text(about.getWindow().getDecorView(), R.id.zan_num), text(about.getWindow().getDecorView(), R.id.concern_num)));
        view(about, R.id.rl_comment).performClick();
        AboutMeDetailAty comments = next(AboutMeDetailAty.class);
        RecyclerView items = view(comments, R.id.listView);
        waitFor("the comments on me", () -> items.getAdapter().getItemCount() == 1);
        String who = server.store.users.get(10002).nick_name;
        assertTrue(texts(row(items, 0)).contains(who + "评论了我的心情"));
        // Checking the comment opens the mood it refers to, and the server marks that notice read.
        row(items, 0).findViewById(R.id.btCheckit).performClick();
        MoodListAty detail = next(MoodListAty.class);
        waitFor("the mood", () -> "今天有点难过".equals(text(detail.getWindow().getDecorView(), R.id.itemDes)));
        waitFor("marked read", () -> comment.read);
        // The about screen still lies under the detail screens, so its follow row can be tapped;
        // opening the follow list marks the follow notice read too.
        view(about, R.id.rl_concern).performClick();
        next(AboutMeDetailAty.class);
        waitFor("follows marked read", () -> follow.read);
    }

    @Test
    public void encouragementsReceived() {
        // An encouragement from 10002 to 10001, created before now(), so it is already on the
        // server when 10001 signs in.
        Store.Encourage e = new Store.Encourage();
        e.id = server.store.newId();
        e.uid = 10002;
        e.to_uid = 10001;
        e.content = "你已经做得很好了";
        e.created = server.store.now() - 60;
        server.store.encouragements.add(e);
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.wd_ll).performClick();
        fragment(main, MineFragment.class).getView().findViewById(R.id.mine_rl_item6).performClick();
        EncourageAty encouragements = next(EncourageAty.class);
        RecyclerView items = view(encouragements, R.id.rv_aty_encourage);
        waitFor("the encouragements", () -> items.getAdapter().getItemCount() == 1);
        List<String> shown = texts(row(items, 0));
        // The row must show both the text and the sender's nickname.
        assertTrue(shown.toString(), shown.contains("你已经做得很好了") && shown.contains(server.store.users.get(10002).nick_name));
    }

    // ---- rules these jobs rest on ----------------------------------------------------------

    @Test
    public void teacherRefusesARefundOnlyOnce() {
        Store.Order order = refundAsked();
        double balance = server.store.users.get(10001).rmb;
        SystemMsgAty notices = systemNotices(signIn(10002, "123456"), 0);
        RecyclerView items = view(notices, R.id.recy_list);
        waitFor("the notices", () -> items.getAdapter().getItemCount() == 1);
        row(items, 0).findViewById(R.id.tv_toDone).performClick();
        // Refusing sets the status to 3 and leaves the payer's balance as it was.
        refundDialog(notices).findViewById(R.id.refun_refused).performClick();
        waitFor("refused", () -> order.refund_status == 3 && "已拒绝退款".equals(lastToast()));
        assertEquals(balance, server.store.users.get(10001).rmb, 0.001);
        // A second answer, this time an agreement, is turned down with a toast, and the status
        // stays 3.
        row(items, 0).findViewById(R.id.tv_toDone).performClick();
        refundDialog(notices).findViewById(R.id.refun_pass).performClick();
        waitFor("answered once only", () -> "该退款已处理".equals(lastToast()));
        assertEquals(3, order.refund_status);
    }

    @Test
    public void noticeDetailAndBrowseNotices() {
        // The first notice has to 0 and type 0, and lists under the system row. The second has to
        // 10001, type 3 and msg_type 18, and lists under the browse row.
        sysMsg(10002, 0, 0, 1, "导师申请已通过", "恭喜您成为导师，快去设置服务价格吧");
        sysMsg(10002, 10001, 3, 18, "有人看了你", "小雨访问了你的主页");
        MainActivity main = signIn(10002, "123456");
        SystemMsgAty system = systemNotices(main, 0);
        RecyclerView items = view(system, R.id.recy_list);
        waitFor("the system notice", () -> items.getAdapter().getItemCount() == 1);
        // On a system notice, tv_toIM opens the detail screen with the notice's content.
        row(items, 0).findViewById(R.id.tv_toIM).performClick();
        MessageDetailActivity detail = next(MessageDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("恭喜您成为导师，快去设置服务价格吧"));
        // The system screen is finished before the browse row is opened from the same tab.
        system.finish();
        SystemMsgAty browse = systemNotices(main, 1);
        RecyclerView visits = view(browse, R.id.recy_list);
        waitFor("the browse notice", () -> visits.getAdapter().getItemCount() == 1);
        assertEquals("浏览消息", text(browse.getWindow().getDecorView(), R.id.tvTittle));
        // On a browse notice, the same button opens a chat, and targetId becomes the notice's
        // to_uid, 10001.
        row(visits, 0).findViewById(R.id.tv_toIM).performClick();
        chat();
        assertEquals("10001", MainActivity.targetId);
    }

    // ---- helpers --------------------------------------------------------------------------

    /** A message that another account sent on this device earlier (the IM stand-in keeps it for the receiver). */
    private static void message(int from, int to, String text) {
        // The token is built as "imtoken-" plus the sender id plus "-0". Logging out afterwards
        // ends the sender's session before the test signs in the receiver.
        RongIMClient.getInstance().connect("imtoken-" + from + "-0", null);
        RongIMClient.getInstance().sendMessage(Message.obtain(String.valueOf(to), Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)));
        RongIMClient.getInstance().logout();
    }

    /** A paid order of 10001 with 10002 whose refund 10001 asked for, and the notice the teacher got. */
    private Store.Order refundAsked() {
        // A paid order of 30 with order_status 1 and refund_status 1, created earlier than the
        // notice about it.
        Store.Order o = new Store.Order();
        o.id = server.store.newId();
        o.order_sn = "RF" + o.id;
        o.uid = 10001;
        o.to_uid = 10002;
        o.title = "文字咨询";
        o.paid = true;
        o.paid_money = 30;
        o.order_status = 1;
        o.refund_status = 1;
        o.refund_reason = "没有回复";
        o.created = server.store.now() - 600;
        server.store.orders.add(o);
        // The notice's uid is the teacher who sees it and its to_uid is the payer. It refers to
        // the order by order_sn, not by id.
        Store.SysMsg m = new Store.SysMsg();
        m.id = server.store.newId();
        m.uid = 10002;
        m.to_uid = 10001;
        m.msg_type = 10;
        m.title = "退款申请";
        m.content = "小雨申请退款：没有回复";
        m.order_id = o.order_sn;
        m.created = server.store.now() - 60;
        server.store.sysMsgs.add(m);
        return o;
    }

    /**
     * Every notice goes to 10005, the account the about-me test signs in as. The caller's type and
     * article are stored as given.
     */
    private Store.Notice notice(String kind, int from, int type, int article, String title) {
        Store.Notice n = new Store.Notice();
        n.id = server.store.newId();
        n.kind = kind;
        n.to_uid = 10005;
        n.uid = from;
        n.type = type;
        n.article_id = article;
        n.title = title;
        n.created = server.store.now() - 60;
        server.store.notices.add(n);
        return n;
    }

    /**
     * uid is the account that lists the notice. to and type together choose whether it shows under
     * the system row or the browse row, as noticeDetailAndBrowseNotices shows.
     */
    private void sysMsg(int uid, int to, int type, int msgType, String title, String content) {
        Store.SysMsg m = new Store.SysMsg();
        m.id = server.store.newId();
        m.uid = uid;
        m.to_uid = to;
        m.type = type;
        m.msg_type = msgType;
        m.title = title;
        m.content = content;
        m.created = server.store.now() - 60;
        server.store.sysMsgs.add(m);
    }

    /** Messages tab, then the notices row at that position (0 system, 1 browse). */
    private SystemMsgAty systemNotices(MainActivity main, int position) {
        ListView list = messagesTab(main);
        // At least two rows are needed, because positions 0 and 1 are the system and browse rows.
        waitFor("the notices rows", () -> list.getAdapter().getCount() >= 2);
        line(list, position).findViewById(R.id.msg_rl).performClick();
        return next(SystemMsgAty.class);
    }

    private ListView messagesTab(MainActivity main) {
        view(main, R.id.xx_ll).performClick();
        return fragment(main, MsgFragment.class).getView().findViewById(R.id.msg_list);
    }

    static View refundDialog(SystemMsgAty screen) {
        // Idles first so the dialog fragment is attached before the search; if no RefunDialog1 is
        // present, the method throws.
        PostsJobsTest.idle(10);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RefunDialog1) return f.getView();
        }
        throw new AssertionError("no refund dialog");
    }

    /** A row of the conversation list, laid out in full. */
    static View line(ListView list, int position) {
        PostsJobsTest.idle(10);
        // A 20000-pixel height lets the ListView lay out every row as a child, not just those a
        // screen would hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The child index is the position minus the first visible position; position 3 with first
        // visible 0 gives child 3.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String name(ListView list, int position) {
        return text(line(list, position), R.id.msg_name);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
