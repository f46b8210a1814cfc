/*
 * Drives the wallet screens against the in-process server store. The cases cover balance and coin
 * tabs, top-ups and coin packs that create WeChat payment records, spending and top-up history, a
 * teacher's monthly earnings and withdrawals, and payout accounts that need an SMS check. A
 * payment stays unpaid until the test sets its paid flag, and only then does a reopened wallet
 * show the credit. Withdrawal cases move the server clock through clockOffset with serverDay.
 * answer passes a picker's result back to the screen that asked for it, because Robolectric does
 * not deliver results on its own.
 */
package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import server.Store;
import shopping.hlhj.com.multiear.activitys.AddAliPayActivity;
import shopping.hlhj.com.multiear.activitys.ApplyWithdrawActivity;
import shopping.hlhj.com.multiear.activitys.BankCardListActivity;
import shopping.hlhj.com.multiear.activitys.BankCardManagerActivity;
import shopping.hlhj.com.multiear.activitys.CheckPhoneAty;
import shopping.hlhj.com.multiear.activitys.EditAddBankCardActivity;
import shopping.hlhj.com.multiear.activitys.GetCashAty;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MyAccountActivity;
import shopping.hlhj.com.multiear.activitys.MyWalletAty;
import shopping.hlhj.com.multiear.activitys.NetProfitActivity;
import shopping.hlhj.com.multiear.activitys.SpendHisAty;
import shopping.hlhj.com.multiear.activitys.WaltDetailActivity;

/** The wallet: balance, coins, earnings, top-ups, history, withdrawals, payout accounts. */
public class WalletJobsTest extends JobSteps {

    /**
     * The second mine item opens the wallet, and settle() lets its balances load before the caller
     * reads them.
     */
    MyWalletAty wallet(MainActivity main) {
        mine(main).findViewById(R.id.mine_rl_item2).performClick();
        MyWalletAty wallet = next(MyWalletAty.class);
        settle();
        return wallet;
    }

