// Stand-in of the app's backend server: finding teachers and being one. Home banners, categories,
// teacher lists (recommended, the cheap zone, by category with sorting), search and hot words,
// levels; the way to become a teacher (quiz scored here, bond, application) and the teacher's own
// settings (online state, profile facts, labels, certificates, prices and switches).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Teachers extends Api {

    Teachers(BackendServer srv) {
        super(srv);
    }

    @Override
    void routes() {
        on("advert/sowingindex", q -> banners());
        on("advert/sowingClass", q -> banners());
        on("advert/sowingDetail", this::bannerDetail);
        on("Category/pCategory", q -> {
            List<Object> list = new ArrayList<>();
            for (Store.Category c : st.categories) list.add(map("id", c.id, "cate_name", c.cate_name));
            return ok(list);
        });
        on("Category/cCategory", q -> {
            List<Object> list = new ArrayList<>();
            for (Store.Category c : st.categories) {
                for (Store.Category s : c.children) list.add(map("id", s.id, "cate_name", s.cate_name, "selected", 0));
            }
            return ok(list);
        });
        on("Feed/consultingCategory", this::consulting);
        on("home/teacher", this::homeTeachers);
        on("Feed/recommend", q -> ok(teacherItems(page(sorted(teachers(), 0, 0, 0), q, 10))));
        on("home/newUser", this::newUsers);
        on("Index/level", q -> {
            List<Object> list = new ArrayList<>();
            for (Store.Level l : st.levels) list.add(map("level", l.level, "low", l.low, "high", l.high));
            return ok(list);
        });
        on("Feed/search", this::search);
        on("Feed/hot", q -> hot());
        on("question/info", this::quiz);
        on("question/submitQuestion", this::submitQuiz);
        on("bond/pay", this::bondPay);
        on("teacher/audit", this::apply);
        on("teacher/cancel", this::cancel);
        on("tutor_setting/setOrderStatus", q -> set(q, u -> u.receipt_status = q.i("receipt_status") == 1 ? 1 : 0));
        on("tutor_setting/setBirthday", q -> set(q, u -> u.birthday = q.str("birthday")));
        on("tutor_setting/setArea", q -> set(q, u -> u.city = q.str("city")));
        on("tutor_setting/setEducation", q -> set(q, u -> u.education = q.str("education")));
        on("teacher/LabelInfo", this::labelInfo);
        on("teacher/label", this::setLabels);
        on("teacher/getCert", this::certificates);
        on("teacher/identity", this::setCertificates);
        on("tutor_setting/setCertifications", this::certificationsOld);
        on("Users/masterProduct", this::charges);
        on("Users/setCharge", this::setCharges);
        on("tutor_setting/setVoiceSwitch", q -> setCharges(q));
        on("tutor_setting/setWordsSwitch", q -> setCharges(q));
        on("Order/marginOrder", this::marginOrder);
    }

    // ---- home ---------------------------------------------------------------------------------

    private Object banners() {
        List<Object> list = new ArrayList<>();
        for (Store.Banner b : st.banners) {
            list.add(map("id", b.id, "media_type", b.media_type, "ad_code", url(b.ad_code)));
        }
        return ok(list);
    }

    private Object bannerDetail(BackendServer.Req q) {
        for (Store.Banner b : st.banners) {
            if (b.id == q.i("id")) return ok(map("ad_title", b.ad_title, "ad_content", b.ad_content));
        }
        return fail("广告不存在");
    }

    List<Store.User> teachers() {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (u.identity == 1 && st.frost(u) == 0) list.add(u);
        }
        return list;
    }

    /** Sorting of the teacher lists: price 1 up / 2 down, master_age 1 up / 2 down, month_time by hours sold. */
    List<Store.User> sorted(List<Store.User> list, int price, int age, int monthTime) {
        Comparator<Store.User> c;
        if (price != 0) {
            c = Comparator.comparingDouble(this::lowestPrice);
            if (price == 2) c = c.reversed();
        } else if (age != 0) {
            c = Comparator.comparingInt(u -> u.age);
            if (age == 2) c = c.reversed();
        } else if (monthTime != 0) {
            c = Comparator.comparingDouble((Store.User u) -> hoursSold(u, true)).reversed();
        } else {
            c = Comparator.comparingInt((Store.User u) -> u.receipt_status).reversed()
                    .thenComparing(Comparator.comparingInt((Store.User u) -> u.score).reversed());
        }
        list.sort(c.thenComparingInt(u -> u.id));
        return list;
    }

    /** The lowest price a teacher asks for a text chat (the "from" price of the lists). */
    double lowestPrice(Store.User u) {
        Store.Charge c = u.charge;
        if (c == null) return 0;
        double min = Double.MAX_VALUE;
        String[] prices = {c.words_price_15, c.words_price_30, c.words_price_60};
        int[] on = {c.words_switch_15, c.words_switch_30, c.words_switch_60};
        for (int i = 0; i < 3; i++) {
            double p = num(prices[i]);
            if (c.words_switch == 1 && on[i] == 1 && p > 0) min = Math.min(min, p);
        }
        if (min == Double.MAX_VALUE && c.voice_switch_1 == 1) min = num(c.voice_price_1) * c.voice_low_time;
        return min == Double.MAX_VALUE ? 0 : min;
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Hours of paid chat time sold by a teacher (this month only when asked). */
    double hoursSold(Store.User u, boolean thisMonth) {
        long from = thisMonth ? Store.monthStart(st.now()) : 0;
        int minutes = 0;
        for (Store.Order o : st.orders) {
            if (o.to_uid == u.id && o.paid && o.refund_status != 2 && o.paid_at >= from) minutes += o.minutes;
        }
        return Math.round(minutes / 6.0) / 10.0;
    }

    int ratingCount(int teacher) {
        int n = 0;
        for (Store.Rating r : st.ratings) {
            if (r.to_uid == teacher) n++;
        }
        return n;
    }

    List<String> labelNames(Store.User u) {
        List<String> names = new ArrayList<>();
        for (int id : u.labels) {
            Store.Category c = subCategory(id);
            if (c != null) names.add(c.cate_name);
        }
        return names;
    }

    Store.Category subCategory(int id) {
        for (Store.Category c : st.categories) {
            for (Store.Category s : c.children) {
                if (s.id == id) return s;
            }
        }
        return null;
    }

    List<String> urls(List<String> paths) {
        List<String> list = new ArrayList<>();
        for (String p : paths) list.add(url(p));
        return list;
    }

    /** A row of the teacher lists (HomeTeacherBean.DataBean). */
    Map<String, Object> teacherItem(Store.User u) {
        return map("id", u.id, "nick_name", u.nick_name, "head_pic", url(u.head_pic), "identity", u.identity,
                "sex", u.sex, "age", u.age, "city", u.city, "education", u.education,
                "certifications", urls(u.certifications), "label_arr", labelNames(u),
                "comment_num", ratingCount(u.id), "money", money(lowestPrice(u)),
                "order_score", String.valueOf(u.score), "score", String.valueOf(u.score),
                "receipt_status", u.receipt_status, "time", hoursSold(u, false),
                "voice", url(u.voice), "voice_time", String.valueOf(u.voice_time));
    }

    List<Object> teacherItems(List<Store.User> list) {
        List<Object> out = new ArrayList<>();
        for (Store.User u : list) out.add(teacherItem(u));
        return out;
    }

    private Object homeTeachers(BackendServer.Req q) {
        int type = q.i("type");
        List<Store.User> list = teachers();
        if (type == 1) {
            list.removeIf(u -> lowestPrice(u) <= 0 || lowestPrice(u) > 9.9);
        }
        if (type == 3 && q.i("cate_id") != 0) {
            // a sub-category keeps the teachers with its label, a category those with one of its
            // sub-categories; an id that names no category (the "all teachers" screen's) keeps all
            int cat = q.i("cate_id");
            Set<Integer> labels = new HashSet<>();
            if (subCategory(cat) != null) labels.add(cat);
            for (Store.Category c : st.categories) {
                if (c.id == cat) for (Store.Category s : c.children) labels.add(s.id);
            }
            if (!labels.isEmpty()) list.removeIf(u -> java.util.Collections.disjoint(u.labels, labels));
        }
        if (type == 1) sorted(list, 1, 0, 0);
        else if (type == 3) sorted(list, q.i("price"), q.i("master_age"), q.i("month_time"));
        else sorted(list, 0, 0, 0);
        return ok(teacherItems(page(list, q, 10)));
    }

    private Object consulting(BackendServer.Req q) {
        for (Store.Category c : st.categories) {
            if (c.id != q.i("cate_id")) continue;
            List<Object> subs = new ArrayList<>();
            for (Store.Category s : c.children) {
                List<Object> people = new ArrayList<>();
                for (Store.User u : sorted(teachers(), 0, 0, 0)) {
                    if (!u.labels.contains(s.id)) continue;
                    people.add(map("id", u.id, "nick_name", u.nick_name, "head_pic", url(u.head_pic), "sex", u.sex,
                            "comment_num", ratingCount(u.id), "money", money(lowestPrice(u)),
                            "order_score", String.valueOf(u.score), "score", u.score));
                }
                subs.add(map("id", s.id, "cate_name", s.cate_name, "data", people));
            }
            return ok(subs);
        }
        return fail("分类不存在");
    }

    private Object newUsers(BackendServer.Req q) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (u.identity == 0 && u.pid == 0 && st.frost(u) == 0) list.add(u);
        }
        list.sort(Comparator.comparingLong((Store.User u) -> u.created).reversed().thenComparing(u -> -u.id));
        List<Object> out = new ArrayList<>();
        for (Store.User u : page(list, q, 10)) {
            out.add(map("id", String.valueOf(u.id), "nick_name", u.nick_name, "head_pic", url(u.head_pic),
                    "create_time", Store.time(u.created)));
        }
        return ok(out);
    }

    private Object search(BackendServer.Req q) {
        String word = q.str("content").trim();
        if (word.isEmpty()) return fail("请输入搜索内容");
        if (q.i("page", 1) == 1) st.searches.merge(word, 1, Integer::sum);
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (st.frost(u) != 0) continue;
            boolean hit = u.nick_name.contains(word) || String.valueOf(u.id).equals(word);
            for (String l : labelNames(u)) hit |= l.contains(word);
            if (hit) list.add(u);
        }
        list.sort(Comparator.comparingInt((Store.User u) -> u.identity).reversed()
                .thenComparing(Comparator.comparingInt((Store.User u) -> u.score).reversed()));
        return ok(teacherItems(page(list, q, 10)));
    }

    private Object hot() {
        List<Map.Entry<String, Integer>> words = new ArrayList<>(st.searches.entrySet());
        words.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<String> hot = new ArrayList<>();
        for (Map.Entry<String, Integer> e : words) {
            if (hot.size() < 8) hot.add(e.getKey());
        }
        for (Store.Category c : st.categories) {
            for (Store.Category s : c.children) {
                if (hot.size() < 8 && !hot.contains(s.cate_name)) hot.add(s.cate_name);
            }
        }
        return ok(map("hot", hot));
    }

    // ---- becoming a teacher ------------------------------------------------------------------

    /** The application state MineFragment reads: 1 quiz, 3 pay bond, 4 form, 5 in review, 6 refused. */
    int applyState(Store.User u) {
        if (u.identity == 1) return 0;
        if (u.quiz_passed == 0) return 1;
        if (u.bond_paid == 0) return 3;
        Store.Application a = application(u.id);
        if (a == null) return 4;
        return a.status == 0 ? 5 : a.status == 2 ? 6 : 4;
    }

    Store.Application application(int uid) {
        Store.Application last = null;
        for (Store.Application a : st.applications) {
            if (a.uid == uid) last = a;
        }
        return last;
    }

    double bondDue(Store.User u) {
        return Math.max(0, st.settings.system_bond - u.bond_money);
    }

    private Object quiz(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        int focus = st.newId();
        st.sittings.put(focus, u.id);
        int all = 0;
        List<Object> questions = new ArrayList<>();
        for (Store.Question x : st.questions) {
            all += x.score;
            List<Object> answers = new ArrayList<>();
            for (Store.Answer a : x.answer) answers.add(map("id", a.id, "content", a.content));
            questions.add(map("question_id", x.question_id, "type", x.type, "content", x.content, "answer", answers));
        }
        return ok(map("code", applyState(u), "money", money(bondDue(u)), "question", questions,
                "data", map("all_score", all, "pass_score", st.pass_score, "focus_id", focus)));
    }

    private Object submitQuiz(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        Integer owner = st.sittings.get(q.i("focus_id"));
        if (owner == null || owner != u.id) return fail("考试已失效，请重新答题");
        Map<Integer, Set<Integer>> chosen = new java.util.HashMap<>();
        try {
            JsonArray arr = new JsonParser().parse(q.str("answer")).getAsJsonArray();
            for (JsonElement e : arr) {
                for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                    Set<Integer> ids = new HashSet<>();
                    for (JsonElement id : kv.getValue().getAsJsonArray()) ids.add(id.getAsInt());
                    chosen.put(Integer.parseInt(kv.getKey().trim()), ids);
                }
            }
        } catch (Exception e) {
            return fail("答案格式错误");
        }
        int score = 0;
        for (Store.Question x : st.questions) {
            Set<Integer> c = chosen.get(x.question_id);
            if (c != null && c.equals(new HashSet<>(x.right))) score += x.score;
        }
        st.sittings.remove(q.i("focus_id"));
        boolean pass = score >= st.pass_score;
        if (pass) u.quiz_passed = 1;
        return reply(0, pass ? "恭喜您通过考试" : "很遗憾，未通过考试",
                map("code", pass ? 1 : 4, "choice", String.valueOf(score), "money", money(bondDue(u))));
    }

    private Object bondPay(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (u.quiz_passed == 0 && u.identity == 0) return fail("请先通过考试");
        double due = bondDue(u);
        if (due <= 0) return fail("保证金已缴纳");
        if (q.i("pay_type") == 2) {
            if (u.rmb < due) return fail("余额不足");
            u.rmb -= due;
            u.bond_money += due;
            u.bond_paid = 1;
            st.water(u.id, 1, 3, "缴纳保证金", due);
            return reply(0, "支付成功", map());
        }
        return reply(0, "success", Wallet.prepay(st, u, "bond", due, 0, 0));
    }

    static List<String> list(String raw) {
        List<String> out = new ArrayList<>();
        if (raw == null || raw.trim().isEmpty()) return out;
        String s = raw.trim();
        if (s.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(s).getAsJsonArray()) out.add(e.getAsString());
        } else {
            for (String p : s.split(",")) {
                if (!p.trim().isEmpty()) out.add(p.trim());
            }
        }
        return out;
    }

    private List<Integer> labelIds(String raw) {
        List<Integer> ids = new ArrayList<>();
        for (String s : list(raw)) {
            try {
                int id = Integer.parseInt(s);
                if (subCategory(id) != null && !ids.contains(id)) ids.add(id);
            } catch (NumberFormatException e) {
                for (Store.Category c : st.categories) {
                    for (Store.Category x : c.children) {
                        if (x.cate_name.equals(s) && !ids.contains(x.id)) ids.add(x.id);
                    }
                }
            }
        }
        return ids;
    }

    private Object apply(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (u.pid != 0) return fail("只有主角色可以申请");
        int state = applyState(u);
        if (state == 1) return fail("请先通过考试");
        if (state == 3) return fail("请先缴纳保证金");
        if (state == 0) return fail("您已经是导师");
        if (state == 5) return fail("资料审核中");
        if (q.str("nick_name").trim().isEmpty()) return fail("请填写昵称");
        if (q.str("file").isEmpty()) return fail("请上传头像");
        if (q.str("idcard_pic").isEmpty()) return fail("请上传身份证照片");
        List<Integer> labels = labelIds(q.str("label"));
        if (labels.isEmpty()) return fail("请选择擅长领域");
        Store.Application a = new Store.Application();
        a.uid = u.id;
        a.created = st.now();
        for (Map.Entry<String, String> e : q.params.entrySet()) a.form.put(e.getKey(), e.getValue());
        a.form.put("label", labels.toString());
        st.applications.add(a);
        String bad = st.sensitive(q.str("nick_name") + " " + q.str("profile"));
        if (bad != null) {
            a.status = 2;
            u.identity_status = 2;
            st.sysMsg(u.id, 0, 0, 1, "导师申请未通过", "您的资料含有不允许的内容（" + bad + "），请修改后重新提交", "");
            return done("资料审核未通过");
        }
        // waits in review (identity_status 0, TestList code 5) until the platform decides: Store.review
        a.status = 0;
        u.identity_status = 0;
        return done("提交成功");
    }

    private Object cancel(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (u.identity != 1) return fail("您还不是导师");
        u.identity = 0;
        u.identity_status = 3;
        u.receipt_status = 0;
        st.applications.removeIf(a -> a.uid == u.id);
        return reply(0, "已取消导师身份", new Accounts(srv).loginData(u));
    }

    // ---- teacher settings ----------------------------------------------------------------------

    interface Change {
        void apply(Store.User u);
    }

    private Object set(BackendServer.Req q, Change change) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (u.identity != 1) return fail("您还不是导师");
        change.apply(u);
        return done("设置成功");
    }

    private Object labelInfo(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        List<Object> list = new ArrayList<>();
        for (Store.Category c : st.categories) {
            for (Store.Category s : c.children) {
                list.add(map("id", s.id, "cate_name", s.cate_name, "selected", u.labels.contains(s.id) ? 1 : 0));
            }
        }
        return ok(map("label", list, "review", map("status", 1)));
    }

    private Object setLabels(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        List<Integer> ids = labelIds(q.str("labelstring"));
        if (ids.isEmpty()) return fail("请选择标签");
        u.labels = ids;
        return done("标签已更新");
    }

    private Object certificates(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        return ok(map("teacher_cert", map("certifications", urls(u.certifications), "status", 1)));
    }

    private Object setCertificates(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        try {
            u.certifications = list(q.str("identity_pic"));
        } catch (Exception e) {
            return fail("证书格式错误");
        }
        u.cert_open = q.i("is_open") == 1 ? 1 : 0;
        return done("保存成功");
    }

    private Object certificationsOld(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (!q.params.containsKey("certifications")) return ok(urls(u.certifications));
        u.certifications = list(q.str("certifications"));
        return done("保存成功");
    }

    private Object charges(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (u.charge == null) return fail("您还不是导师");
        Store.Charge c = u.charge;
        JsonObject o = new Gson().toJsonTree(c).getAsJsonObject();
        o.remove("changes_month");
        o.remove("changes");
        o.addProperty("id", u.id);
        o.addProperty("uid", u.id);
        o.addProperty("update_time", c.update_time == 0 ? "" : Store.time(c.update_time));
        o.addProperty("num", changesLeft(c));
        boolean bond = u.bond_money > 0;
        o.addProperty("words_switch_margin", bond ? 1 : 0);
        o.addProperty("voice_switch_margin", bond ? 1 : 0);
        return timed(reply(0, "success", o));
    }

    int changesLeft(Store.Charge c) {
        return c.changes_month == st.month() ? Math.max(0, st.settings.price_changes - c.changes) : st.settings.price_changes;
    }

    private static final String[] PRICES = {"voice_price_240", "voice_price_360", "voice_price_750", "words_price_10080",
            "words_price_20160", "words_price_43200", "voice_price_1", "customized_price", "words_price_15",
            "words_price_30", "words_price_60"};
    private static final String[] NUMBERS = {"voice_low_time", "customized_time"};
    private static final String[] SWITCHES = {"words_switch", "voice_switch", "voice_switch_1", "words_switch_15",
            "words_switch_30", "words_switch_60"};

    private Object setCharges(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (u.identity != 1 || u.charge == null) return fail("您还不是导师");
        Gson g = new Gson();
        JsonObject c = g.toJsonTree(u.charge).getAsJsonObject();
        boolean priceChanged = false;
        for (String k : PRICES) {
            if (!q.params.containsKey(k)) continue;
            double v;
            try {
                v = Double.parseDouble(q.str(k).trim());
            } catch (NumberFormatException e) {
                return fail("请填写正确的价格");
            }
            if (v < 0) return fail("请填写正确的价格");
            if (num(c.get(k).getAsString()) != v) priceChanged = true;
            c.addProperty(k, money(v));
        }
        for (String k : NUMBERS) {
            if (q.params.containsKey(k)) c.addProperty(k, Math.max(0, q.i(k)));
        }
        boolean switchedOn = false;
        for (String k : SWITCHES) {
            if (!q.params.containsKey(k)) continue;
            int v = q.i(k) == 1 ? 1 : 0;
            if (v == 1 && c.get(k).getAsInt() == 0) switchedOn = true;
            c.addProperty(k, v);
        }
        if (switchedOn && u.bond_money <= 0) return reply(SWITCH_BACK, "保证金不足，请先缴纳保证金", "");
        Store.Charge next = g.fromJson(c, Store.Charge.class);
        if (priceChanged) {
            if (changesLeft(u.charge) <= 0) return fail("本月修改次数已用完");
            if (next.changes_month != st.month()) {
                next.changes_month = st.month();
                next.changes = 0;
            }
            next.changes++;
        }
        next.update_time = st.now();
        u.charge = next;
        return done("设置成功");
    }

    private Object marginOrder(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (u.charge == null) return fail("您还不是导师");
        if (u.bond_money <= 0) return reply(SWITCH_BACK, "保证金不足，请先缴纳保证金", "");
        if (q.i("type") == 2) u.charge.voice_switch = 1;
        else u.charge.words_switch = 1;
        return done("开通成功");
    }
}
