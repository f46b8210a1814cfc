// Stand-in of the app's backend server: chat and consultation orders. The profile header of a
// chat or space (users/userZone, with the order time left), the daily free messages, the text
// and voice timers, order prices and payment (balance now, WeChat as unpaid prepay data), the
// order list, refunds, ratings and encouragements.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Chats extends Api {

    Chats(BackendServer srv) {
        super(srv);
    }

    @Override
    void routes() {
        on("users/userZone", this::userZone);
        on("Chat/detail", this::freeUsed);
        on("teacher/chat", this::chatSent);
        on("Order/wordStart", this::wordStart);
        on("Order/wordStop", this::wordStop);
        on("Order/voiceStart", this::voiceStart);
        on("Order/voiceStop", this::voiceStop);
        on("Users/addScan", q -> scan(q, 1));
        on("Users/reduceScan", q -> scan(q, -1));
        on("Order/getOrderPrice", this::orderPrice);
        on("Order/order", this::order);
        on("Order/orderList", this::orderList);
        on("Order/commentDetail", this::ratingOfOrder);
        on("Order/refund", this::refund);
        on("Order/operate", this::refundAnswer);
        on("Order/orderComment", q -> rate(q, false));
        on("Order/editOrderComment", q -> rate(q, true));
        on("Order/orderCommentList", this::ratings);
        on("Encouragement/encouragement", this::encourage);
        on("Encouragement/listEncourage", this::encouragements);
        on("Encouragement/showEncourage", this::lastEncouragement);
    }

    // ---- profile header ------------------------------------------------------------------------

    private Object userZone(BackendServer.Req q) {
        Store.User me = user(q, "uid");
        Store.User u = user(q, "to_uid");
        if (me == null || u == null) return timed(reply(SILENT, "用户不存在", ""));
        if (q.i("type") == 1 && (st.black(me.id, u.id) & 2) != 0) return timed(reply(SWITCH_BACK, "对方已将你加入黑名单", ""));
        Teachers t = new Teachers(srv);
        Map<String, Object> info = map("id", u.id, "nick_name", u.nick_name, "head_pic", url(u.head_pic),
                "identity", u.identity, "sex", u.sex, "age", u.age, "city", u.city, "education", u.education,
                "zodiac", u.zodiac, "profile", u.profile, "voice", url(u.voice), "voice_time", u.voice_time,
                "certifications", u.certifications.isEmpty() ? "" : new com.google.gson.Gson().toJson(t.urls(u.certifications)),
                "is_open", u.cert_open, "receipt_status", u.receipt_status,
                "follow_fans", st.count(st.follows, 0, u.id), "number_of_followers", st.count(st.follows, u.id, 0),
                "help_num", helped(u.id), "total_time", servedSeconds(u.id));
        List<Object> setMeal = setMeal(u.charge);
        boolean voicePacks = false, wordPacks = false;
        for (Object o : setMeal) {
            if (((String) ((Map<?, ?>) o).get("price_type")).startsWith("voice")) voicePacks = true;
            else wordPacks = true;
        }
        info.put("words_switch", wordPacks ? 1 : 0);
        info.put("voice_switch", voicePacks ? 1 : 0);
        info.put("packages", packages(u.charge, setMeal));

        List<Object> labels = new ArrayList<>();
        int sort = 1;
        for (String name : t.labelNames(u)) labels.add(map("cate_name", name, "sort", sort++));
        List<Store.Mood> own = new ArrayList<>();
        for (Store.Mood m : st.moods) if (m.uid == u.id) own.add(m);
        own.sort(Posts.NEWEST);
        List<Object> moods = new ArrayList<>();
        for (Store.Mood m : own) moods.add(map("back_pic", url(m.back_pic)));
        Map<String, Object> other = map("is_attention", st.follows(me.id, u.id) ? 1 : 0, "black", st.black(me.id, u.id),
                "scan", freeCount(me.id, u.id), "feedback", feedback(u.id), "receive_comment_num", t.ratingCount(u.id),
                "rank", rank(u), "article_num", publications(u.id), "dynamic_num", new Social(srv).dynamics(u.id).size(),
                "label_data", labels, "mood_data", moods, "order_info", orderInfo(me.id, u.id));
        return timed(ok(map("user_info", info, "other_info", other)));
    }

    int helped(int teacher) {
        java.util.Set<Integer> people = new java.util.HashSet<>();
        for (Store.Relation r : st.chats) {
            if (r.to_uid == teacher) people.add(r.uid);
        }
        for (Store.Order o : st.orders) {
            if (o.to_uid == teacher && o.paid) people.add(o.uid);
        }
        return people.size();
    }

    double servedSeconds(int teacher) {
        double s = 0;
        for (Store.Order o : st.orders) {
            if (o.to_uid == teacher && o.paid && o.refund_status != 2) s += o.minutes * 60 - st.left(o);
        }
        return s;
    }

    private String feedback(int teacher) {
        int all = 0, good = 0;
        for (Store.Rating r : st.ratings) {
            if (r.to_uid != teacher) continue;
            all++;
            if (r.level == 1) good++;
        }
        return all == 0 ? "0%" : Math.round(100.0 * good / all) + "%";
    }

    private int rank(Store.User u) {
        if (u.identity != 1) return 0;
        int rank = 1;
        for (Store.User o : st.users.values()) {
            if (o.identity == 1 && o.score > u.score) rank++;
        }
        return rank;
    }

    private int publications(int uid) {
        int n = 0;
        for (Store.Mood m : st.moods) if (m.uid == uid) n++;
        for (Store.Talk x : st.talks) if (x.uid == uid) n++;
        for (Store.Help h : st.helps) if (h.uid == uid) n++;
        return n;
    }

    private static final String[][] PACKS = {{"words_price_10080", "一周畅聊套餐"}, {"words_price_20160", "两周畅聊套餐"},
            {"words_price_43200", "一月畅聊套餐"}, {"voice_price_240", "通话240分钟"}, {"voice_price_360", "通话360分钟"},
            {"voice_price_750", "通话750分钟"}};

    private List<Object> setMeal(Store.Charge c) {
        List<Object> list = new ArrayList<>();
        if (c == null) return list;
        for (String[] p : PACKS) {
            Offer o = offer(c, p[0], 0);
            if (o != null) list.add(map("price_type", p[0], "price_name", p[1], "money", money(o.price),
                    "price", money(discounted(o.price))));
        }
        Offer o = offer(c, "customized", 0);
        if (o != null) list.add(map("price_type", "customized", "price_name", o.title, "money", money(o.price),
                "price", money(discounted(o.price))));
        return list;
    }

    private Map<String, Object> packages(Store.Charge c, List<Object> setMeal) {
        List<Object> words = new ArrayList<>();
        if (c != null) {
            words.add(map("words_price", c.words_price_15, "words_price_type", "words_price_15"));
            words.add(map("words_price", c.words_price_30, "words_price_type", "words_price_30"));
            words.add(map("words_price", c.words_price_60, "words_price_type", "words_price_60"));
        }
        Map<String, Object> voice = map("voice_low_time", c == null ? 0 : c.voice_low_time,
                "voice_price", c == null ? "0" : c.voice_price_1, "voice_price_type", "voice_price_1");
        return map("conversation", voice, "set_meal", setMeal, "written_words", words);
    }

    // ---- orders: what a price type buys ------------------------------------------------------

    static class Offer {
        int type;
        String title;
        int minutes;
        double price;
    }

    /** What a teacher sells under a price type, or null when it is off or unpriced. */
    static Offer offer(Store.Charge c, String priceType, int minutes) {
        if (c == null || priceType == null) return null;
        Offer o = new Offer();
        switch (priceType) {
            case "words_price_15":
            case "words_price_30":
            case "words_price_60": {
                int m = Integer.parseInt(priceType.substring(12));
                int on = m == 15 ? c.words_switch_15 : m == 30 ? c.words_switch_30 : c.words_switch_60;
                String p = m == 15 ? c.words_price_15 : m == 30 ? c.words_price_30 : c.words_price_60;
                if (c.words_switch != 1 || on != 1) return null;
                o.type = 1;
                o.minutes = m;
                o.price = Teachers.num(p);
                o.title = "文字聊天" + m + "分钟";
                break;
            }
            case "words_price_10080":
            case "words_price_20160":
            case "words_price_43200":
            case "voice_price_240":
            case "voice_price_360":
            case "voice_price_750": {
                boolean voice = priceType.startsWith("voice");
                if ((voice ? c.voice_switch : c.words_switch) != 1) return null;
                com.google.gson.JsonObject j = new com.google.gson.Gson().toJsonTree(c).getAsJsonObject();
                o.type = voice ? 2 : 3;
                o.minutes = Integer.parseInt(priceType.substring(12));
                o.price = Teachers.num(j.get(priceType).getAsString());
                for (String[] p : PACKS) {
                    if (p[0].equals(priceType)) o.title = p[1];
                }
                break;
            }
            case "customized":
                if (c.words_switch != 1 || c.customized_time <= 0) return null;
                o.type = 3;
                o.minutes = c.customized_time;
                o.price = Teachers.num(c.customized_price);
                o.title = "定制套餐" + c.customized_time + "分钟";
                break;
            case "voice_price_1":
                if (c.voice_switch_1 != 1) return null;
                o.type = 2;
                o.minutes = Math.max(minutes, c.voice_low_time);
                o.price = Teachers.num(c.voice_price_1) * o.minutes;
                o.title = "通话时长" + o.minutes + "分钟";
                break;
            default:
                return null;
        }
        return o.price > 0 ? o : null;
    }

    double discounted(double price) {
        return Math.round(price * st.settings.discount * 100) / 100.0;
    }

    /** Money the user's coins can take off a price. */
    double deduction(Store.User u, double price) {
        double byCoins = u.coin * st.settings.coin_value;
        return Math.round(Math.min(byCoins, price * st.settings.deduct_limit) * 100) / 100.0;
    }

    private int parseMinutes(String time) {
        try {
            return (int) Double.parseDouble(time.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private Object orderPrice(BackendServer.Req q) {
        Store.User me = user(q, "uid");
        Store.User t = user(q, "to_uid");
        if (me == null || t == null) return noUser();
        Offer o = offer(t.charge, q.str("set_meal"), parseMinutes(q.str("time")));
        if (o == null) return fail("导师未开启该服务");
        double d = discounted(o.price);
        return ok(map("currency", map("coin", me.coin, "rmb", money(me.rmb)),
                "order_price", map("price", o.price, "discount_price", d, "deduction", deduction(me, d))));
    }

    private Object order(BackendServer.Req q) {
        Store.User me = user(q, "uid");
        Store.User t = user(q, "to_uid");
        if (me == null || t == null) return noUser();
        if (st.main(me).id == st.main(t).id) return fail("不能给自己下单");
        if (t.identity != 1) return fail("对方不是导师");
        if ((st.black(me.id, t.id) & 2) != 0) return fail("对方已将你加入黑名单");
        Offer o = offer(t.charge, q.str("packages"), parseMinutes(q.str("time")));
        if (o == null) return fail("导师未开启该服务");
        int payType = q.i("pay_type");
        if (payType < 1 || payType > 3) return fail("请选择支付方式");
        Store.Order order = new Store.Order();
        order.id = st.newId();
        order.order_sn = Store.date(st.now(), "yyyyMMddHHmmss") + order.id;
        order.uid = me.id;
        order.to_uid = t.id;
        order.type = o.type;
        order.price_type = q.str("packages");
        order.title = o.title;
        order.minutes = o.minutes;
        order.price = o.price;
        order.discount_price = discounted(o.price);
        order.deduction = q.i("deduction") == 1 ? deduction(me, order.discount_price) : 0;
        order.deduct_coins = (int) Math.ceil(order.deduction / st.settings.coin_value - 1e-9);
        order.paid_money = Math.round((order.discount_price - order.deduction) * 100) / 100.0;
        order.pay_type = payType;
        order.created = st.now();
        if (payType == 1) {
            if (me.rmb < order.paid_money) return fail("余额不足，请先充值");
            me.rmb -= order.paid_money;
            st.orders.add(order);
            paid(st, order, 1);
            return done("支付成功");
        }
        st.orders.add(order);
        return ok(Wallet.prepay(st, me, "order", order.paid_money, 0, order.id));
    }

    /** An order's money has arrived: its time is the user's, the teacher earns his share. */
    static void paid(Store st, Store.Order o, int payType) {
        Store.User u = st.users.get(o.uid);
        if (u != null && o.deduct_coins > 0) u.coin = Math.max(0, u.coin - o.deduct_coins);
        o.paid = true;
        o.pay_type = payType;
        o.paid_at = st.now();
        o.order_status = 1;
        o.left = o.minutes * 60;
        o.running_since = 0;
        o.net_income = Math.round(o.discount_price * st.settings.teacher_share * 100) / 100.0;
        st.water(o.uid, 1, 1, "购买" + o.title, o.paid_money);
        Store.User buyer = u == null ? new Store.User() : u;
        st.sysMsg(o.to_uid, o.uid, 0, 3, "您有新的订单", buyer.nick_name + "购买了您的" + o.title, o.order_sn);
    }

    List<Store.Order> active(int a, int b) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : st.orders) {
            if (!((o.uid == a && o.to_uid == b) || (o.uid == b && o.to_uid == a))) continue;
            st.tick(o);
            if (o.paid && o.order_status == 1 && o.refund_status != 1 && o.refund_status != 2 && o.left > 0) list.add(o);
        }
        return list;
    }

    private Store.Order textOrder(int a, int b) {
        Store.Order pkg = null;
        for (Store.Order o : active(a, b)) {
            if (o.type == 1) return o;
            if (o.type == 3 && pkg == null) pkg = o;
        }
        return pkg;
    }

    private Map<String, Object> orderInfo(int a, int b) {
        Store.Order text = null, pkg = null, voice = null;
        int pkgLeft = 0, voiceLeft = 0;
        for (Store.Order o : active(a, b)) {
            if (o.type == 1 && text == null) text = o;
            if (o.type == 3) {
                if (pkg == null || o.running_since != 0) pkg = o;
                pkgLeft += st.left(o);
            }
            if (o.type == 2) {
                if (voice == null) voice = o;
                voiceLeft += st.left(o);
            }
        }
        Store.Order shown = text != null ? text : pkg != null ? pkg : voice;
        String pkgTime = pkgLeft <= 0 ? "0" : (pkgLeft / 3600) + ":" + (pkgLeft % 3600 / 60) + ":" + (pkgLeft % 60);
        Store.Order timer = text != null ? text : pkg;
        return map("order_title", shown == null ? "" : shown.title,
                "word_left_time", text == null ? 0 : st.left(text),
                "word_package_left_time", pkgTime,
                "word_is_pause", timer == null || timer.running_since == 0 ? 1 : 0,
                "word_start_num", timer == null ? 0 : timer.start_num,
                "voice_left_time", voiceLeft);
    }

    // ---- chat ----------------------------------------------------------------------------------

    private String freeKey(int uid, int to) {
        return uid + ":" + to + ":" + st.today();
    }

    int freeCount(int uid, int to) {
        return st.freeUsed.getOrDefault(freeKey(uid, to), 0);
    }

    private boolean running(int a, int b) {
        for (Store.Order o : active(a, b)) {
            if (o.running_since != 0) return true;
        }
        return false;
    }

    /** Free messages used today with a teacher; type 1 reports one more message sent. */
    private Object freeUsed(BackendServer.Req q) {
        Store.User me = user(q, "uid");
        Store.User t = user(q, "to_uid");
        if (me == null || t == null) return reply(0, "success", 0);
        if (q.i("type") == 1 && me.identity == 0 && t.identity == 1 && !running(me.id, t.id)) {
            st.freeUsed.merge(freeKey(me.id, t.id), 1, Integer::sum);
        }
        return reply(0, "success", freeCount(me.id, t.id));
    }

    private Object chatSent(BackendServer.Req q) {
        int uid = q.i("uid"), teacher = q.i("teacher_id");
        if (!st.users.containsKey(uid) || !st.users.containsKey(teacher)) return noUser();
        if (Store.find(st.chats, uid, teacher) == null) st.chats.add(new Store.Relation(uid, teacher, st.now()));
        return done("success");
    }

    private Object wordStart(BackendServer.Req q) {
        Store.Order o = textOrder(q.i("uid"), q.i("to_uid"));
        if (o == null) return fail("暂无可用的订单时长");
        if (o.running_since != 0) return done("计时中");
        if (o.type == 1 && o.start_num >= 2) return fail("该订单已不能再开始");
        o.start_num++;
        o.running_since = st.now();
        return done("开始计时");
    }

    private Object wordStop(BackendServer.Req q) {
        Store.Order o = null;
        for (Store.Order x : active(q.i("uid"), q.i("to_uid"))) {
            if (x.running_since != 0) o = x;
        }
        if (o == null) return fail("订单未在计时");
        if (o.type == 1 && o.start_num >= 2) return fail("你只有一次暂停机会");
        o.left = st.left(o);
        o.running_since = 0;
        return done("已暂停");
    }

    private int voiceLeft(int a, int b) {
        int left = 0;
        for (Store.Order o : active(a, b)) {
            if (o.type == 2) left += o.left;
        }
        return left;
    }

    private Object voiceStart(BackendServer.Req q) {
        if (voiceLeft(q.i("uid"), q.i("to_uid")) <= 0) return fail("请先购买通话时长");
        return done("success");
    }

    private Object voiceStop(BackendServer.Req q) {
        int a = q.i("uid"), b = q.i("to_uid");
        int duration = Math.max(0, q.i("duration"));
        Store.Voice v = new Store.Voice();
        v.uid = a;
        v.to_uid = b;
        v.start = q.i("start_time");
        v.stop = q.i("stop_time");
        v.duration = duration;
        st.voices.add(v);
        for (Store.Order o : active(a, b)) {
            if (o.type != 2 || duration <= 0) continue;
            int take = Math.min(o.left, duration);
            o.left -= take;
            duration -= take;
            st.tick(o);
        }
        return done("success");
    }

    private Object scan(BackendServer.Req q, int step) {
        Store.User u = user(q, "to_uid");
        if (u == null) return noUser();
        return done("success");
    }

    // ---- order list, refunds, ratings -----------------------------------------------------------

    private Object orderList(BackendServer.Req q) {
        Store.User me = user(q, "uid");
        if (me == null) return noUser();
        int tab = q.i("type", 1);
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : st.orders) {
            if (!o.paid || (me.identity == 1 ? o.to_uid : o.uid) != me.id) continue;
            st.tick(o);
            if (tab == 2 && o.order_status != 1) continue;
            if (tab == 3 && o.order_status != 2) continue;
            if (tab == 4 && o.order_status != 3) continue;
            list.add(o);
        }
        list.sort(Comparator.comparingLong((Store.Order o) -> o.paid_at).reversed().thenComparing(o -> -o.id));
        List<Object> out = new ArrayList<>();
        for (Store.Order o : page(list, q, 10)) {
            Store.User other = st.users.getOrDefault(me.identity == 1 ? o.uid : o.to_uid, new Store.User());
            double fee = Math.round((o.discount_price - o.net_income) * 100) / 100.0;
            out.add(map("id", o.id, "order_sn", o.order_sn, "uid", o.uid, "to_uid", o.to_uid, "type", o.type,
                    "order_title", o.title, "nick_name", other.nick_name, "head_pic", url(other.head_pic),
                    "price", money(o.paid_money), "discount_price", money(o.discount_price),
                    "actual_income", money(o.discount_price), "practical", money(fee), "net_income", money(o.net_income),
                    "order_status", o.order_status, "refund_status", o.refund_status,
                    "can_refund", o.refund_status == 0 && o.order_status != 3 ? 1 : 0,
                    "e_id", o.e_id, "is_modify", o.is_modify, "time", o.minutes * 60, "left_time", st.left(o),
                    "create_time", Store.time(o.paid_at), "expiry_end", Store.time(o.paid_at + 30L * 86400)));
        }
        return ok(out);
    }

    private Store.Order myOrder(BackendServer.Req q, String key, int uid) {
        Store.Order o = st.orderBySn(q.str(key));
        return o != null && o.paid && (uid == 0 || o.uid == uid) ? o : null;
    }

    private Object refund(BackendServer.Req q) {
        Store.User me = user(q, "uid");
        if (me == null) return noUser();
        Store.Order o = myOrder(q, "order_id", me.id);
        if (o == null) return fail("订单不存在");
        if (o.refund_status != 0) return fail("该订单已申请过退款");
        if (o.order_status == 3) return fail("已完成的订单不能退款");
        if (q.str("reason").trim().isEmpty()) return fail("请填写退款原因");
        List<String> files = new ArrayList<>();
        for (String f : q.str("files").split(",")) {
            if (!f.trim().isEmpty()) files.add(f.trim());
        }
        if (files.size() < 2) return fail("请上传至少2张凭证图片");
        st.tick(o);
        if (o.running_since != 0) {
            o.left = st.left(o);
            o.running_since = 0;
        }
        o.refund_status = 1;
        o.refund_reason = q.str("reason");
        o.refund_files = files;
        st.sysMsg(o.to_uid, o.uid, 0, 10, "退款申请", me.nick_name + "申请退款：" + o.refund_reason, o.order_sn);
        return done("退款申请已提交");
    }

    private Object refundAnswer(BackendServer.Req q) {
        Store.User teacher = user(q, "uid");
        if (teacher == null) return noUser();
        Store.Order o = myOrder(q, "order_id", 0);
        if (o == null || o.to_uid != teacher.id) return fail("订单不存在");
        if (o.refund_status != 1) return fail("该退款已处理");
        if (q.i("type") == 1) {
            o.refund_status = 2;
            o.left = 0;
            o.net_income = 0;
            Store.User u = st.users.get(o.uid);
            if (u != null) {
                u.rmb += o.paid_money;
                u.coin += o.deduct_coins;
                st.water(u.id, 2, 4, "订单退款：" + o.title, o.paid_money);
            }
            st.sysMsg(o.uid, o.to_uid, 0, 19, "退款成功", "您的订单“" + o.title + "”已退款到余额", o.order_sn);
            return done("已同意退款");
        }
        o.refund_status = 3;
        st.sysMsg(o.uid, o.to_uid, 0, 1, "退款被拒绝", "导师拒绝了您对“" + o.title + "”的退款申请", o.order_sn);
        return done("已拒绝退款");
    }

    private Store.Rating rating(int orderId) {
        for (Store.Rating r : st.ratings) {
            if (r.order_id == orderId) return r;
        }
        return null;
    }

    private Object ratingOfOrder(BackendServer.Req q) {
        Store.Order o = myOrder(q, "order_id", 0);
        Store.Rating r = o == null ? null : rating(o.id);
        if (r == null) return fail("该订单还没有评价");
        return ok(map("score", r.score, "level", r.level, "comment", r.comment, "label", r.label));
    }

    private Object rate(BackendServer.Req q, boolean modify) {
        Store.User me = user(q, "uid");
        if (me == null) return noUser();
        Store.Order o = myOrder(q, "order_id", me.id);
        if (o == null) return fail("订单不存在");
        int score = q.i("score"), level = q.i("level");
        if (score < 1 || score > 5 || level < 1 || level > 4) return fail("请选择评分");
        if (st.sensitive(q.str("comment")) != null) return fail("评价含有敏感词");
        Store.Rating r = rating(o.id);
        Store.User t = st.users.get(o.to_uid);
        if (modify) {
            if (r == null) return fail("该订单还没有评价");
            if (o.is_modify == 1) return fail("评价只能修改一次");
            if (t != null) t.score += score - r.score;
            o.is_modify = 1;
        } else {
            if (r != null) return fail("该订单已评价");
            if (o.refund_status == 1 || o.refund_status == 2) return fail("退款中的订单不能评价");
            r = new Store.Rating();
            r.id = st.newId();
            r.order_id = o.id;
            r.uid = me.id;
            r.to_uid = o.to_uid;
            st.ratings.add(r);
            if (t != null) t.score += score;
            o.order_status = 3;
            if (q.i("e_id") != 0) o.e_id = q.i("e_id");
            else o.e_id = r.id;
            st.sysMsg(o.to_uid, o.uid, 0, 16, "收到新的评价", me.nick_name + "评价了您的服务", o.order_sn);
        }
        r.score = score;
        r.level = level;
        r.comment = q.str("comment");
        r.label = q.str("label");
        r.created = st.now();
        return modify ? done("修改成功") : reply(0, "评价成功", map("id", r.id));
    }

    private Object ratings(BackendServer.Req q) {
        int teacher = q.i("to_uid");
        List<Store.Rating> list = new ArrayList<>();
        for (Store.Rating r : st.ratings) {
            if (r.to_uid == teacher) list.add(r);
        }
        list.sort(Comparator.comparingLong((Store.Rating r) -> r.created).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Rating r : page(list, q, 10)) {
            Store.User u = st.users.getOrDefault(r.uid, new Store.User());
            out.add(map("nick_name", u.nick_name, "head_pic", url(u.head_pic), "comment", r.comment,
                    "label", r.label, "level", r.level, "score", (float) r.score, "create_time", Store.time(r.created)));
        }
        return ok(out);
    }

    // ---- encouragements ------------------------------------------------------------------------

    private Object encourage(BackendServer.Req q) {
        Store.User t = user(q, "uid");
        Store.User u = user(q, "to_uid");
        if (t == null || u == null) return noUser();
        if (t.identity != 1) return fail("只有导师可以发送鼓励语");
        String content = q.str("content").trim();
        List<String> labels = new ArrayList<>();
        String raw = q.str("label").trim();
        if (raw.startsWith("[") && raw.endsWith("]")) raw = raw.substring(1, raw.length() - 1);
        for (String l : raw.split(",")) {
            if (!l.trim().isEmpty()) labels.add(l.trim());
        }
        if (content.isEmpty() && labels.isEmpty()) return fail("请填写鼓励语");
        if (st.sensitive(content) != null) return fail("鼓励语含有敏感词");
        Store.Encourage e = new Store.Encourage();
        e.id = st.newId();
        e.uid = t.id;
        e.to_uid = u.id;
        e.label = labels;
        e.content = content;
        e.order_id = q.i("order_id");
        e.created = st.now();
        st.encouragements.add(e);
        st.sysMsg(u.id, t.id, 0, 11, "收到一条鼓励语", t.nick_name + "给你发来一条鼓励语", "");
        ImService.notice(t.id, u.id, t.nick_name + "给你发来一条鼓励语，去评价", "e_id=" + e.id + ",order_id=" + e.order_id);
        return done("发送成功");
    }

    private Object encouragements(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        List<Store.Encourage> list = new ArrayList<>();
        for (Store.Encourage e : st.encouragements) {
            if (e.to_uid == u.id) list.add(0, e);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Encourage e : page(list, q, 10)) {
            Store.User t = st.users.getOrDefault(e.uid, new Store.User());
            out.add(map("nick_name", t.nick_name, "head_pic", url(t.head_pic), "content", e.content,
                    "label", e.label, "is_show", 1, "create_time", Store.time(e.created)));
        }
        return ok(out);
    }

    private Object lastEncouragement(BackendServer.Req q) {
        Store.Encourage last = null;
        for (Store.Encourage e : st.encouragements) {
            if (e.uid == q.i("to_uid") && e.to_uid == q.i("uid")) last = e;
        }
        if (last == null) return fail("暂无鼓励语");
        return ok(map("content", last.content, "label", last.label, "create_time", Store.time(last.created)));
    }
}
