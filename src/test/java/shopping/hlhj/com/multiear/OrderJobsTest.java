/*
 * Drives the order screens through the app's own UI, with each test booking a text session via
 * orderTextTime and then reading server.store to find that order and check what the screens wrote
 * back. The first order in the store is the one each test follows, whether it looks at it as the
 * buyer (10001) or as the other party (10002), switching sides by signing in again. daysPass(31)
 * moves the clock on, and after it the same order offers rating, the income detail and the
 * encouragement notice instead of a refund. Dialogs opened by a row tap are read with
 * ShadowDialog.getLatestDialog, and settle lets queued requests finish before anything is checked.
 */
package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import shopping.hlhj.com.multiear.activitys.ConversationActivity;
import shopping.hlhj.com.multiear.activitys.EncourageForYouAty;
import shopping.hlhj.com.multiear.activitys.EvaluationListAty;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.OrderAty;
import shopping.hlhj.com.multiear.activitys.OrderDetailActivity;
import shopping.hlhj.com.multiear.activitys.RefundActivity;
import shopping.hlhj.com.multiear.activitys.SunsheetActivity;

/** Orders: the list, the detail, refunds, ratings, encouragements, showing an order off. */
public class OrderJobsTest extends JobSteps {

    /**
     * Opens the order list from the third item of the mine page and settles, so OrderAty.datas and
     * the list rows are loaded before the caller reads them.
     */
    OrderAty orders(MainActivity main) {
        mine(main).findViewById(R.id.mine_rl_item3).performClick();
        OrderAty orders = next(OrderAty.class);
        settle();
        return orders;
    }

