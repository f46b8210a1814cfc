// Stand-in of the app's backend server: people and messages. Follows, fans, blocks, visitors,
// reports on teachers, a user's activity feed, the "about me" notices (likes, comments, new
// followers) with their unread counts, and the system messages.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Answers the social routes registered in routes() by reading ids from the request, reading or
 * changing the shared lists in st (follows, blocks, visits, reports, notices, system messages),
 * and replying with ok, done, fail or noUser. The list routes insert each match at index 0, so the
 * newest stored record comes first, and then take pages of 10. A follow also adds an "attention"
 * notice for the followed user. A repeat visit replaces the earlier visit record, and the visited
 * user gets a system message only on the first visit of that day. dynamics merges a user's moods,
 * comments, likes and follows into entries sorted newest first. markRead marks notices read either
 * by type and article or, for attention notices, by recipient.
 */
class Social extends Api {

    Social(BackendServer srv) {
        super(srv);
    }

    @Override
    void routes() {
        on("Relation/attention", this::follow);
        on("Relation/removeAttention", this::unfollow);
        on("Relation/black", this::block);
        on("Relation/blackList", this::blockList);
        on("extra/relationList", this::fans);
        on("extra/addVisitor", this::visit);
        on("extra/visitor", this::visitors);
        on("home/reportTeacher", this::reportTeacher);
        on("Dynamic/dynamicList", q -> {
            if (user(q, "uid") == null) return noUser();
            List<Object> out = new ArrayList<>();
            for (Entry e : page(dynamics(q.i("uid")), q, 10)) out.add(e.row);
            return ok(out);
        });
        on("extra/messageNum", this::unread);
        on("Relation/zanList", q -> notices(q, "zan"));
        on("Relation/allComment", q -> notices(q, "comment"));
        on("Relation/attentionList", q -> notices(q, "attention"));
        on("extra/zanRead", q -> markRead("zan", q.i("type"), q.i("article_id"), 0));
        on("extra/commentRead", q -> markRead("comment", q.i("type"), q.i("article_id"), 0));
        on("extra/attentionRead", q -> markRead("attention", 0, 0, q.i("uid")));
        on("Message/userList", this::messages);
    }

    private Object follow(BackendServer.Req q) {
        Store.User u = user(q, "uid"), to = user(q, "to_uid");
        if (u == null || to == null) return noUser();
        if (u.id == to.id) return fail("不能关注自己");
        if (st.follows(u.id, to.id)) return fail("已经关注过了");
        st.follows.add(new Store.Relation(u.id, to.id, st.now()));
        st.notice("attention", to.id, u.id, 0, 0, "");
        return done("关注成功");
    }

    private Object unfollow(BackendServer.Req q) {
        Store.Relation r = Store.find(st.follows, q.i("uid"), q.i("to_uid"));
        if (r == null) return fail("还没有关注");
        st.follows.remove(r);
        return done("已取消关注");
    }

    private Object block(BackendServer.Req q) {
        Store.User u = user(q, "uid"), to = user(q, "to_uid");
        if (u == null || to == null) return noUser();
        Store.Relation r = Store.find(st.blacks, u.id, to.id);
        if (q.i("is_black") == 1) {
            if (u.id == to.id) return fail("不能拉黑自己");
            if (r != null) return fail("已在黑名单中");
            st.blacks.add(new Store.Relation(u.id, to.id, st.now()));
            return done("已加入黑名单");
        }
        if (r == null) return fail("不在黑名单中");
        st.blacks.remove(r);
        return done("已移出黑名单");
    }

    private Object blockList(BackendServer.Req q) {
        List<Object> out = new ArrayList<>();
        for (Store.Relation r : st.blacks) {
            if (r.uid != q.i("uid")) continue;
            Store.User to = st.users.get(r.to_uid);
            if (to != null) out.add(map("uid", r.uid, "to_uid", to.id, "nick_name", to.nick_name, "head_pic", url(to.head_pic)));
        }
        return ok(out);
    }

