// Stand-in of the app's backend server: money. Balance and coins, top-up presets and coin packs,
// WeChat payments (prepay data only: no payment service is here, so they stay unpaid), the
// spending history, a teacher's earnings by order and by month, payout accounts (Alipay, bank
// cards, confirmed by SMS code) and withdrawals (days 6 to 8 of a month, or once a month after
// sharing the app).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Wallet extends Api {

    Wallet(BackendServer srv) {
        super(srv);
    }

    @Override
    void routes() {
        on("Users/userAccount", this::account);
        on("Userbalance/getListAmounts", q -> packs(st.balance_presets));
        on("Userbalance/multiearCurrency", q -> packs(st.coin_packs));
        on("Userbalance/balanceGeneration", this::topUp);
        on("Userbalance/coinGeneration", this::buyCoins);
        on("Water/waterRecord", this::history);
        on("earnings/teacherMoney", this::teacherMoney);
        on("Earnings/incomeStatistics", q -> user(q, "uid") == null ? noUser() : ok(map("net_income", available(q.i("uid")))));
        on("Order/incomeList", q -> incomes(q, 0));
        on("teacher/monthOrder", q -> incomes(q, Store.monthStart(q.i("month"))));
        on("teacher/month", this::months);
        on("Earnings/withdraw", this::withdraw);
        on("extra/moneyShare", this::shared);
        on("extra/aliPay", this::alipay);
        on("extra/changeAliPay", this::setAlipay);
        on("extra/bank", this::banks);
        on("extra/delBank", this::deleteBank);
        on("extra/addBank", this::addBank);
    }

    /** WeChat prepay data for a new payment; the payment stays unpaid (Store.Payment). */
    static Map<String, Object> prepay(Store st, Store.User u, String kind, double money, int earNum, int orderId) {
        Store.Payment p = new Store.Payment();
        p.id = st.newId();
        p.uid = u.id;
        p.kind = kind;
        p.money = money;
        p.ear_num = earNum;
        p.order_id = orderId;
        // The prepay id is built here from the current time plus random hex instead of being
        // issued by WeChat Pay's order service, so WeChat knows nothing of it and a client cannot
        // complete a payment against it.
        p.prepayid = "wx" + Store.date(st.now(), "yyyyMMddHHmmss") + st.hex(8);
        p.created = st.now();
        st.payments.add(p);
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", st.settings.wx_appid);
        fields.put("noncestr", st.hex(16));
        fields.put("package", "Sign=WXPay");
        fields.put("partnerid", st.settings.wx_partnerid);
        fields.put("prepayid", p.prepayid);
        fields.put("timestamp", String.valueOf(st.now()));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        sb.append("key=").append(st.settings.pay_key);
        Map<String, Object> out = map();
        out.putAll(fields);
        out.put("sign", Store.md5(sb.toString()));
        return out;
    }

    // ---- balance -------------------------------------------------------------------------------

    private Object packs(List<Store.Pack> packs) {
        List<Object> list = new ArrayList<>();
        for (Store.Pack p : packs) list.add(map("money", p.money, "ear_num", p.ear_num, "money_name", p.money_name, "check", false));
        return ok(list);
    }

    private Object account(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        double total = 0, waiting = 0;
        for (Store.Order o : st.orders) {
            if (o.to_uid != u.id || !o.paid || o.refund_status == 2) continue;
            st.tick(o);
            total += o.net_income;
            if (o.order_status == 1 || o.refund_status == 1) waiting += o.net_income;
        }
        return ok(map("rmb", money(u.rmb), "coin", String.valueOf(u.coin), "recharge_coin", String.valueOf(u.recharge_coin),
                "net_income", money(available(u.id)), "total_revenue", money(total), "unfinished_earnings", money(waiting)));
    }

    private Object topUp(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        double money = q.d("money");
        if (money <= 0) return fail("请选择充值金额");
        return ok(prepay(st, u, "balance", money, 0, 0));
    }

    private Object buyCoins(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        for (Store.Pack p : st.coin_packs) {
            if (p.money == q.d("money") && p.ear_num == q.i("ear_num")) return ok(prepay(st, u, "coin", p.money, p.ear_num, 0));
        }
        return fail("请选择平台币套餐");
    }

    private Object history(BackendServer.Req q) {
        List<Object> list = new ArrayList<>();
        for (Store.Water w : st.waters) {
            if (w.uid == q.i("uid") && w.money_type == q.i("money_type", 1)) {
                list.add(0, map("desc", w.desc, "price", money(w.price), "type", w.type, "create_time", Store.time(w.created)));
            }
        }
        return ok(page(list, q, 50));
    }

    // ---- earnings ------------------------------------------------------------------------------

    /** A teacher's money that can be taken out: his share of finished orders less withdrawals. */
    double available(int teacher) {
        double sum = 0;
        for (Store.Order o : st.orders) {
            if (o.to_uid != teacher || !o.paid) continue;
            st.tick(o);
            if (o.order_status >= 2 && o.refund_status != 1 && o.refund_status != 2) sum += o.net_income;
        }
        for (Store.Withdrawal w : st.withdrawals) {
            if (w.uid == teacher) sum -= w.price;
        }
        return Math.round(sum * 100) / 100.0;
    }

    private Object teacherMoney(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        long month = Store.monthStart(st.now());
        double thisMonth = 0, waiting = 0;
        for (Store.Order o : st.orders) {
            if (o.to_uid != u.id || !o.paid || o.refund_status == 2) continue;
            st.tick(o);
            if (o.paid_at >= month) thisMonth += o.net_income;
            if (o.order_status == 1 || o.refund_status == 1) waiting += o.net_income;
        }
        return ok(map("moneth_income", money(thisMonth), "net_income", money(available(u.id)), "wait_income", money(waiting)));
    }

    private Object incomes(BackendServer.Req q, long month) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : st.orders) {
            if (o.to_uid != q.i("uid") || !o.paid || o.refund_status == 2) continue;
            if (month != 0 && Store.monthStart(o.paid_at) != month) continue;
            list.add(o);
        }
        list.sort(Comparator.comparingLong((Store.Order o) -> o.paid_at).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Order o : month != 0 ? list : page(list, q, 10)) {
            Store.User buyer = st.users.getOrDefault(o.uid, new Store.User());
            out.add(map("nick_name", buyer.nick_name, "order_title", o.title, "price", money(o.paid_money),
                    "actual_income", money(o.discount_price), "net_income", money(o.net_income),
                    "create_time", Store.time(o.paid_at)));
        }
        return ok(out);
    }

    private Object months(BackendServer.Req q) {
        Map<Long, Double> byMonth = new TreeMap<>(Comparator.reverseOrder());
        for (Store.Order o : st.orders) {
            if (o.to_uid != q.i("uid") || !o.paid || o.refund_status == 2) continue;
            byMonth.merge(Store.monthStart(o.paid_at), o.net_income, Double::sum);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, Double> e : byMonth.entrySet()) out.add(map("month", e.getKey(), "money", money(e.getValue())));
        return ok(out);
    }

    // ---- withdrawal ----------------------------------------------------------------------------

    private boolean inWindow() {
        int day = st.dayOfMonth();
        return day >= 6 && day <= 8;
    }

    private int unlocked(Store.User u) {
        return u.share_month == st.month() ? u.withdraws_unlocked : 0;
    }

    private Object withdraw(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (!q.params.containsKey("price")) {
            return timed(ok(map("status", inWindow() ? 0 : 1, "num", unlocked(u), "net_income", available(u.id))));
        }
        if (u.identity != 1) return fail("只有导师可以提现");
        boolean byShare = !inWindow();
        if (byShare && unlocked(u) <= 0) return fail("每月6-8日可提现，其他时间分享后可提现一次");
        double price = q.d("price");
        if (price <= 0) return fail("请输入提现金额");
        if (price > available(u.id) + 1e-9) return fail("可提现金额不足");
        String to;
        if (q.has("bank_id")) {
            Store.Account a = find(st.banks, u.id, q.i("bank_id"));
            if (a == null) return fail("请选择提现账户");
            to = a.name + " " + a.number;
        } else {
            Store.Account a = find(st.alipays, u.id, q.i("alipay_id"));
            if (a == null) return fail("请选择提现账户");
            to = "支付宝 " + a.number;
        }
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = st.newId();
        w.uid = u.id;
        w.price = price;
        w.account = to;
        w.created = st.now();
        st.withdrawals.add(w);
        if (byShare) u.withdraws_unlocked = 0;
        st.water(u.id, 1, 6, "提现到" + to, price);
        st.sysMsg(u.id, 0, 0, 1, "提现申请已提交", "提现" + money(price) + "元到" + to, "");
        return done("提现申请已提交");
    }

    private Object shared(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (u.share_month != st.month()) {
            u.share_month = st.month();
            u.withdraws_unlocked = 1;
        }
        return reply(0, "success", unlocked(u) > 0 || inWindow() ? 1 : 0);
    }

    // ---- payout accounts -----------------------------------------------------------------------

    private static Store.Account find(List<Store.Account> list, int uid, int id) {
        for (Store.Account a : list) {
            if (a.uid == uid && a.id == id) return a;
        }
        return null;
    }

    private Object alipay(BackendServer.Req q) {
        for (Store.Account a : st.alipays) {
            if (a.uid == q.i("uid")) return ok(map("alipay_id", a.id, "account", a.number));
        }
        return reply(0, "暂无支付宝账户", null);
    }

    private Object checked(BackendServer.Req q, String what) {
        if (user(q, "uid") == null) return noUser();
        if (q.str(what).trim().isEmpty()) return fail("请填写账号");
        if (q.str("username").trim().isEmpty()) return fail("请填写真实姓名");
        if (!new Accounts(srv).checkCode(q.str("mobile"), q.str("code"))) return fail("验证码错误");
        return null;
    }

    private Object setAlipay(BackendServer.Req q) {
        Object err = checked(q, "account");
        if (err != null) return err;
        st.alipays.removeIf(a -> a.uid == q.i("uid"));
        Store.Account a = new Store.Account();
        a.id = st.newId();
        a.uid = q.i("uid");
        a.number = q.str("account").trim();
        a.username = q.str("username").trim();
        a.mobile = q.str("mobile");
        st.alipays.add(a);
        return done("支付宝账户已保存");
    }

    private Object banks(BackendServer.Req q) {
        List<Object> list = new ArrayList<>();
        for (Store.Account a : st.banks) {
            if (a.uid == q.i("uid")) list.add(map("bank_id", a.id, "name", a.name, "number", a.number));
        }
        return ok(list);
    }

    private Object deleteBank(BackendServer.Req q) {
        Store.Account a = find(st.banks, q.i("uid"), q.i("bank_id"));
        if (a == null) return fail("银行卡不存在");
        st.banks.remove(a);
        return done("删除成功");
    }

    private Object addBank(BackendServer.Req q) {
        if (!q.str("number").replace(" ", "").matches("\\d{12,19}")) return fail("银行卡号不正确");
        if (q.str("name").trim().isEmpty()) return fail("请填写开户银行");
        Object err = checked(q, "number");
        if (err != null) return err;
        Store.Account a = new Store.Account();
        a.id = st.newId();
        a.uid = q.i("uid");
        a.name = q.str("name").trim();
        a.number = q.str("number").replace(" ", "");
        a.username = q.str("username").trim();
        a.mobile = q.str("mobile");
        st.banks.add(a);
        return done("添加成功");
    }
}
