// Stand-in of the app's backend server: accounts and sessions. Open check, logins (device,
// account + password, phone + SMS code, WeChat and QQ open ids), SMS codes (written to the log),
// roles (sub-accounts), binding, passwords, profile settings, uploads, IM tokens, sensitive words,
// report categories and the service texts.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Accounts extends Api {

    Accounts(BackendServer srv) {
        super(srv);
    }

    @Override
    void routes() {
        on("extra/six", q -> reply(0, "success", 1));
        on("Login/autoLogin3", this::autoLogin);
        on("Login/manualLogin3", this::login);
        on("Sms/sendValidateCode", this::sendCode);
        on("Users/bindPhone", this::bindPhone);
        on("Users/bindAccount", this::bindAccount);
        on("Users/unbindAccount", this::unbindAccount);
        on("Users/changePassword", this::changePassword);
        on("Login/loginOut", this::logout);
        on("Users/accountList", this::accountList);
        on("Login/insertChild", this::insertChild);
        on("Rand/nickname", q -> ok(map("nickname", randomNick())));
        on("Users/switchAccount", this::switchAccount);
        on("tutor_setting/delSonUser", this::deleteRole);
        on("Users/getUserBaseInfo2", this::userInfo);
        on("Users/userSystemSet", q -> setProfile(q, "id"));
        on("Users/masterUpdateProfile", q -> setProfile(q, "uid"));
        on("home/push", this::push);
        on("Fileupload/upload", this::upload);
        on("Rong/getToken", this::imToken);
        on("Index/sensitiveWords", q -> {
            List<Object> list = new ArrayList<>();
            for (String w : st.sensitive_words) list.add(map("words", w));
            return ok(list);
        });
        on("home/reportCate", q -> {
            List<Object> list = new ArrayList<>();
            for (Store.Named n : st.report_categories) list.add(map("cat_id", n.cat_id, "name", n.name));
            return ok(list);
        });
        on("Index/agreement", q -> text("agreement"));
        on("Index/introduction", q -> text("introduction"));
        on("Index/managementClause", q -> text("managementClause"));
        on("Index/serviceAgreement", q -> text("serviceAgreement"));
        on("Index/serviceNorm", q -> text("serviceNorm"));
        on("Index/skill", q -> text("skill"));
        on("index/serviceArticle", q -> text(q.str("intro")));
    }

    private Map<String, Object> text(String key) {
        String t = st.texts.get(key);
        return t == null ? fail("没有该内容") : ok(map("content", t));
    }

    /** The profile a login returns (LoginBean.data). */
    Map<String, Object> loginData(Store.User u) {
        Store.User m = st.main(u);
        Map<String, Object> d = map(
                "id", u.id, "pid", u.pid, "nick_name", u.nick_name, "head_pic", url(u.head_pic),
                "identity", u.identity, "identity_status", u.identity_status, "is_frost", st.frost(u),
                "is_push", u.is_push, "mobile", m.mobile, "profile", u.profile,
                "is_set_mobile", m.mobile.isEmpty() ? 0 : 1, "is_set_password", m.password.isEmpty() ? 0 : 1,
                "is_set_qq", m.qq_openid.isEmpty() ? 0 : 1, "is_set_wx", m.wx_openid.isEmpty() ? 0 : 1,
                "is_version", 0, "updatedata_status", 1,
                "birthday", u.birthday, "city", u.city, "education", u.education,
                "label_num", u.labels.size(), "score", u.score, "receipt_status", u.receipt_status,
                "follow_fans", st.count(st.follows, 0, u.id), "number_of_followers", st.count(st.follows, u.id, 0),
                "visitor", st.count(st.visits, 0, u.id),
                "bond_money", u.bond_money, "system_bond", st.settings.system_bond,
                "share_url", st.base + "/share?uid=" + u.id, "register_url", st.base + "/register?inviter=" + u.id);
        return d;
    }

    private Map<String, Object> session(Store.User u, String msg) {
        Store.User m = st.main(u);
        for (Store.User r : st.users.values()) {
            if (r == m || r.pid == m.id) r.login_status = 0;
        }
        u.login_status = 1;
        return reply(0, msg, loginData(u));
    }

    Store.User newUser(String nick) {
        Store.User u = new Store.User();
        u.id = st.newId();
        u.nick_name = nick == null || nick.isEmpty() ? randomNick() : nick;
        u.head_pic = "/img/avatar-" + u.id + ".png";
        u.created = st.now();
        st.users.put(u.id, u);
        return u;
    }

    String randomNick() {
        List<String> a = st.nicknames.first, b = st.nicknames.second;
        if (a.isEmpty() || b.isEmpty()) return "用户" + (1000 + st.random.nextInt(9000));
        return a.get(st.random.nextInt(a.size())) + b.get(st.random.nextInt(b.size()));
    }

    private Object autoLogin(BackendServer.Req q) {
        String device = q.str("device_unique");
        if (device.isEmpty()) return fail("设备码为空");
        for (Store.User u : st.users.values()) {
            if (device.equals(u.device_unique)) return session(u, "登录成功");
        }
        Store.User u = newUser(null);
        u.device_unique = device;
        u.password = "123456";
        return session(u, "登录成功");
    }

    private Object login(BackendServer.Req q) {
        switch (q.i("type")) {
            case 1: {
                Store.User u = user(q, "id");
                if (u == null || !st.main(u).password.equals(q.str("password")) || q.str("password").isEmpty()) {
                    return fail("账号或密码错误");
                }
                return session(u, "登录成功");
            }
            case 2: {
                String mobile = q.str("mobile");
                if (!checkCode(mobile, q.str("code"))) return fail("验证码错误");
                for (Store.User u : st.users.values()) {
                    if (u.pid == 0 && mobile.equals(u.mobile)) return session(u, "登录成功");
                }
                Store.User u = newUser(null);
                u.mobile = mobile;
                return session(u, "注册成功");
            }
            case 3:
            case 4: {
                String openId = q.str("open_id");
                if (openId.isEmpty()) return fail("授权失败");
                boolean wx = q.i("type") == 3;
                for (Store.User u : st.users.values()) {
                    if (u.pid == 0 && openId.equals(wx ? u.wx_openid : u.qq_openid)) return session(u, "登录成功");
                }
                Store.User u = newUser(null);
                if (wx) u.wx_openid = openId;
                else u.qq_openid = openId;
                return session(u, "登录成功");
            }
            default:
                return fail("登录方式错误");
        }
    }

    static boolean isMobile(String m) {
        return m != null && m.matches("1\\d{10}");
    }

    private Object sendCode(BackendServer.Req q) {
        String mobile = q.str("mobile");
        if (!isMobile(mobile)) return fail("手机号格式不正确");
        String code = String.valueOf(100000 + st.random.nextInt(900000));
        st.smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return done("验证码已发送");
    }

    /** True when the code is the one last sent to this phone; a right code is used up. */
    boolean checkCode(String mobile, String code) {
        String sent = st.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) return false;
        st.smsCodes.remove(mobile);
        return true;
    }

    private Object bindPhone(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        String mobile = q.str("mobile");
        if (!isMobile(mobile)) return fail("手机号格式不正确");
        Store.User m = st.main(u);
        for (Store.User o : st.users.values()) {
            if (o != m && o.pid == 0 && mobile.equals(o.mobile)) return fail("该手机号已绑定其他账号");
        }
        if (!checkCode(mobile, q.str("code"))) return fail("验证码错误");
        m.mobile = mobile;
        return done("绑定成功");
    }

    private Object bindAccount(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        String openId = q.str("openid");
        if (openId.isEmpty()) return fail("授权失败");
        boolean qq = q.i("type") == 1;
        Store.User m = st.main(u);
        for (Store.User o : st.users.values()) {
            if (o != m && openId.equals(qq ? o.qq_openid : o.wx_openid)) return fail("该账号已绑定其他用户");
        }
        if (qq) m.qq_openid = openId;
        else m.wx_openid = openId;
        return done("绑定成功");
    }

    private Object unbindAccount(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        Store.User m = st.main(u);
        if (q.i("type") == 1) m.qq_openid = "";
        else m.wx_openid = "";
        return done("解绑成功");
    }

    private Object changePassword(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        String p = q.str("password");
        if (p.length() < 6) return fail("密码不能少于6位");
        if (!p.equals(q.str("confpass"))) return fail("两次密码不一致");
        st.main(u).password = p;
        return done("密码设置成功");
    }

    private Object logout(BackendServer.Req q) {
        Store.User u = user(q, "id");
        if (u == null) return noUser();
        u.login_status = 0;
        return done("退出成功");
    }

    List<Store.User> roles(Store.User main) {
        List<Store.User> list = new ArrayList<>();
        list.add(main);
        for (Store.User r : st.users.values()) {
            if (r.pid == main.id) list.add(r);
        }
        return list;
    }

    private Object accountList(BackendServer.Req q) {
        Store.User u = user(q, "id");
        if (u == null) return noUser();
        List<Object> list = new ArrayList<>();
        for (Store.User r : roles(st.main(u))) {
            list.add(map("id", r.id, "nick_name", r.nick_name, "head_pic", url(r.head_pic),
                    "is_parent", r.pid == 0 ? 1 : 0, "login_status", r.login_status));
        }
        return ok(list);
    }

    private Object insertChild(BackendServer.Req q) {
        Store.User m = user(q, "pid");
        if (m == null) return noUser();
        if (m.pid != 0) return fail("只有主角色可以创建角色");
        String nick = q.str("nick_name").trim();
        if (nick.isEmpty()) return fail("请输入昵称");
        if (st.sensitive(nick) != null) return fail("昵称含有敏感词");
        if (roles(m).size() >= st.settings.max_roles) return fail("最多只能创建" + st.settings.max_roles + "个角色");
        Store.User r = newUser(nick);
        r.pid = m.id;
        return done("创建成功");
    }

    private Object switchAccount(BackendServer.Req q) {
        Store.User u = user(q, "id");
        if (u == null) return noUser();
        return session(u, "切换成功");
    }

    private Object deleteRole(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (u.pid == 0) return fail("主角色不能删除");
        if (u.login_status == 1) return fail("不能删除正在使用的角色");
        st.users.remove(u.id);
        return done("删除成功");
    }

    private Object userInfo(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return reply(SILENT, "用户不存在", null);
        return ok(loginData(u));
    }

    private Object setProfile(BackendServer.Req q, String idKey) {
        Store.User u = user(q, idKey);
        if (u == null) return noUser();
        if (q.has("nick_name")) {
            String nick = q.str("nick_name").trim();
            if (st.sensitive(nick) != null) return fail("昵称含有敏感词");
            if (!nick.isEmpty()) u.nick_name = nick;
        }
        if (q.has("profile")) {
            if (st.sensitive(q.str("profile")) != null) return fail("简介含有敏感词");
            u.profile = q.str("profile");
        }
        if (q.has("head_pic")) u.head_pic = q.str("head_pic");
        if (q.has("sex")) u.sex = q.i("sex");
        if (q.has("voice")) {
            u.voice = q.str("voice");
            u.music_id = q.i("music_id");
            u.voice_time = q.i("voice_time");
        }
        return done("保存成功");
    }

    private Object push(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        u.is_push = q.i("is_push") == 1 ? 1 : 0;
        return done("设置成功");
    }

    /** Stores the file and returns the stand-in's own URL for it. */
    String store(BackendServer.Upload f) {
        String ext = "";
        int dot = f.filename.lastIndexOf('.');
        if (dot >= 0 && f.filename.length() - dot <= 6) ext = f.filename.substring(dot).toLowerCase(java.util.Locale.ROOT);
        String name = "u" + st.newId() + "-" + st.hex(4) + ext;
        st.uploads.put(name, f.bytes);
        return st.base + "/uploads/" + name;
    }

    private Object upload(BackendServer.Req q) {
        BackendServer.Upload f = q.files.get("file");
        if (f == null && !q.files.isEmpty()) f = q.files.values().iterator().next();
        if (f == null || f.bytes.length == 0) return fail("请选择文件");
        return reply(0, "上传成功", map("file", store(f)));
    }

    private Object imToken(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        return ok(map("token", "imtoken-" + u.id + "-" + st.hex(8)));
    }
}