    /**
     * Joins the tab titles with commas and no leading comma, so two tabs give "A,B" and a layout
     * with no tabs gives "".
     */
    static String tabs(Activity a, int id) {
        TabLayout tabs = a.findViewById(id);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) sb.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        return sb.toString();
    }

    /** The last WeChat payment the server handed out prepay data for. */
    Store.Payment lastPayment() {
        // Reads the newest entry; with no payments recorded, get(-1) throws.
        return server.store.payments.get(server.store.payments.size() - 1);
    }

    /** Moves the server's clock at least some days on, to a given day of the month. */
    void serverDay(int atLeastDays, int dayOfMonth) {
        // Works in seconds, with clockOffset as the seconds added to real time, and 86400L keeps
        // the day arithmetic in long. The start is the current server time plus atLeastDays, which
        // then steps forward a day at a time to the wanted day of the month. For example, offset
        // 0, 31 days, day 7: from a start on the 17th it steps on to the next 7th. The time of day
        // is kept, and a dayOfMonth above 31 would loop forever.
        long real = System.currentTimeMillis() / 1000;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis((real + server.store.clockOffset + atLeastDays * 86400L) * 1000);
        while (c.get(Calendar.DAY_OF_MONTH) != dayOfMonth) c.add(Calendar.DAY_OF_MONTH, 1);
        server.store.clockOffset = c.getTimeInMillis() / 1000 - real;
    }

    /** The picker's answer goes back to the screen that asked for it. */
    static void answer(Activity asker, Activity picker) {
        // Takes the intent the asker started for a result and delivers the picker's result code
        // and data to it.
        ShadowActivity.IntentForResult asked = shadowOf(asker).getNextStartedActivityForResult();
        shadowOf(asker).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** CheckPhoneAty: the phone, the SMS code the server sent it, save. */
    void checkPhone(String phone) {
        // The SMS code is read from store.smsCodes under the same phone after the request, and
        // title_add submits the check.
        CheckPhoneAty check = next(CheckPhoneAty.class);
        ((TextView) check.findViewById(R.id.edit_phone)).setText(phone);
        check.findViewById(R.id.btn_code).performClick();
        settle();
        ((TextView) check.findViewById(R.id.edit_code)).setText(server.store.smsCodes.get(phone));
        check.findViewById(R.id.title_add).performClick();
        settle();
    }

    @Test
    public void walletShowsBalanceAndCoins_detailsOpenTheHistory() {
        MyWalletAty wallet = wallet(signIn(10001, "123456"));
        // A non-teacher sees two tabs, with a balance of 200.00 and 50 coins.
        assertEquals("余额,多耳币", tabs(wallet, R.id.myWallet_tabLayout));
        assertEquals("200.00", text(wallet, R.id.userMoney));
        assertEquals("50", text(wallet, R.id.currency));
        wallet.findViewById(R.id.bt_righText).performClick();
        next(SpendHisAty.class);
    }

    @Test
    public void topUp_presetGoesToWeChatAndStaysUnpaid_creditedOnlyWhenPaid() {
        MainActivity main = signIn(10001, "123456");
        MyWalletAty wallet = wallet(main);
        // The third preset totals 50 and creates an unpaid balance payment, so rmb stays 200. Once
        // paid is set, a reopened wallet shows 200 + 50 = 250.00.
        row(wallet.findViewById(R.id.recylist), 2).performClick();
        assertEquals("￥50", text(wallet, R.id.totalPrice));
        wallet.findViewById(R.id.btnRecharge).performClick();
        settle();
        Store.Payment p = lastPayment();
        assertEquals(list("balance", "50.0", "false"), list(p.kind, "" + p.money, "" + p.paid));
        assertEquals(200.0, server.store.users.get(10001).rmb, 0.001);

        p.paid = true; // the payment went through (only a test can say so)
        assertEquals("250.00", text(wallet(main), R.id.userMoney));
    }

    @Test
    public void buyCoins_packGoesToWeChatAndStaysUnpaid() {
        MyWalletAty wallet = wallet(signIn(10001, "123456"));
        // The second coin pack costs 30 for 300 coins; it stays unpaid, so the coin count remains
        // 50.
        row(wallet.findViewById(R.id.ear_recylist), 1).performClick();
        settle();
        Store.Payment p = lastPayment();
        assertEquals(list("coin", "30.0", "300", "false"), list(p.kind, "" + p.money, "" + p.ear_num, "" + p.paid));
        assertEquals(50, server.store.users.get(10001).coin);
    }

    @Test
    public void history_spendingAndTopUpTabs() {
        MainActivity main = signIn(10001, "123456");
        MyWalletAty wallet = wallet(main);
        // The first coin pack (60 coins for 6.00) and the second top-up (30.00) are both marked
        // paid. The spending tab then lists the coin purchase first, and tab 1 lists the top-up.
        row(wallet.findViewById(R.id.ear_recylist), 0).performClick();
        settle();
        lastPayment().paid = true;
        row(wallet.findViewById(R.id.recylist), 1).performClick();
        wallet.findViewById(R.id.btnRecharge).performClick();
        settle();
        lastPayment().paid = true;
        wallet = wallet(main);
        wallet.findViewById(R.id.bt_righText).performClick();
        SpendHisAty history = next(SpendHisAty.class);
        settle();
        RecyclerView list = history.findViewById(R.id.list_view);
        assertTrue(texts(row(list, 0)).containsAll(list("购买平台币60个", "- ¥6.00")));
        ((TabLayout) history.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        assertTrue(texts(row(list, 0)).containsAll(list("余额充值", "+ ¥30.00")));
    }

    @Test
    public void teacherEarnings_monthlyNetProfitAndItsDetail() {
        // After 10001 places an order with teacher 10002 and 31 days pass, the teacher's wallet
        // gains an earnings tab that shows the order's net_income.
        orderTextTime(signIn(10001, "123456"), 10002);
        Store.Order o = server.store.orders.get(0);
        daysPass(31);
        MyWalletAty wallet = wallet(signIn(10002, "123456"));
        assertEquals("收益,余额,多耳币", tabs(wallet, R.id.myWallet_tabLayout));
        assertEquals("￥" + money(o.net_income), text(wallet, R.id.realGain));
        assertTrue(texts(row(wallet.findViewById(R.id.listView), 0)).contains(money(o.net_income)));
        wallet.findViewById(R.id.realGain).performClick();
        NetProfitActivity months = next(NetProfitActivity.class);
        settle();
        RecyclerView list = months.findViewById(R.id.net_profit_rv);
        assertTrue(texts(row(list, 1)).contains("¥" + money(o.net_income)));
        // The month's figure is in row 1 of the net-profit list, and its detail lists the order by
        // title.
        row(list, 1).findViewById(R.id.to_detail_tv).performClick();
        WaltDetailActivity detail = next(WaltDetailActivity.class);
        settle();
        assertTrue(texts(row(detail.findViewById(R.id.recycler_view), 0)).contains(o.title));
    }

    @Test
    public void withdrawOnTheSeventh_allEarningsToTheAlipayAccount() {
        orderTextTime(signIn(10001, "123456"), 10002);
        Store.Order o = server.store.orders.get(0);
        // Moves the clock at least 31 days on, to a 7th, inside the window the rules test below
        // shows closed on the 15th.
        serverDay(31, 7);
        // A payout account is seeded straight into the store for the teacher, so no SMS check is
        // needed.
        Store.Account alipay = new Store.Account();
        alipay.id = 900;
        alipay.uid = 10002;
        alipay.number = "linlaoshi@example.com";
        server.store.alipays.add(alipay);
        MyWalletAty wallet = wallet(signIn(10002, "123456"));
        wallet.findViewById(R.id.btGetCash).performClick();
        GetCashAty cash = next(GetCashAty.class);
        settle();
        // The available amount is shown from the raw net_income, without the money() formatting
        // used elsewhere.
        assertEquals("可提现收益：¥ " + o.net_income, text(cash, R.id.tv_cash));
        cash.findViewById(R.id.account_name_tv).performClick();
        MyAccountActivity accounts = next(MyAccountActivity.class);
        settle();
        accounts.findViewById(R.id.alipay_ll).performClick();
        // The account screen was started for a result by the cash screen, and the chosen account
        // comes back through answer.
        answer(cash, accounts);
        assertEquals("linlaoshi@example.com", text(cash, R.id.account_name_tv));
        // Taking everything sets the amount to net_income, and the stored withdrawal's account
        // string carries a payment-type prefix.
        cash.findViewById(R.id.all_to_cash_tv).performClick();
        cash.findViewById(R.id.btGetCash).performClick();
        settle();
        assertEquals("提现申请已提交", lastToast());
        Store.Withdrawal w = server.store.withdrawals.get(0);
        assertEquals(list("" + o.net_income, "支付宝 linlaoshi@example.com"), list("" + w.price, w.account));
    }

    @Test
    public void payoutAccounts_addAlipayAndABankCardBehindAnSmsCheck_listAndDeleteTheCard() {
        MainActivity main = signIn(10002, "123456");
        mine(main).findViewById(R.id.mine_rl_item8).performClick();
        MyAccountActivity accounts = next(MyAccountActivity.class);
        settle();
        accounts.findViewById(R.id.alipay_ll).performClick();
        AddAliPayActivity alipay = next(AddAliPayActivity.class);
        ((TextView) alipay.findViewById(R.id.ali_account)).setText("13800000002");
        ((TextView) alipay.findViewById(R.id.ali_name)).setText("林静");
        alipay.findViewById(R.id.tvCommit).performClick();
        checkPhone("13800000002");
        assertEquals("支付宝账户已保存", lastToast());
        assertEquals(list("13800000002", "林静"), list(server.store.alipays.get(0).number, server.store.alipays.get(0).username));

        accounts.findViewById(R.id.bank_card_ll).performClick();
        BankCardListActivity cards = next(BankCardListActivity.class);
        settle();
        RecyclerView cardList = cards.findViewById(R.id.bank_card_rv);
        // The add-card entry is the last row of the card list.
        tapText(row(cardList, cardList.getAdapter().getItemCount() - 1), "+ 添加银行卡");
        EditAddBankCardActivity card = next(EditAddBankCardActivity.class);
        ((TextView) card.findViewById(R.id.card_user)).setText("林静");
        ((TextView) card.findViewById(R.id.card_number)).setText("6222020200112233445");
        ((TextView) card.findViewById(R.id.card_name)).setText("工商银行");
        card.findViewById(R.id.tvCommit).performClick();
        checkPhone("13800000002");
        assertEquals("添加成功", lastToast());

        cards.findViewById(R.id.tvCommit).performClick();
        BankCardManagerActivity manage = next(BankCardManagerActivity.class);
        settle();
        RecyclerView list = manage.findViewById(R.id.bank_card_manager_rv);
        // A card is listed by bank name and its last four digits: 6222020200112233445 ends in
        // 3445.
        assertEquals("工商银行（尾号3445）", texts(row(list, 0)).get(0));
        row(list, 0).findViewById(R.id.item_cancel).performClick();
        settle();
        assertEquals("删除成功", lastToast());
        assertTrue(server.store.banks.isEmpty());
    }

    // ---- rules -----------------------------------------------------------------------------------

    @Test
    public void withdrawal_outsideDays6To8_aShareUnlocksOneAMonth_amountsAreChecked() {
        orderTextTime(signIn(10001, "123456"), 10002);
        // The 15th is outside the window, so the wallet opens the apply screen. Sharing from there
        // unlocks the cash screen once.
        serverDay(31, 15);
        Store.Account alipay = new Store.Account();
        alipay.id = 900;
        alipay.uid = 10002;
        alipay.number = "linlaoshi@example.com";
        server.store.alipays.add(alipay);
        MainActivity main = signIn(10002, "123456");
        wallet(main).findViewById(R.id.btGetCash).performClick();
        ApplyWithdrawActivity apply = next(ApplyWithdrawActivity.class);
        settle();
        apply.findViewById(R.id.to_cash_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq_tv).performClick();
        settle();
        GetCashAty cash = next(GetCashAty.class);
        settle();
        // The checks run in order: the account, then an empty amount, then 999 (more than is
        // available), and finally 1, which succeeds.
        cash.findViewById(R.id.btGetCash).performClick();
        assertEquals("请选择提现账号", lastToast());
        cash.findViewById(R.id.account_name_tv).performClick();
        MyAccountActivity accounts = next(MyAccountActivity.class);
        settle();
        accounts.findViewById(R.id.alipay_ll).performClick();
        answer(cash, accounts);
        cash.findViewById(R.id.btGetCash).performClick();
        assertEquals("请输入提现金额", lastToast());
        ((TextView) cash.findViewById(R.id.etNum)).setText("999");
        cash.findViewById(R.id.btGetCash).performClick();
        settle();
        assertEquals("可提现金额不足", lastToast());
        ((TextView) cash.findViewById(R.id.etNum)).setText("1");
        cash.findViewById(R.id.btGetCash).performClick();
        settle();
        assertEquals(1, server.store.withdrawals.size());

        // A second share in the same month starts nothing.
        wallet(main).findViewById(R.id.btGetCash).performClick();
        apply = next(ApplyWithdrawActivity.class);
        settle();
        apply.findViewById(R.id.to_cash_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq_tv).performClick();
        settle();
        assertEquals(null, shadowOf(app()).getNextStartedActivity()); // shared already this month
    }

    @Test
    public void payoutAccount_aWrongSmsCodeSavesNothing() {
        MainActivity main = signIn(10002, "123456");
        mine(main).findViewById(R.id.mine_rl_item8).performClick();
        next(MyAccountActivity.class).findViewById(R.id.alipay_ll).performClick();
        AddAliPayActivity alipay = next(AddAliPayActivity.class);
        // An empty account is refused before any phone check starts.
        alipay.findViewById(R.id.tvCommit).performClick();
        assertEquals("请输入支付宝账号", lastToast());
        ((TextView) alipay.findViewById(R.id.ali_account)).setText("13800000002");
        ((TextView) alipay.findViewById(R.id.ali_name)).setText("林静");
        alipay.findViewById(R.id.tvCommit).performClick();
        CheckPhoneAty check = next(CheckPhoneAty.class);
        ((TextView) check.findViewById(R.id.edit_phone)).setText("13800000002");
        check.findViewById(R.id.btn_code).performClick();
        settle();
        String code = server.store.smsCodes.get("13800000002");
        ((TextView) check.findViewById(R.id.edit_code)).setText(code.equals("000000") ? "111111" : "000000");
        check.findViewById(R.id.title_add).performClick();
        settle();
        assertEquals("验证码错误", lastToast());
        assertTrue(server.store.alipays.isEmpty());
        assertFalse(check.isFinishing());
    }
}
