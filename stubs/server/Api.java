// Stand-in of the app's backend server: what every group of endpoints shares (the reply envelope
// {code, msg, data} with its optional time, paging, field maps, absolute URLs).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

abstract class Api {

    /** One endpoint: reads the request, changes the state, returns the reply envelope. */
    interface Handler {
        Object handle(BackendServer.Req q) throws Exception;
    }

    /** Codes the app's BaseObser knows: 202 toast, 1 toast and switch back, 11 toast and close, 100/300 silent. */
    static final int REFUSED = 202;
    static final int SWITCH_BACK = 1;
    static final int SILENT = 100;

    final BackendServer srv;
    final Store st;

    Api(BackendServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    abstract void routes();

    void on(String endpoint, Handler h) {
        srv.on(endpoint, h);
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return reply(0, "success", data);
    }

    /** A reply carrying only a message (MsgBean, MsgOnlyBean, StrEntity...): data is an empty string. */
    static Map<String, Object> done(String msg) {
        return reply(0, msg, "");
    }

    static Map<String, Object> fail(String msg) {
        return reply(REFUSED, msg, "");
    }

    Map<String, Object> timed(Map<String, Object> reply) {
        reply.put("time", st.now());
        return reply;
    }

    /** Field map from key, value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    /** One page of a list: page from 1, limit default as given. */
    static <T> List<T> page(List<T> all, BackendServer.Req q, int defLimit) {
        int page = Math.max(1, q.i("page", 1));
        int limit = Math.max(1, q.i("limit", defLimit));
        int from = (page - 1) * limit;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** The user named by a request key, or null. */
    Store.User user(BackendServer.Req q, String key) {
        return st.users.get(q.i(key));
    }

    Map<String, Object> noUser() {
        return fail("用户不存在");
    }

    String url(String path) {
        return st.url(path);
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