    @Test
    public void myOrders_fourTabsAndTheActionSheet() {
        MainActivity main = signIn(10001, "123456");
        orderTextTime(main, 10002);
        Store.Order o = server.store.orders.get(0);
        // The booking step has to leave the order paid, because the tab counts below expect it in
        // the paid list.
        assertTrue(o.paid);
        OrderAty orders = orders(main);
        RecyclerView list = orders.findViewById(R.id.listview);
        // OrderAty.datas is static, so it holds the rows of whichever tab loaded last; each tab
        // select is followed by settle so the count reflects that tab's reload.
        assertEquals(1, OrderAty.datas.size());
        assertTrue(texts(row(list, 0)).contains("林老师"));
        TabLayout tabs = orders.findViewById(R.id.tablayout);
        // Tab 2 has no match for this paid order (count 0), and going back to tab 1 brings the
        // single order back (count 1).
        tabs.getTabAt(2).select();
        settle();
        assertEquals(0, OrderAty.datas.size());
        tabs.getTabAt(1).select();
        settle();
        assertEquals(1, OrderAty.datas.size());
        // A row tap opens an action sheet dialog rather than a new screen, and the sheet must show
        // the order number next to the refund action.
        row(list, 0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).containsAll(list("订单号:" + o.order_sn, "申请退款")));
    }

    @Test
    public void orderDetail_incomeSplit_thenAFinishedOrderShownOffAsAMood() {
        // Booked as 10001, then viewed as 10002 after the clock moves past the session, so the
        // detail shows the finished order from the other side.
        orderTextTime(signIn(10001, "123456"), 10002);
        Store.Order o = server.store.orders.get(0);
        daysPass(31);
        OrderAty orders = orders(signIn(10002, "123456"));
        row(orders.findViewById(R.id.listview), 0).performClick();
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // The split is checked to half a cent: the tutor field equals net_income and the platform
        // field the rest of discount_price, so a discount price of 100 with a net income of 80
        // shows 80 and 20.
        assertEquals(o.net_income, Double.parseDouble(text(detail, R.id.tutor_price)), 0.005);
        assertEquals(o.discount_price - o.net_income, Double.parseDouble(text(detail, R.id.platform_price)), 0.005);
        assertEquals("待评价", text(detail, R.id.status_type));
        // The share button on the detail opens SunsheetActivity, whose title is built from the
        // order title.
        detail.findViewById(R.id.send_phone_tv).performClick();
        SunsheetActivity show = next(SunsheetActivity.class);
        settle();
        assertEquals("我已完成【" + o.title + "】啦", text(show, R.id.title_tv));
        ((TextView) show.findViewById(R.id.content_et)).setText("又帮到一位来访者");
        show.findViewById(R.id.submit_tv).performClick();
        settle();
        assertEquals("发表成功", lastToast());
        Store.Mood mood = server.store.moods.get(server.store.moods.size() - 1);
        // The stored mood is the typed text, a newline, then the generated title, in that order,
        // and it must carry a background picture.
        assertEquals("又帮到一位来访者\n我已完成【" + o.title + "】啦", mood.content);
        assertTrue(mood.back_pic.length() > 0);
    }

    @Test
    public void refund_withTwoPictures() throws Exception {
        // A picture must be in place before the album is opened, or the pick below finds no file.
        picture("receipt.png", 0xffaa3322);
        MainActivity main = signIn(10001, "123456");
        orderTextTime(main, 10002);
        Store.Order o = server.store.orders.get(0);
        OrderAty orders = orders(main);
        row(orders.findViewById(R.id.listview), 0).performClick();
        // On a paid order that has not finished, tv_comment in the sheet leads to RefundActivity;
        // after daysPass the same view leads to rating instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment).performClick();
        RefundActivity refund = next(RefundActivity.class);
        // The refund amount is prefilled with the paid money, formatted by money().
        assertEquals(money(o.paid_money), text(refund, R.id.refund_et_money));
        ((TextView) refund.findViewById(R.id.refund_et_content)).setText("导师回复太慢");
        RecyclerView pictures = refund.findViewById(R.id.refund_imglist);
        // a picture deleted while its upload is still out is not sent
        row(pictures, 0).findViewById(R.id.item_xiangji).performClick();
        // The first pick does not wait for its upload to finish, and row 0's delete is pressed
        // while the upload is still pending.
        pickFromAlbumWithoutWaiting(refund);
        row(pictures, 0).findViewById(R.id.item_img_del).performClick();
        // Two pictures are then picked into rows 0 and 1, each one waiting for its upload.
        for (int i = 0; i < 2; i++) {
            row(pictures, i).findViewById(R.id.item_xiangji).performClick();
            pickFromAlbum(refund);
        }
        refund.findViewById(R.id.refund_tv_btn).performClick();
        settle();
        assertEquals("退款申请已提交", lastToast());
        // Submitting sets refund_status to 1 and records exactly two files, and the second one is
        // a path under the uploads folder.
        assertEquals(1, o.refund_status);
        assertEquals(2, o.refund_files.size());
        assertTrue(o.refund_files.get(1).contains("/uploads/"));
    }

    @Test
    public void rateAFinishedOrder_thenChangeTheRating() {
        MainActivity main = signIn(10001, "123456");
        orderTextTime(main, 10002);
        Store.Order o = server.store.orders.get(0);
        daysPass(31);
        OrderAty orders = orders(main);
        RecyclerView list = orders.findViewById(R.id.listview);
        row(list, 0).performClick();
        // After the session is over, the sheet's tv_comment carries the rate text and opens
        // EvaluationListAty.
        TextView rateIt = ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment);
        assertEquals("立即评价", rateIt.getText().toString());
        rateIt.performClick();
        EvaluationListAty rate = next(EvaluationListAty.class);
        // Row 1 of the tag list gives the label that is stored in brackets, the rating bar gives
        // the score 4, and submitting moves order_status to 3.
        row(rate.findViewById(R.id.recy_list), 1).findViewById(R.id.tv_tabel).performClick();
        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(4);
        ((TextView) rate.findViewById(R.id.edit_content)).setText("很有帮助");
        rate.findViewById(R.id.btn_pay).performClick();
        settle();
        assertEquals("评价成功", lastToast());
        Store.Rating r = server.store.ratings.get(0);
        assertEquals(list("4", "1", "很有帮助", "[善于开导]", "3"), list("" + r.score, "" + r.level, r.comment, r.label, "" + o.order_status));

        // A rated order's sheet offers the change action on tv_refund, and the edit screen opens
        // with the old comment already filled in.
        row(list, 0).performClick();
        TextView change = ShadowDialog.getLatestDialog().findViewById(R.id.tv_refund);
        assertEquals("修改评价", change.getText().toString());
        change.performClick();
        EvaluationListAty edit = next(EvaluationListAty.class);
        settle();
        assertEquals("很有帮助", text(edit, R.id.edit_content));
        ((TextView) edit.findViewById(R.id.edit_content)).setText("很有帮助，谢谢");
        edit.findViewById(R.id.btn_pay).performClick();
        settle();
        // The edit updates the same rating object r instead of adding a second one, and it sets
        // is_modify on the order to 1.
        assertEquals(list("很有帮助，谢谢", "1"), list(r.comment, "" + o.is_modify));
    }

    @Test
    public void teacherSendsAnEncouragementFromTheChatNotice() {
        orderTextTime(signIn(10001, "123456"), 10002);
        daysPass(31);
        OrderAty orders = orders(signIn(10002, "123456"));
        // The avatar on the order row opens the chat with the other party, where the finished
        // order leaves a notice to tap.
        row(orders.findViewById(R.id.listview), 0).findViewById(R.id.itemIcon).performClick();
        ConversationActivity chat = chat();
        settle();
        tapText(chat.getWindow().getDecorView(), "订单已完成，去发送鼓励语吧");
        EncourageForYouAty encourage = next(EncourageForYouAty.class);
        row(encourage.findViewById(R.id.recy_list), 0).findViewById(R.id.tv_tabel).performClick();
        ((TextView) encourage.findViewById(R.id.edit_content)).setText("你很棒，继续加油");
        encourage.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals("发送成功", lastToast());
        Store.Encourage e = server.store.encouragements.get(0);
        // The encouragement goes from 10002 to 10001, keeps the picked tag as a bracketed list
        // string, and points at the order by id.
        assertEquals(list("10002", "10001", "[加油]", "你很棒，继续加油", "" + server.store.orders.get(0).id),
                list("" + e.uid, "" + e.to_uid, e.label.toString(), e.content, "" + e.order_id));
    }

    // ---- rules -----------------------------------------------------------------------------------

    @Test
    public void refund_needsAReasonAndTwoToNinePictures() throws Exception {
        picture("receipt.png", 0xffaa3322);
        MainActivity main = signIn(10001, "123456");
        orderTextTime(main, 10002);
        row(orders(main).findViewById(R.id.listview), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment).performClick();
        RefundActivity refund = next(RefundActivity.class);
        // An empty reason is refused first, before any picture check happens.
        refund.findViewById(R.id.refund_tv_btn).performClick();
        assertEquals("输入退款原因", lastToast());
        ((TextView) refund.findViewById(R.id.refund_et_content)).setText("导师回复太慢");
        row(refund.findViewById(R.id.refund_imglist), 0).findViewById(R.id.item_xiangji).performClick();
        // With a reason but only one picture, submitting is refused by the two-to-nine picture
        // rule.
        pickFromAlbum(refund);
        refund.findViewById(R.id.refund_tv_btn).performClick();
        assertEquals("图片至少上传两张，至多上传九张", lastToast());
        // refund_status stays 0, so neither refused submit reached the server.
        assertEquals(0, server.store.orders.get(0).refund_status);
    }

    @Test
    public void theEncouragementNoticeLeadsTheUserToRateTheOrderWithIt() {
        MainActivity main = signIn(10001, "123456");
        orderTextTime(main, 10002);
        daysPass(31);
        OrderAty orders = orders(signIn(10002, "123456"));
        row(orders.findViewById(R.id.listview), 0).findViewById(R.id.itemIcon).performClick();
        ConversationActivity chat = chat();
        settle();
        tapText(chat.getWindow().getDecorView(), "订单已完成，去发送鼓励语吧");
        EncourageForYouAty encourage = next(EncourageForYouAty.class);
        ((TextView) encourage.findViewById(R.id.edit_content)).setText("你很棒");
        encourage.findViewById(R.id.btn_ok).performClick();
        settle();

        // Back as the buyer, the encouragement notice in the chat opens the rating screen tied to
        // that encouragement.
        orders = orders(signIn(10001, "123456"));
        row(orders.findViewById(R.id.listview), 0).findViewById(R.id.itemIcon).performClick();
        chat = chat();
        settle();
        tapText(chat.getWindow().getDecorView(), "林老师给你发来一条鼓励语，去评价");
        EvaluationListAty rate = next(EvaluationListAty.class);
        // Submitting untouched stores the default score of 5, sets order_status to 3 and links the
        // order to the encouragement through e_id.
        rate.findViewById(R.id.btn_pay).performClick();
        settle();
        Store.Order o = server.store.orders.get(0);
        assertEquals(list("3", "" + server.store.encouragements.get(0).id, "5"),
                list("" + o.order_status, "" + o.e_id, "" + server.store.ratings.get(0).score));
    }
}
