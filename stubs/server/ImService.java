// Stand-in of the app's backend server: the IM service's server API as the backend uses it, to post an
// information notice into a private chat (an order ended: "去晒单" to the user, "发送鼓励语" to the teacher; an
// encouragement came: "发来一条鼓励语"), its extra carrying what the chat screen reads from it. The IM stand-in
// (stubs/io/rong, the IM service on this machine) registers as the carrier; with none, no notice is posted.
package server;

public final class ImService {

    public interface Carrier {
        void notice(String fromUserId, String toUserId, String text, String extra);
    }

    public static volatile Carrier carrier;

    private ImService() {
    }

    static void notice(int from, int to, String text, String extra) {
        Carrier c = carrier;
        if (c != null) c.notice(String.valueOf(from), String.valueOf(to), text, extra);
    }
}