    private Object fans(BackendServer.Req q) {
        int owner = q.i("uid");
        boolean fans = q.i("type") == 1;
        List<Store.Relation> list = new ArrayList<>();
        for (Store.Relation r : st.follows) {
            if ((fans ? r.to_uid : r.uid) == owner) list.add(0, r);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Relation r : page(list, q, 10)) {
            Store.User a = st.users.getOrDefault(r.uid, new Store.User()), b = st.users.getOrDefault(r.to_uid, new Store.User());
            out.add(map("uid", r.uid, "nick_name", a.nick_name, "head_pic", url(a.head_pic),
                    "to_uid", r.to_uid, "to_nick_name", b.nick_name, "to_head_pic", url(b.head_pic),
                    "is_relation", st.follows(owner, fans ? r.uid : r.to_uid) ? 1 : 0));
        }
        return ok(out);
    }

    private Object visit(BackendServer.Req q) {
        Store.User u = user(q, "uid"), to = user(q, "to_uid");
        if (u == null || to == null) return noUser();
        if (u.id == to.id) return done("success");
        Store.Relation r = Store.find(st.visits, u.id, to.id);
        boolean firstToday = r == null || !Store.date(r.created, "yyyyMMdd").equals(st.today());
        if (r != null) st.visits.remove(r);
        st.visits.add(new Store.Relation(u.id, to.id, st.now()));
        if (firstToday) st.sysMsg(to.id, u.id, 3, 18, "有人看了你", u.nick_name + "访问了你的主页", "");
        return done("success");
    }

    private Object visitors(BackendServer.Req q) {
        int owner = q.i("uid");
        List<Store.Relation> list = new ArrayList<>();
        for (Store.Relation r : st.visits) {
            if (r.to_uid == owner) list.add(0, r);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Relation r : page(list, q, 10)) {
            Store.User v = st.users.get(r.uid);
            if (v == null) continue;
            out.add(map("uid", v.id, "nick_name", v.nick_name, "head_pic", url(v.head_pic),
                    "add_time", Store.time(r.created), "relation", st.follows(owner, v.id) ? "1" : "0"));
        }
        return ok(out);
    }

    private Object reportTeacher(BackendServer.Req q) {
        Store.User u = user(q, "uid"), to = user(q, "to_uid");
        if (u == null || to == null) return noUser();
        boolean cat = false;
        for (Store.Named n : st.report_categories) cat |= n.cat_id == q.i("cat_id");
        if (!cat) return fail("请选择举报类型");
        Store.Report r = new Store.Report();
        r.kind = "user";
        r.uid = u.id;
        r.target = to.id;
        r.cat_id = q.i("cat_id");
        r.created = st.now();
        st.reports.add(r);
        return done("举报成功，我们会尽快处理");
    }

    // ---- activity feed -------------------------------------------------------------------------

    static class Entry {
        long time;
        Map<String, Object> row;
    }

    private void add(List<Entry> list, long time, int type, Object... kv) {
        Entry e = new Entry();
        e.time = time;
        e.row = map("type", type, "create_time", Store.time(time), "action_desc", "", "article_title", "",
                "comment", "", "content", "", "event_id", 0, "good_id", 0, "nick_name", "", "pic", "");
        e.row.putAll(map(kv));
        list.add(e);
    }

