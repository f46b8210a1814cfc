// Stand-in of the app's backend server: its in-memory state. Plain public objects, seeded at start
// from stubs/server/seed.json (or the file named by -Dmultiear.seed); the endpoints change them.
// The server never marks a WeChat payment or top-up paid (Payment.paid); only a test may, and the
// next request then credits it (settlePaid).
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class Store {

    // ---- seeded reference data -------------------------------------------------------------

    public static class Settings {
        public String wx_appid = "";
        public String wx_partnerid = "";
        public String pay_key = "";
        public double system_bond;
        public double teacher_share;
        public double discount = 1;
        public double coin_value;
        public double deduct_limit;
        public String help_money = "0.00";
        public int price_changes = 3;
        public int max_roles = 6;
        public Charge default_charge;
    }

    public static class Category {
        public int id;
        public String cate_name = "";
        public String url = "";
        public List<Category> children = new ArrayList<>();
    }

    public static class Banner {
        public int id;
        public int media_type;
        public String ad_code = "";
        public String ad_title = "";
        public String ad_content = "";
    }

    public static class Level {
        public int level;
        public int low;
        public int high;
    }

    public static class Named {
        public int cat_id;
        public int type_id;
        public String name = "";
    }

    public static class Question {
        public int question_id;
        public int type;
        public String content = "";
        public int score;
        public List<Answer> answer = new ArrayList<>();
        public List<Integer> right = new ArrayList<>();
    }

    public static class Answer {
        public int id;
        public String content = "";
    }

    public static class Pack {
        public int money;
        public int ear_num;
        public String money_name = "";
    }

    public static class Names {
        public List<String> first = new ArrayList<>();
        public List<String> second = new ArrayList<>();
    }

    // ---- users -------------------------------------------------------------------------------

    /** A teacher's prices and switches, in the names the app's TeacherPackageBean reads. */
    public static class Charge {
        public String voice_price_240 = "0";
        public String voice_price_360 = "0";
        public String voice_price_750 = "0";
        public String words_price_10080 = "0";
        public String words_price_20160 = "0";
        public String words_price_43200 = "0";
        public int words_switch;
        public String voice_price_1 = "0";
        public int voice_low_time = 15;
        public int voice_switch_1;
        public int customized_time;
        public String customized_price = "0";
        public int voice_switch;
        public String words_price_15 = "0";
        public int words_switch_15;
        public String words_price_30 = "0";
        public int words_switch_30;
        public String words_price_60 = "0";
        public int words_switch_60;
        public long update_time;
        public int changes_month;
        public int changes;
    }

    public static class User {
        public int id;
        public int pid;
        public String nick_name = "";
        public String head_pic = "";
        public String password = "";
        public String mobile = "";
        public String email = "";
        public String device_unique = "";
        public String qq_openid = "";
        public String wx_openid = "";
        public int identity;
        public int identity_status = 3;
        public int sex;
        public int age;
        public String birthday = "";
        public String city = "";
        public String education = "";
        public String profile = "";
        public String zodiac = "";
        public int receipt_status;
        public int is_frost;
        public int is_push = 1;
        public String voice = "";
        public int voice_time;
        public int music_id;
        public List<String> certifications = new ArrayList<>();
        public int cert_open = 1;
        public String idcard_pic = "";
        public List<Integer> labels = new ArrayList<>();
        public int score;
        public double rmb;
        public int coin;
        public int recharge_coin;
        public double bond_money;
        public Charge charge;
        public long created;
        public int login_status;
        public int quiz_passed;
        public int bond_paid;
        public int share_month;
        public int withdraws_unlocked;
    }

    // ---- things the jobs create ------------------------------------------------------------

    public static class Mood {
        public int id;
        public int uid;
        public String content = "";
        public String back_pic = "";
        public long created;
        public int page_view;
    }

    public static class Comment {
        public int id;
        public int target;
        public int uid;
        public int pid;
        public String comment = "";
        public long created;
        public Map<Integer, Long> likes = new LinkedHashMap<>();
    }

    public static class Help {
        public int help_id;
        public int uid;
        public int cat_id;
        public String title = "";
        public String content = "";
        public long created;
        public int open = 1;
        public int best_id;
    }

    public static class Talk {
        public int talk_id;
        public int uid;
        public int cat_id;
        public int type;
        public int original;
        public List<String> img = new ArrayList<>();
        public String content = "";
        public String title = "";
        public long created;
        public int review;
        public int view_num;
        public int share_num;
        public Map<Integer, Long> likes = new LinkedHashMap<>();
    }

    public static class Article {
        public int id;
        public int uid;
        public int cate_id;
        public String title = "";
        public String content = "";
        public String pic = "";
        public String desc = "";
        public String cover = "";
        public String video_path = "";
        public long created;
        public int page_view;
        public Map<Integer, Long> likes = new LinkedHashMap<>();
    }

    public static class Relation {
        public int uid;
        public int to_uid;
        public long created;

        public Relation(int uid, int to_uid, long created) {
            this.uid = uid;
            this.to_uid = to_uid;
            this.created = created;
        }
    }

    public static class Report {
        public String kind;
        public int uid;
        public int target;
        public int cat_id;
        public long created;
    }

    /** Something that happened to a user's post or account: liked, commented, followed. */
    public static class Notice {
        public int id;
        public String kind;
        public int to_uid;
        public int uid;
        public int type;
        public int article_id;
        public String title = "";
        public long created;
        public boolean read;
    }

    public static class SysMsg {
        public int id;
        public int uid;
        public int to_uid;
        public int type;
        public int msg_type;
        public String title = "";
        public String content = "";
        public String order_id = "";
        public long created;
    }

    public static class Order {
        public int id;
        public String order_sn = "";
        public int uid;
        public int to_uid;
        public int type;
        public String price_type = "";
        public String title = "";
        public int minutes;
        public double price;
        public double discount_price;
        public double deduction;
        public int deduct_coins;
        public double paid_money;
        public int pay_type;
        public boolean paid;
        public long created;
        public long paid_at;
        public int order_status;
        public int refund_status;
        public String refund_reason = "";
        public List<String> refund_files = new ArrayList<>();
        public int e_id;
        public int is_modify;
        public int left;
        public long running_since;
        public int start_num;
        public double net_income;
    }

    public static class Rating {
        public int id;
        public int order_id;
        public int uid;
        public int to_uid;
        public int score;
        public int level;
        public String comment = "";
        public String label = "";
        public long created;
    }

    public static class Encourage {
        public int id;
        public int uid;
        public int to_uid;
        public List<String> label = new ArrayList<>();
        public String content = "";
        public int order_id;
        public long created;
    }

    public static class Water {
        public int id;
        public int uid;
        /** 1 money out, 2 money in (the two tabs of the history). */
        public int money_type;
        /** 4 money in (shown with +); 1 order, 2 coins, 3 bond, 6 withdrawal. */
        public int type;
        public String desc = "";
        public double price;
        public long created;
    }

    public static class Account {
        public int id;
        public int uid;
        public String name = "";
        public String number = "";
        public String username = "";
        public String mobile = "";
    }

    public static class Withdrawal {
        public int id;
        public int uid;
        public double price;
        public String account = "";
        public long created;
    }

    /** A WeChat payment handed out as prepay data. Unpaid until a test marks it paid. */
    public static class Payment {
        public int id;
        public int uid;
        public String kind;
        public double money;
        public int ear_num;
        public int order_id;
        public String prepayid = "";
        public boolean paid;
        public boolean credited;
        public long created;
    }

    public static class Application {
        public int uid;
        public Map<String, String> form = new TreeMap<>();
        public int status;
        public long created;
    }

    public static class Voice {
        public int uid;
        public int to_uid;
        public long start;
        public long stop;
        public int duration;
    }

    // ---- the state ---------------------------------------------------------------------------

    public Settings settings = new Settings();
    public List<Category> categories = new ArrayList<>();
    public List<Category> article_categories = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Level> levels = new ArrayList<>();
    public List<Named> report_categories = new ArrayList<>();
    public List<Named> help_categories = new ArrayList<>();
    public List<Named> talk_categories = new ArrayList<>();
    public List<Named> talk_types = new ArrayList<>();
    public List<String> sensitive_words = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    public int pass_score;
    public Map<String, String> texts = new HashMap<>();
    public List<Pack> balance_presets = new ArrayList<>();
    public List<Pack> coin_packs = new ArrayList<>();
    public List<String> mood_backgrounds = new ArrayList<>();
    public Names nicknames = new Names();

    public Map<Integer, User> users = new LinkedHashMap<>();
    public List<Mood> moods = new ArrayList<>();
    public List<Comment> moodComments = new ArrayList<>();
    public List<Help> helps = new ArrayList<>();
    public List<Comment> helpComments = new ArrayList<>();
    public List<Talk> talks = new ArrayList<>();
    public List<Comment> talkComments = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Comment> articleComments = new ArrayList<>();
    public List<Article> classes = new ArrayList<>();
    public List<Relation> follows = new ArrayList<>();
    public List<Relation> blacks = new ArrayList<>();
    public List<Relation> visits = new ArrayList<>();
    public List<Relation> chats = new ArrayList<>();
    public List<Report> reports = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<SysMsg> sysMsgs = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Rating> ratings = new ArrayList<>();
    public List<Encourage> encouragements = new ArrayList<>();
    public List<Water> waters = new ArrayList<>();
    public List<Account> banks = new ArrayList<>();
    public List<Account> alipays = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<Payment> payments = new ArrayList<>();
    public List<Application> applications = new ArrayList<>();
    public List<Voice> voices = new ArrayList<>();
    /** Free chat messages used: "uid:to_uid:yyyyMMdd" to count. */
    public Map<String, Integer> freeUsed = new HashMap<>();
    /** SMS codes handed out, by phone number. */
    public Map<String, String> smsCodes = new HashMap<>();
    /** Search words and how often they were searched. */
    public Map<String, Integer> searches = new LinkedHashMap<>();
    /** Uploaded files by their name under /uploads/. */
    public Map<String, byte[]> uploads = new HashMap<>();
    /** Quiz sittings handed out: focus_id to uid. */
    public Map<Integer, Integer> sittings = new HashMap<>();

    /** The stand-in's own address, e.g. http://127.0.0.1:8080. */
    public String base = "";
    /** Seconds added to the clock (a test may move the server's day). */
    public long clockOffset;

    private transient int nextId = 1;
    final transient Random random = new SecureRandom();

    // ---- seed --------------------------------------------------------------------------------

    static Store load() {
        Gson gson = new Gson();
        try (Reader r = seedReader()) {
            Store s = gson.fromJson(r, Store.class);
            s.random.setSeed(System.nanoTime());
            long now = s.now();
            for (Map.Entry<Integer, User> e : s.users.entrySet()) {
                User u = e.getValue();
                u.id = e.getKey();
                if (u.created == 0) u.created = now - 86400L * 30;
                s.nextId = Math.max(s.nextId, u.id + 1);
            }
            for (Category c : s.categories) {
                for (Category x : c.children) s.nextId = Math.max(s.nextId, x.id + 1);
            }
            for (int i = 0; i < s.talks.size(); i++) {
                Talk t = s.talks.get(i);
                if (t.created == 0) t.created = now - 3600L * (s.talks.size() - i);
                s.nextId = Math.max(s.nextId, t.talk_id + 1);
            }
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in: cannot read its seed data", e);
        }
    }

    private static Reader seedReader() throws Exception {
        String prop = System.getProperty("multiear.seed");
        File f = prop != null ? new File(prop) : new File("stubs/server/seed.json");
        if (f.isFile()) {
            return new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8);
        }
        InputStream in = Store.class.getResourceAsStream("/server/seed.json");
        if (in == null) throw new IllegalStateException("no seed.json at " + f.getAbsolutePath());
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // ---- helpers -----------------------------------------------------------------------------

    public int newId() {
        return nextId++;
    }

    public long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    static String time(long seconds) {
        return date(seconds, "yyyy-MM-dd HH:mm");
    }

    String today() {
        return date(now(), "yyyyMMdd");
    }

    int dayOfMonth() {
        return Integer.parseInt(date(now(), "d"));
    }

    int month() {
        return Integer.parseInt(date(now(), "yyyyMM"));
    }

    static long monthStart(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** Absolute URL for a seed path such as /img/a.png; absolute URLs stay as they are. */
    public String url(String path) {
        return path != null && path.startsWith("/") ? base + path : path == null ? "" : path;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    User main(User u) {
        return u.pid == 0 ? u : users.getOrDefault(u.pid, u);
    }

    /** The app's is_frost: 0 free, 1 three days, 2 seven days, 3 for good (set by the service staff, here by a test). */
    int frost(User u) {
        return u.is_frost;
    }

    boolean follows(int uid, int to) {
        return find(follows, uid, to) != null;
    }

    /** 0 none, 1 uid blocked to, 2 to blocked uid, 3 both (the app's black states). */
    int black(int uid, int to) {
        return (find(blacks, uid, to) != null ? 1 : 0) + (find(blacks, to, uid) != null ? 2 : 0);
    }

    static Relation find(List<Relation> list, int uid, int to) {
        for (Relation r : list) {
            if (r.uid == uid && r.to_uid == to) return r;
        }
        return null;
    }

    int count(List<Relation> list, int uid, int to) {
        int n = 0;
        for (Relation r : list) {
            if ((uid == 0 || r.uid == uid) && (to == 0 || r.to_uid == to)) n++;
        }
        return n;
    }

    String sensitive(String text) {
        for (String w : sensitive_words) {
            if (!w.isEmpty() && text != null && text.contains(w)) return w;
        }
        return null;
    }

    void notice(String kind, int to, int from, int type, int article, String title) {
        if (to == from) return;
        Notice n = new Notice();
        n.id = newId();
        n.kind = kind;
        n.to_uid = to;
        n.uid = from;
        n.type = type;
        n.article_id = article;
        n.title = title == null ? "" : title;
        n.created = now();
        notices.add(n);
    }

    SysMsg sysMsg(int uid, int to, int type, int msgType, String title, String content, String orderId) {
        SysMsg m = new SysMsg();
        m.id = newId();
        m.uid = uid;
        m.to_uid = to;
        m.type = type;
        m.msg_type = msgType;
        m.title = title;
        m.content = content;
        m.order_id = orderId == null ? "" : orderId;
        m.created = now();
        sysMsgs.add(m);
        return m;
    }

    Water water(int uid, int moneyType, int type, String desc, double price) {
        Water w = new Water();
        w.id = newId();
        w.uid = uid;
        w.money_type = moneyType;
        w.type = type;
        w.desc = desc;
        w.price = price;
        w.created = now();
        waters.add(w);
        return w;
    }

    Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) return o;
        }
        return null;
    }

    Order orderBySn(String sn) {
        for (Order o : orders) {
            if (o.order_sn.equals(sn) || String.valueOf(o.id).equals(sn)) return o;
        }
        return null;
    }

    /** Seconds of chat time an order has left now (a running text order counts down). */
    int left(Order o) {
        if (o.running_since == 0) return o.left;
        return (int) Math.max(0, o.left - (now() - o.running_since));
    }

    /** Brings an order's time up to now and finishes it when it is used up. */
    void tick(Order o) {
        if (!o.paid || o.order_status != 1 || o.refund_status == 2) return;
        if (o.running_since != 0) {
            o.left = left(o);
            o.running_since = o.left > 0 ? now() : 0;
        }
        if (now() > o.paid_at + 30L * 86400) o.left = 0;
        if (o.left <= 0) {
            o.left = 0;
            o.order_status = 2;
            sysMsg(o.uid, o.to_uid, 0, 3, "订单已完成", "您的订单“" + o.title + "”已结束，快去评价吧", o.order_sn);
            ImService.notice(o.uid, o.to_uid, "订单已完成，去发送鼓励语吧", "order_id=" + o.id);
            ImService.notice(o.to_uid, o.uid, "订单已完成，快去晒单吧", "title=" + o.title);
        }
    }

    /**
     * The platform's review of a teacher application waiting in review (the app shows it as "in review"):
     * approving makes the applicant a teacher with the form's data, refusing lets him apply again.
     */
    public void review(int uid, boolean approve) {
        User u = users.get(uid);
        Application a = null;
        for (Application x : applications) {
            if (x.uid == uid && x.status == 0) a = x;
        }
        if (u == null || a == null) throw new IllegalStateException("no application of " + uid + " in review");
        if (!approve) {
            a.status = 2;
            u.identity_status = 2;
            sysMsg(u.id, 0, 0, 1, "导师申请未通过", "您的资料未通过审核，请修改后重新提交", "");
            return;
        }
        Map<String, String> f = a.form;
        a.status = 1;
        u.identity = 1;
        u.identity_status = 1;
        u.nick_name = f.getOrDefault("nick_name", u.nick_name).trim();
        u.head_pic = f.getOrDefault("file", u.head_pic);
        u.profile = f.getOrDefault("profile", "");
        u.sex = Integer.parseInt(f.getOrDefault("sex", "0"));
        u.labels = new ArrayList<>();
        for (String id : Teachers.list(f.get("label"))) u.labels.add(Integer.parseInt(id));
        u.idcard_pic = f.getOrDefault("idcard_pic", "");
        u.certifications = Teachers.list(f.get("identity_pic"));
        u.cert_open = Integer.parseInt(f.getOrDefault("is_open", "1"));
        u.email = f.getOrDefault("mobile", "");
        if (!f.getOrDefault("voice", "").isEmpty()) {
            u.voice = f.get("voice");
            u.music_id = Integer.parseInt(f.getOrDefault("music_id", "0"));
            u.voice_time = Integer.parseInt(f.getOrDefault("voice_time", "0"));
        }
        u.receipt_status = 1;
        if (u.charge == null) {
            Gson g = new Gson();
            u.charge = g.fromJson(g.toJson(settings.default_charge), Charge.class);
        }
        sysMsg(u.id, 0, 0, 1, "导师申请已通过", "恭喜您成为导师，快去设置服务价格吧", "");
    }

    /** The platform's review of a talk waiting in review: approving lists it to everyone, refusing marks it failed. */
    public void reviewTalk(int talkId, boolean approve) {
        for (Talk t : talks) {
            if (t.talk_id == talkId && t.review == 0) {
                t.review = approve ? 1 : 2;
                return;
            }
        }
        throw new IllegalStateException("no talk " + talkId + " in review");
    }

    /** Credits the payments a test marked paid (the server itself never sets Payment.paid). */
    void settlePaid() {
        for (Payment p : payments) {
            if (!p.paid || p.credited) continue;
            p.credited = true;
            User u = users.get(p.uid);
            if (u == null) continue;
            if ("balance".equals(p.kind)) {
                u.rmb += p.money;
                water(u.id, 2, 4, "余额充值", p.money);
            } else if ("coin".equals(p.kind)) {
                u.coin += p.ear_num;
                u.recharge_coin += p.ear_num;
                water(u.id, 1, 2, "购买平台币" + p.ear_num + "个", p.money);
            } else if ("bond".equals(p.kind)) {
                u.bond_money += p.money;
                u.bond_paid = 1;
                water(u.id, 1, 3, "缴纳保证金", p.money);
            } else if ("order".equals(p.kind)) {
                Order o = order(p.order_id);
                if (o != null) Chats.paid(this, o, 2);
            }
        }
    }
}
