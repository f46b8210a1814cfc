// Stand-in of the app's backend server: what users publish. Moods (list, hot list, detail,
// comments with replies and likes, backgrounds), urgent-help requests (answers, best answer,
// likes, open/close), today's talks (teachers only, in review once published, as the app labels them),
// articles and classes, and the reports on any of them.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Posts extends Api {

    /** The order of the mood lists: newest first. */
    static final Comparator<Store.Mood> NEWEST = Comparator.comparingLong((Store.Mood m) -> m.created).reversed()
            .thenComparing(m -> -m.id);

    Posts(BackendServer srv) {
        super(srv);
    }

    @Override
    void routes() {
        on("Mood/moodList", this::moods);
        on("Mood/moodDetail", this::mood);
        on("Mood/moodComment", this::moodComment);
        on("mood/commentZan", q -> like(q, st.moodComments, "comment_id", q.i("type") == 1));
        on("mood/moodCommentList", this::moodComments);
        on("Mood/publishMood", this::publishMood);
        on("Mood/getImageUrl", q -> st.mood_backgrounds.isEmpty() ? fail("暂无背景图")
                : ok(map("show_url", url(st.mood_backgrounds.get(st.random.nextInt(st.mood_backgrounds.size()))))));
        on("Mood/moodDel", this::deleteMood);
        on("Mood/moodCommentDel", q -> deleteComment(q, st.moodComments, "mood_id"));
        on("home/reportMood", q -> report(q, "mood", "mood_id", moodById(q.i("mood_id")) != null));

        on("help/index", this::helps);
        on("help/cate", q -> named(st.help_categories, false));
        on("Psychologyhelp/getSpendMoney", q -> ok(map("money", st.settings.help_money)));
        on("help/add", this::addHelp);
        on("help/info", this::help);
        on("help/commentList", this::helpComments);
        on("help/comment", this::helpComment);
        on("help/commentBest", this::adopt);
        on("help/commentGood", q -> like(q, st.helpComments, "id", q.i("status") == 1));
        on("Psychologyhelp/HelpCommentDel", q -> deleteComment(q, st.helpComments, "help_id"));
        on("help/del", this::deleteHelp);
        on("help/open", this::openHelp);
        on("help/report", q -> report(q, "help", "help_id", helpById(q.i("help_id")) != null));
        on("help/commentReport", q -> report(q, "help_comment", "id", comment(st.helpComments, q.i("id")) != null));

        on("talk/index", this::talks);
        on("talk/info", this::talk);
        on("talk/talkGood", this::likeTalk);
        on("talk/commentList", this::talkComments);
        on("talk/comment", this::talkComment);
        on("talk/commentGood", q -> like(q, st.talkComments, "comment_id", q.i("type") == 1));
        on("talk/add", this::addTalk);
        on("talk/cate", q -> named(st.talk_categories, false));
        on("talk/getType", q -> named(st.talk_types, true));
        on("talk/del", this::deleteTalk);

        on("Category/category", q -> {
            List<Object> list = new ArrayList<>();
            for (Store.Category c : st.article_categories) list.add(map("id", c.id, "cate_name", c.cate_name, "url", url(c.url)));
            return ok(list);
        });
        on("Article/articleList", q -> articleList(q, st.articles));
        on("Openclass/classList", q -> articleList(q, st.classes));
        on("Article/articleDetail", this::article);
        on("OpenClass/classDetail", this::openClass);
        on("Article/publishArticle", q -> publishArticle(q, st.articles));
        on("Openclass/publishClass", q -> publishArticle(q, st.classes));
        on("Article/articleComment", this::articleComment);
        on("Article/articleCommentList", this::articleComments);
        on("Article/articleZan", this::likeArticle);
        on("Article/ArticleDel", q -> deleteArticle(q, st.articles, "article_id"));
        on("Openclass/openClassDel", q -> deleteArticle(q, st.classes, "class_id"));
        on("Article/ArticleCommentDel", q -> deleteComment(q, st.articleComments, "article_id"));
    }

    // ---- shared ------------------------------------------------------------------------------

    Store.User who(int id) {
        Store.User u = st.users.get(id);
        if (u != null) return u;
        Store.User gone = new Store.User();
        gone.id = id;
        gone.nick_name = "已注销用户";
        return gone;
    }

    private Object named(List<Store.Named> list, boolean types) {
        List<Object> out = new ArrayList<>();
        for (Store.Named n : list) {
            out.add(types ? map("type_id", n.type_id, "name", n.name) : map("cat_id", n.cat_id, "name", n.name));
        }
        return ok(out);
    }

    static Store.Comment comment(List<Store.Comment> list, int id) {
        for (Store.Comment c : list) {
            if (c.id == id) return c;
        }
        return null;
    }

    List<Store.Comment> commentsOf(List<Store.Comment> list, int target) {
        List<Store.Comment> out = new ArrayList<>();
        for (Store.Comment c : list) {
            if (c.target == target) out.add(c);
        }
        return out;
    }

    /** The top comment a reply belongs to. */
    private Store.Comment root(List<Store.Comment> list, Store.Comment c) {
        Store.Comment r = c;
        while (r.pid != 0 && comment(list, r.pid) != null) r = comment(list, r.pid);
        return r;
    }

    /** The comments on the post itself, newest first. */
    private static List<Store.Comment> tops(List<Store.Comment> all) {
        List<Store.Comment> tops = new ArrayList<>();
        for (Store.Comment c : all) {
            if (c.pid == 0) tops.add(0, c);
        }
        return tops;
    }

    /** The replies, at any depth, under one comment on the post, in the order they came. */
    private List<Store.Comment> replies(List<Store.Comment> list, List<Store.Comment> all, Store.Comment top) {
        List<Store.Comment> out = new ArrayList<>();
        for (Store.Comment r : all) {
            if (r.pid != 0 && root(list, r) == top) out.add(r);
        }
        return out;
    }

    private Object addComment(BackendServer.Req q, List<Store.Comment> list, int target, String textKey) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        String text = q.str(textKey).trim();
        if (text.isEmpty()) return fail("请输入评论内容");
        if (st.sensitive(text) != null) return fail("评论含有敏感词");
        int pid = q.i("pid");
        if (pid != 0) {
            Store.Comment p = comment(list, pid);
            if (p == null || p.target != target) return fail("回复的评论不存在");
        }
        Store.Comment c = new Store.Comment();
        c.id = st.newId();
        c.target = target;
        c.uid = u.id;
        c.pid = pid;
        c.comment = text;
        c.created = st.now();
        list.add(c);
        return null;
    }

    private Object like(BackendServer.Req q, List<Store.Comment> list, String idKey, boolean on) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        Store.Comment c = comment(list, q.i(idKey));
        if (c == null) return fail("评论不存在");
        if (on) {
            if (c.likes.containsKey(u.id)) return fail("已经点过赞了");
            c.likes.put(u.id, st.now());
            if (list == st.moodComments) st.notice("zan", c.uid, u.id, 1, c.target, c.comment);
            return done("点赞成功");
        }
        if (c.likes.remove(u.id) == null) return fail("还没有点赞");
        return done("已取消点赞");
    }

    private Object deleteComment(BackendServer.Req q, List<Store.Comment> list, String targetKey) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        Store.Comment c = comment(list, q.i("id"));
        if (c == null || c.target != q.i(targetKey)) return fail("评论不存在");
        int owner = list == st.moodComments ? ownerOfMood(c.target) : list == st.helpComments ? ownerOfHelp(c.target)
                : ownerOfArticle(c.target);
        if (c.uid != u.id && owner != u.id) return fail("只能删除自己的评论");
        List<Integer> gone = new ArrayList<>();
        gone.add(c.id);
        for (int i = 0; i < gone.size(); i++) {
            for (Store.Comment x : list) {
                if (x.pid == gone.get(i)) gone.add(x.id);
            }
        }
        list.removeIf(x -> gone.contains(x.id));
        return done("删除成功");
    }

    private Object report(BackendServer.Req q, String kind, String key, boolean exists) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (!exists) return fail("举报的内容不存在");
        boolean cat = false;
        for (Store.Named n : st.report_categories) cat |= n.cat_id == q.i("cat_id");
        if (!cat) return fail("请选择举报类型");
        for (Store.Report r : st.reports) {
            if (r.kind.equals(kind) && r.uid == u.id && r.target == q.i(key)) return fail("您已经举报过了");
        }
        Store.Report r = new Store.Report();
        r.kind = kind;
        r.uid = u.id;
        r.target = q.i(key);
        r.cat_id = q.i("cat_id");
        r.created = st.now();
        st.reports.add(r);
        return done("举报成功，我们会尽快处理");
    }

    // ---- moods -------------------------------------------------------------------------------

    Store.Mood moodById(int id) {
        for (Store.Mood m : st.moods) {
            if (m.id == id) return m;
        }
        return null;
    }

    private int ownerOfMood(int id) {
        Store.Mood m = moodById(id);
        return m == null ? 0 : m.uid;
    }

    private Object moods(BackendServer.Req q) {
        int uid = q.i("uid");
        List<Store.Mood> list = new ArrayList<>();
        for (Store.Mood m : st.moods) {
            if (uid != 0 && m.uid != uid) continue;
            if (q.i("teacher") == 1 && who(m.uid).identity != 1) continue;
            list.add(m);
        }
        if (q.i("type") == 2) {
            list.sort(Comparator.comparingInt((Store.Mood m) -> m.page_view + 3 * commentsOf(st.moodComments, m.id).size())
                    .reversed().thenComparing(Comparator.comparingLong((Store.Mood m) -> m.created).reversed()));
        } else {
            list.sort(NEWEST);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Mood m : page(list, q, 10)) {
            Map<String, Object> item = moodMap(m);
            List<Store.Comment> cs = commentsOf(st.moodComments, m.id);
            List<Object> latest = new ArrayList<>();
            for (int i = cs.size() - 1; i >= 0 && latest.size() < 3; i--) {
                Store.User cu = who(cs.get(i).uid);
                latest.add(map("comment", cs.get(i).comment, "nick_name", cu.nick_name, "head_pic", url(cu.head_pic)));
            }
            item.put("comment", latest);
            item.put("comment_num", cs.size());
            out.add(item);
        }
        return ok(out);
    }

    private Map<String, Object> moodMap(Store.Mood m) {
        Store.User u = who(m.uid);
        return map("id", m.id, "uid", m.uid, "nick_name", u.nick_name, "head_pic", url(u.head_pic),
                "identity", u.identity, "content", m.content, "back_pic", url(m.back_pic),
                "create_time", Store.time(m.created), "page_view", m.page_view);
    }

    private Object mood(BackendServer.Req q) {
        Store.Mood m = moodById(q.i("id"));
        // the circles ask in the background (with their own view id), so a missing mood is no toast
        if (m == null) return reply(SILENT, "心情不存在", null);
        m.page_view++;
        return ok(moodMap(m));
    }

    private Object moodComment(BackendServer.Req q) {
        Store.Mood m = moodById(q.i("mood_id"));
        if (m == null) return fail("心情不存在");
        Object err = addComment(q, st.moodComments, m.id, "comment");
        if (err != null) return err;
        st.notice("comment", m.uid, q.i("uid"), 2, m.id, m.content);
        return done("评论成功");
    }

    private Object moodComments(BackendServer.Req q) {
        int viewer = q.i("uid");
        List<Store.Comment> all = commentsOf(st.moodComments, q.i("id"));
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : page(tops(all), q, 10)) {
            Store.User u = who(c.uid);
            List<Object> child = new ArrayList<>();
            for (Store.Comment r : replies(st.moodComments, all, c)) {
                Store.User ru = who(r.uid);
                Store.Comment p = comment(st.moodComments, r.pid);
                child.add(map("id", r.id, "pid", r.pid, "mood_id", r.target, "uid", r.uid, "nick_name", ru.nick_name,
                        "head_pic", url(ru.head_pic), "p_name", p == null ? "" : who(p.uid).nick_name,
                        "comment", r.comment, "create_time", Store.time(r.created)));
            }
            out.add(map("id", c.id, "pid", 0, "mood_id", c.target, "uid", c.uid, "nick_name", u.nick_name,
                    "head_pic", url(u.head_pic), "comment", c.comment, "create_time", Store.time(c.created),
                    "zan_id", c.likes.containsKey(viewer) ? c.id : 0, "child", child));
        }
        return ok(out);
    }

    private Object publishMood(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        String text = q.str("content").trim();
        if (text.isEmpty()) return fail("请输入心情内容");
        if (st.sensitive(text) != null) return fail("内容含有敏感词");
        Store.Mood m = new Store.Mood();
        m.id = st.newId();
        m.uid = u.id;
        m.content = text;
        m.back_pic = q.str("back_pic");
        m.created = st.now();
        st.moods.add(m);
        return done("发布成功");
    }

    private Object deleteMood(BackendServer.Req q) {
        Store.Mood m = moodById(q.i("mood_id"));
        if (m == null) return fail("心情不存在");
        if (m.uid != q.i("uid")) return fail("只能删除自己的心情");
        st.moods.remove(m);
        st.moodComments.removeIf(c -> c.target == m.id);
        return done("删除成功");
    }

    // ---- help requests -------------------------------------------------------------------------

    Store.Help helpById(int id) {
        for (Store.Help h : st.helps) {
            if (h.help_id == id) return h;
        }
        return null;
    }

    private int ownerOfHelp(int id) {
        Store.Help h = helpById(id);
        return h == null ? 0 : h.uid;
    }

    private String name(List<Store.Named> list, int id) {
        for (Store.Named n : list) {
            if (n.cat_id == id) return n.name;
        }
        return "";
    }

    private Object helps(BackendServer.Req q) {
        int author = q.i("search_uid");
        List<Store.Help> list = new ArrayList<>();
        for (Store.Help h : st.helps) {
            if (author != 0 ? h.uid == author : h.open == 1) list.add(0, h);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Help h : page(list, q, 10)) {
            Store.User u = who(h.uid);
            List<Store.Comment> cs = commentsOf(st.helpComments, h.help_id);
            java.util.Set<Integer> people = new java.util.HashSet<>();
            for (Store.Comment c : cs) people.add(c.uid);
            Store.Comment best = comment(st.helpComments, h.best_id);
            out.add(map("help_id", h.help_id, "uid", h.uid, "nick_name", u.nick_name, "head_pic", url(u.head_pic),
                    "title", h.title, "content", h.content, "cat_name", name(st.help_categories, h.cat_id),
                    "comment_num", cs.size(), "response", people.size(), "status", best == null ? 0 : 1,
                    "create_time", Store.time(h.created), "created_time", h.created,
                    "best", best == null ? map("id", 0, "comment", "", "nick_name", "")
                            : map("id", best.id, "comment", best.comment, "nick_name", who(best.uid).nick_name)));
        }
        return ok(out);
    }

    private Object addHelp(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (name(st.help_categories, q.i("cat_id")).isEmpty()) return fail("请选择分类");
        if (q.str("title").trim().isEmpty()) return fail("请输入标题");
        if (q.str("content").trim().isEmpty()) return fail("请输入求助内容");
        if (st.sensitive(q.str("title") + " " + q.str("content")) != null) return fail("内容含有敏感词");
        Store.Help h = new Store.Help();
        h.help_id = st.newId();
        h.uid = u.id;
        h.cat_id = q.i("cat_id");
        h.title = q.str("title").trim();
        h.content = q.str("content").trim();
        h.created = st.now();
        st.helps.add(h);
        return done("发布成功");
    }

    private Object help(BackendServer.Req q) {
        Store.Help h = helpById(q.i("help_id"));
        if (h == null) return fail("求助不存在");
        Store.User u = who(h.uid);
        return ok(map("help_id", h.help_id, "uid", h.uid, "nick_name", u.nick_name, "head_pic", url(u.head_pic),
                "title", h.title, "content", h.content, "cat_name", name(st.help_categories, h.cat_id),
                "comment_num", commentsOf(st.helpComments, h.help_id).size(), "created_time", h.created, "open", h.open));
    }

    private Object helpComments(BackendServer.Req q) {
        Store.Help h = helpById(q.i("help_id"));
        if (h == null) return fail("求助不存在");
        int viewer = q.i("uid");
        List<Store.Comment> all = commentsOf(st.helpComments, h.help_id);
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : page(tops(all), q, 10)) {
            Store.User u = who(c.uid);
            List<Object> son = new ArrayList<>();
            for (Store.Comment r : replies(st.helpComments, all, c)) {
                Store.User ru = who(r.uid);
                son.add(map("uid", r.uid, "nick_name", ru.nick_name, "head_pic", url(ru.head_pic), "comment", r.comment));
            }
            out.add(map("id", c.id, "help_id", h.help_id, "uid", c.uid, "nick_name", u.nick_name,
                    "head_pic", url(u.head_pic), "comment", c.comment, "created_time", c.created,
                    "best", h.best_id == c.id ? 1 : 0, "is_good", c.likes.containsKey(viewer) ? 1 : 0, "son", son));
        }
        return ok(map("comment", out));
    }

    private Object helpComment(BackendServer.Req q) {
        Store.Help h = helpById(q.i("help_id"));
        if (h == null) return fail("求助不存在");
        if (h.open != 1) return fail("该求助已关闭");
        Object err = addComment(q, st.helpComments, h.help_id, "comment");
        return err != null ? err : done("回复成功");
    }

    private Object adopt(BackendServer.Req q) {
        Store.Help h = helpById(q.i("help_id"));
        if (h == null) return fail("求助不存在");
        if (h.uid != q.i("uid")) return fail("只有提问者可以采纳");
        if (h.best_id != 0) return fail("已经采纳过回答了");
        Store.Comment c = comment(st.helpComments, q.i("id"));
        if (c == null || c.target != h.help_id) return fail("回答不存在");
        if (c.uid == h.uid) return fail("不能采纳自己的回答");
        h.best_id = c.id;
        st.sysMsg(c.uid, h.uid, 0, 1, "回答被采纳", "你对“" + h.title + "”的回答被采纳了", "");
        return done("采纳成功");
    }

    private Object deleteHelp(BackendServer.Req q) {
        Store.Help h = helpById(q.i("help_id"));
        if (h == null) return fail("求助不存在");
        if (h.uid != q.i("uid")) return fail("只能删除自己的求助");
        st.helps.remove(h);
        st.helpComments.removeIf(c -> c.target == h.help_id);
        return done("删除成功");
    }

    private Object openHelp(BackendServer.Req q) {
        Store.Help h = helpById(q.i("help_id"));
        if (h == null) return fail("求助不存在");
        if (h.uid != q.i("uid")) return fail("只能修改自己的求助");
        int open = q.i("open");
        if (open != 1 && open != 2) return fail("参数错误");
        h.open = open;
        return done(open == 1 ? "已公开" : "已关闭");
    }

    // ---- talks ---------------------------------------------------------------------------------

    Store.Talk talkById(int id) {
        for (Store.Talk t : st.talks) {
            if (t.talk_id == id) return t;
        }
        return null;
    }

    private String typeName(int id) {
        for (Store.Named n : st.talk_types) {
            if (n.type_id == id) return n.name;
        }
        return "";
    }

    private Object talks(BackendServer.Req q) {
        int viewer = q.i("uid"), author = q.i("search_uid");
        String search = q.str("search").trim();
        List<Store.Talk> list = new ArrayList<>();
        for (Store.Talk t : st.talks) {
            if (author > 0 && t.uid != author) continue;
            if (t.review != 1 && t.uid != viewer) continue;
            if (!search.isEmpty() && !t.title.contains(search) && !t.content.contains(search)) continue;
            list.add(0, t);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Talk t : page(list, q, 10)) {
            out.add(map("talk_id", t.talk_id, "uid", t.uid, "title", t.title, "content", t.content,
                    "cat_name", name(st.talk_categories, t.cat_id), "type_name", typeName(t.type), "original", t.original,
                    "img", new Teachers(srv).urls(t.img), "review", t.review, "view_num", t.view_num,
                    "good_num", t.likes.size(), "good_id", t.likes.containsKey(viewer) ? t.talk_id : 0,
                    "comment_num", commentsOf(st.talkComments, t.talk_id).size(), "share_num", t.share_num,
                    "created_time", Store.time(t.created)));
        }
        return ok(out);
    }

    private Object talk(BackendServer.Req q) {
        Store.Talk t = talkById(q.i("talk_id"));
        if (t == null) return fail("杂谈不存在");
        t.view_num++;
        Store.User u = who(t.uid);
        return ok(map("uid", t.uid, "nick_name", u.nick_name, "head_pic", url(u.head_pic), "title", t.title,
                "content", t.content, "cat_name", name(st.talk_categories, t.cat_id), "img", new Teachers(srv).urls(t.img),
                "view_num", t.view_num, "created_time", Store.time(t.created)));
    }

    private Object likeTalk(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        Store.Talk t = talkById(q.i("talk_id"));
        if (t == null) return fail("杂谈不存在");
        if (q.i("type") == 1) {
            if (t.likes.containsKey(u.id)) return fail("已经点过赞了");
            t.likes.put(u.id, st.now());
            st.notice("zan", t.uid, u.id, 3, t.talk_id, t.title);
            return done("点赞成功");
        }
        if (t.likes.remove(u.id) == null) return fail("还没有点赞");
        return done("已取消点赞");
    }

    private Object talkComments(BackendServer.Req q) {
        Store.Talk t = talkById(q.i("talk_id"));
        if (t == null) return fail("杂谈不存在");
        int viewer = q.i("uid");
        List<Store.Comment> all = commentsOf(st.talkComments, t.talk_id);
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : page(tops(all), q, 10)) {
            Store.User u = who(c.uid);
            List<Object> son = new ArrayList<>();
            for (Store.Comment r : replies(st.talkComments, all, c)) {
                Store.User ru = who(r.uid);
                son.add(map("uid", r.uid, "nick_name", ru.nick_name, "head_pic", url(ru.head_pic),
                        "comment", r.comment, "created_time", r.created));
            }
            out.add(map("id", c.id, "uid", c.uid, "nick_name", u.nick_name, "head_pic", url(u.head_pic),
                    "comment", c.comment, "created_time", c.created, "good_num", c.likes.size(),
                    "is_good", c.likes.containsKey(viewer) ? 1 : 0, "son", son));
        }
        return ok(out);
    }

    private Object talkComment(BackendServer.Req q) {
        Store.Talk t = talkById(q.i("talk_id"));
        if (t == null) return fail("杂谈不存在");
        Object err = addComment(q, st.talkComments, t.talk_id, "comment");
        if (err != null) return err;
        st.notice("comment", t.uid, q.i("uid"), 4, t.talk_id, t.title);
        return done("评论成功");
    }

    private Object addTalk(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (u.identity != 1) return fail("只有导师可以发布杂谈");
        if (name(st.talk_categories, q.i("cat_id")).isEmpty()) return fail("请选择分类");
        if (typeName(q.i("type")).isEmpty()) return fail("请选择类型");
        if (q.str("title").trim().isEmpty()) return fail("请输入标题");
        if (q.str("content").trim().isEmpty()) return fail("请输入内容");
        List<String> img = new ArrayList<>();
        String raw = q.str("img").trim();
        try {
            if (raw.startsWith("[")) {
                for (JsonElement e : new JsonParser().parse(raw).getAsJsonArray()) img.add(e.getAsString());
            } else {
                for (String s : raw.split(",")) {
                    if (!s.trim().isEmpty()) img.add(s.trim());
                }
            }
        } catch (Exception e) {
            return fail("图片格式错误");
        }
        if (img.size() > 3) return fail("最多上传3张图片");
        Store.Talk t = new Store.Talk();
        t.talk_id = st.newId();
        t.uid = u.id;
        t.cat_id = q.i("cat_id");
        t.type = q.i("type");
        t.original = q.i("original");
        t.img = img;
        t.title = q.str("title").trim();
        t.content = q.str("content").trim();
        t.created = st.now();
        t.review = 0;
        st.talks.add(t);
        return done("提交成功，等待审核");
    }

    private Object deleteTalk(BackendServer.Req q) {
        Store.Talk t = talkById(q.i("talk_id"));
        if (t == null) return fail("杂谈不存在");
        if (t.uid != q.i("uid")) return fail("只能删除自己的杂谈");
        st.talks.remove(t);
        st.talkComments.removeIf(c -> c.target == t.talk_id);
        return done("删除成功");
    }

    // ---- articles and classes ----------------------------------------------------------------

    private Store.Article articleIn(List<Store.Article> list, int id) {
        for (Store.Article a : list) {
            if (a.id == id) return a;
        }
        return null;
    }

    private int ownerOfArticle(int id) {
        Store.Article a = articleIn(st.articles, id);
        return a == null ? 0 : a.uid;
    }

    private Object articleList(BackendServer.Req q, List<Store.Article> source) {
        List<Store.Article> list = new ArrayList<>();
        for (Store.Article a : source) {
            if (q.i("cate_id") == 0 || a.cate_id == q.i("cate_id")) list.add(0, a);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Article a : page(list, q, 10)) {
            Store.User u = who(a.uid);
            out.add(map("id", a.id, "uid", a.uid, "nick_name", u.nick_name, "head_pic", url(u.head_pic), "title", a.title,
                    "pic", url(a.pic), "cover", url(a.cover), "create_time", Store.time(a.created)));
        }
        return ok(out);
    }

    private Object article(BackendServer.Req q) {
        Store.Article a = articleIn(st.articles, q.i("id"));
        if (a == null) return fail("文章不存在");
        a.page_view++;
        Store.User u = who(a.uid);
        return ok(map("id", a.id, "uid", a.uid, "nick_name", u.nick_name, "head_pic", url(u.head_pic), "title", a.title,
                "content", a.content, "pic", url(a.pic), "create_time", Store.time(a.created), "page_view", a.page_view,
                "zan_num", a.likes.size(), "is_zan", a.likes.containsKey(q.i("uid")) ? 1 : 0,
                "comment_num", commentsOf(st.articleComments, a.id).size()));
    }

    private Object openClass(BackendServer.Req q) {
        Store.Article a = articleIn(st.classes, q.i("id"));
        if (a == null) return fail("课程不存在");
        a.page_view++;
        Store.User u = who(a.uid);
        return ok(map("uid", a.uid, "nick_name", u.nick_name, "head_pic", url(u.head_pic), "title", a.title,
                "desc", a.desc, "cover", url(a.cover), "video_path", url(a.video_path), "time_len", "",
                "create_time", Store.time(a.created), "page_view", a.page_view));
    }

    private Object publishArticle(BackendServer.Req q, List<Store.Article> list) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        if (q.str("title").trim().isEmpty()) return fail("请输入标题");
        boolean cat = false;
        for (Store.Category c : st.article_categories) cat |= c.id == q.i("cate_id");
        if (!cat) return fail("请选择分类");
        if (st.sensitive(q.str("title") + q.str("content") + q.str("desc")) != null) return fail("内容含有敏感词");
        Store.Article a = new Store.Article();
        a.id = st.newId();
        a.uid = u.id;
        a.cate_id = q.i("cate_id");
        a.title = q.str("title").trim();
        a.content = q.str("content");
        a.pic = q.str("pic");
        a.desc = q.str("desc");
        a.cover = q.str("cover");
        a.video_path = q.str("file");
        a.created = st.now();
        list.add(a);
        return done("发布成功");
    }

    private Object articleComment(BackendServer.Req q) {
        Store.Article a = articleIn(st.articles, q.i("article_id"));
        if (a == null) return fail("文章不存在");
        Object err = addComment(q, st.articleComments, a.id, "comment");
        return err != null ? err : done("评论成功");
    }

    private Object articleComments(BackendServer.Req q) {
        List<Store.Comment> all = commentsOf(st.articleComments, q.i("id"));
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : page(tops(all), q, 10)) {
            List<Object> child = new ArrayList<>();
            for (Store.Comment r : replies(st.articleComments, all, c)) {
                child.add(articleCommentMap(r));
            }
            Map<String, Object> m = articleCommentMap(c);
            m.put("child", child);
            out.add(m);
        }
        return ok(out);
    }

    private Map<String, Object> articleCommentMap(Store.Comment c) {
        Store.User u = who(c.uid);
        return map("id", c.id, "article_id", c.target, "uid", c.uid, "nick_name", u.nick_name, "head_pic", url(u.head_pic),
                "comment", c.comment, "create_time", Store.time(c.created));
    }

    private Object likeArticle(BackendServer.Req q) {
        Store.User u = user(q, "uid");
        if (u == null) return noUser();
        Store.Article a = articleIn(st.articles, q.i("article_id"));
        if (a == null) return fail("文章不存在");
        if (a.likes.remove(u.id) != null) return done("已取消点赞");
        a.likes.put(u.id, st.now());
        return done("点赞成功");
    }

    private Object deleteArticle(BackendServer.Req q, List<Store.Article> list, String key) {
        Store.Article a = articleIn(list, q.i(key));
        if (a == null) return fail("内容不存在");
        if (a.uid != q.i("uid")) return fail("只能删除自己发布的内容");
        list.remove(a);
        if (list == st.articles) st.articleComments.removeIf(c -> c.target == a.id);
        return done("删除成功");
    }
}