    /** What a user did, newest first (DynamicBean types 1, 2, 3, 10, 11, 12). */
    List<Entry> dynamics(int uid) {
        List<Entry> list = new ArrayList<>();
        Posts posts = new Posts(srv);
        for (Store.Mood m : st.moods) {
            if (m.uid != uid) continue;
            List<Store.Comment> cs = posts.commentsOf(st.moodComments, m.id);
            add(list, m.created, 2, "action_desc", "发布了心情", "content", m.content, "pic", url(m.back_pic),
                    "comment", cs.isEmpty() ? "" : cs.get(cs.size() - 1).comment, "event_id", m.id);
        }
        for (Store.Comment c : st.moodComments) {
            Store.Mood m = posts.moodById(c.target);
            if (m == null) continue;
            if (c.uid == uid) {
                add(list, c.created, 12, "action_desc", "评论了心情", "content", m.content, "comment", c.comment,
                        "pic", url(m.back_pic), "event_id", m.id);
            }
            Long liked = c.likes.get(uid);
            if (liked != null) {
                add(list, liked, 1, "action_desc", "赞了评论", "article_title", c.comment, "pic", url(m.back_pic),
                        "event_id", m.id);
            }
        }
        for (Store.Talk t : st.talks) {
            String pics = String.join(",", new Teachers(srv).urls(t.img));
            Long liked = t.likes.get(uid);
            int good = liked != null ? t.talk_id : 0;
            if (liked != null) {
                add(list, liked, 10, "action_desc", "赞了杂谈", "article_title", t.title, "pic", pics,
                        "event_id", t.talk_id, "good_id", good);
            }
            for (Store.Comment c : posts.commentsOf(st.talkComments, t.talk_id)) {
                if (c.uid != uid) continue;
                add(list, c.created, 11, "action_desc", "评论了杂谈", "article_title", t.title, "content", t.title,
                        "comment", c.comment, "pic", pics, "event_id", t.talk_id, "good_id", good);
            }
        }
        for (Store.Relation r : st.follows) {
            if (r.uid != uid) continue;
            Store.User to = st.users.get(r.to_uid);
            if (to != null) add(list, r.created, 3, "action_desc", "关注了", "nick_name", to.nick_name, "pic", url(to.head_pic));
        }
        list.sort(Comparator.comparingLong((Entry e) -> e.time).reversed());
        return list;
    }

    // ---- about me and messages -----------------------------------------------------------------

    private int unreadOf(int uid, String kind) {
        int n = 0;
        for (Store.Notice x : st.notices) {
            if (x.to_uid == uid && x.kind.equals(kind) && !x.read) n++;
        }
        return n;
    }

    private Object unread(BackendServer.Req q) {
        int uid = q.i("uid");
        return ok(map("zan", unreadOf(uid, "zan"), "comment", unreadOf(uid, "comment"), "attention", unreadOf(uid, "attention")));
    }

    private Object notices(BackendServer.Req q, String kind) {
        int uid = q.i("uid");
        List<Store.Notice> list = new ArrayList<>();
        for (Store.Notice n : st.notices) {
            if (n.to_uid == uid && n.kind.equals(kind)) list.add(0, n);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Notice n : page(list, q, 10)) {
            Store.User from = st.users.getOrDefault(n.uid, new Store.User());
            out.add(map("id", kind.equals("attention") ? n.uid : n.id, "uid", n.uid, "nick_name", from.nick_name,
                    "head_pic", url(from.head_pic), "article_id", n.article_id, "type", n.type, "title", n.title,
                    "create_time", Store.time(n.created)));
        }
        return ok(out);
    }

    private Object markRead(String kind, int type, int article, int uid) {
        for (Store.Notice n : st.notices) {
            if (!n.kind.equals(kind)) continue;
            if (uid != 0 ? n.to_uid == uid : n.type == type && n.article_id == article) n.read = true;
        }
        return done("success");
    }

    private Object messages(BackendServer.Req q) {
        int uid = q.i("uid"), type = q.i("type");
        List<Store.SysMsg> list = new ArrayList<>();
        for (Store.SysMsg m : st.sysMsgs) {
            if (m.uid == uid && m.type == type) list.add(0, m);
        }
        List<Object> out = new ArrayList<>();
        for (Store.SysMsg m : page(list, q, 10)) {
            out.add(map("uid", m.uid, "to_uid", m.to_uid, "msg_type", m.msg_type, "title", m.title,
                    "content", m.content, "order_id", m.order_id, "create_time", Store.time(m.created)));
        }
        return ok(out);
    }
}
