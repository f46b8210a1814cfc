// Stand-in for the IM SDK (io.rong.imlib): there is no IM service. The messages of every account that signs in on
// this device stay in this store, in memory: a private message is kept once for the sender and once for the
// receiver, who gets it (receive listener, unread count) when that account connects here.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

public class RongIMClient {

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus { CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * Only two codes here, while the real ErrorCode has many more, for network and server
     * failures.
     */
    public enum ErrorCode { NOT_CONNECTED, REJECTED_BY_BLACKLIST }

    /** Told after each change of the store, on the main thread (the chat screen and the unread counts use it). */
    public interface StoreListener {
        void onStoreChanged();
    }

    private static final class Record {
        final String owner;
        final Message message;
        boolean delivered;
        Record peer;

        Record(String owner, Message message, boolean delivered) {
            this.owner = owner;
            this.message = message;
            this.delivered = delivered;
        }
    }

    private static RongIMClient instance = new RongIMClient();

    private final List<Record> records = new ArrayList<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final Map<String, String> portraits = new HashMap<>();
    private final List<StoreListener> storeListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnReceiveMessageListener receiveListener;
    private ConnectionStatusListener statusListener;
    private String currentUserId;
    private int nextId = 1;

    public static RongIMClient getInstance() {
        return instance;
    }

    /** A fresh, empty store: the state of a newly installed app. */
    public static void init(Context context) {
        // Replaces the whole instance, so every stored message, blacklist and portrait is dropped;
        // the real client keeps messages in a local database that init does not clear.
        instance = new RongIMClient();
        server.ImService.carrier = RongIMClient::carry;
    }

    /** A notice the backend posts through the IM service into the chat of one user with another; it arrives when that user is connected here. */
    static void carry(String fromUserId, String toUserId, String text, String extra) {
        RongIMClient im = instance;
        InformationNotificationMessage notice = InformationNotificationMessage.obtain(text);
        notice.setExtra(extra);
        Message m = Message.obtain(fromUserId, Conversation.ConversationType.PRIVATE, notice);
        synchronized (im) {
            m.setMessageId(im.nextId++);
            m.setSenderUserId(fromUserId);
            m.setMessageDirection(Message.MessageDirection.RECEIVE);
            m.setReceivedStatus(new Message.ReceivedStatus(0));
            m.setSentTime(System.currentTimeMillis());
            im.add(toUserId, m, false);
        }
        im.main.post(() -> {
            im.deliverPending();
            im.changed();
        });
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public void addStoreListener(StoreListener listener) {
        storeListeners.add(listener);
    }

    public void removeStoreListener(StoreListener listener) {
        storeListeners.remove(listener);
    }

    /** The user named by a token of the backend stand-in, "imtoken-<userId>-<anything>"; null for any other token. */
    static String userOf(String token) {
        // No server checks the token, so any token of this form is accepted: for "imtoken-u1-x"
        // the dash after the prefix is at index 10, which gives "u1". The real client has the IM
        // server check the token and reports onTokenIncorrect from that check.
        if (token == null || !token.startsWith("imtoken-")) return null;
        int dash = token.indexOf('-', 8);
        return dash > 8 ? token.substring(8, dash) : null;
    }

    public void connect(String token, ConnectCallback callback) {
        String userId = userOf(token);
        if (userId == null) {
            if (callback != null) callback.onTokenIncorrect();
            return;
        }
        // Both statuses and the callback come at once, on the caller's thread, where the real
        // client reports them asynchronously after the network connection is made.
        status(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (this) {
            currentUserId = userId;
        }
        status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) callback.onSuccess(userId);
        deliverPending();
        changed();
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        changed();
    }

    private void status(ConnectionStatusListener.ConnectionStatus s) {
        ConnectionStatusListener l = statusListener;
        if (l != null) l.onChanged(s);
    }

    /** Stores a message the signed-in user sends; null when it went through, else why not (then it stays marked failed). */
    public ErrorCode sendMessage(Message message) {
        // Gives the outcome as a return value rather than through a send callback as the real
        // client does, and the blacklist check runs here rather than on a server.
        ErrorCode error = null;
        synchronized (this) {
            if (currentUserId == null) return ErrorCode.NOT_CONNECTED;
            message.setMessageId(nextId++);
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            Record mine = add(currentUserId, message, true);
            String to = message.getTargetId();
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE && !currentUserId.equals(to)) {
                Set<String> blocked = blacklists.get(to);
                if (blocked != null && blocked.contains(currentUserId)) {
                    message.setFailed(true);
                    error = ErrorCode.REJECTED_BY_BLACKLIST;
                } else {
                    Message copy = Message.obtain(currentUserId, message.getConversationType(), message.getContent());
                    copy.setMessageId(nextId++);
                    copy.setSenderUserId(currentUserId);
                    copy.setMessageDirection(Message.MessageDirection.RECEIVE);
                    copy.setReceivedStatus(new Message.ReceivedStatus(0));
                    copy.setSentTime(message.getSentTime());
                    Record theirs = add(to, copy, false);
                    theirs.peer = mine;
                    mine.peer = theirs;
                }
            }
        }
        changed();
        return error;
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            if (currentUserId == null) {
                message = null;
            } else {
                message.setMessageId(nextId++);
                message.setSenderUserId(senderUserId);
                message.setMessageDirection(Message.MessageDirection.RECEIVE);
                message.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
                message.setSentTime(System.currentTimeMillis());
                add(currentUserId, message, true);
            }
        }
        if (message == null) {
            if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
            return;
        }
        if (callback != null) callback.onSuccess(message);
        changed();
    }

    private Record add(String owner, Message message, boolean delivered) {
        Record r = new Record(owner, message, delivered);
        records.add(r);
        return r;
    }

    /** Hands the signed-in user's messages that arrived while another account (or none) was connected to the receive listener. */
    private void deliverPending() {
        List<Message> pending = new ArrayList<>();
        synchronized (this) {
            for (Record r : records) {
                if (!r.delivered && r.owner.equals(currentUserId)) {
                    r.delivered = true;
                    pending.add(r.message);
                }
            }
        }
        OnReceiveMessageListener l = receiveListener;
        for (int i = 0; l != null && i < pending.size(); i++) {
            l.onReceived(pending.get(i), pending.size() - 1 - i);
        }
    }

    private boolean inConversation(Record r, Conversation.ConversationType type, String targetId) {
        return r.owner.equals(currentUserId) && r.message.getConversationType() == type
                && r.message.getTargetId() != null && r.message.getTargetId().equals(targetId);
    }

    /** The messages of one conversation of the signed-in user, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Record r : records) {
            if (inConversation(r, type, targetId)) list.add(r.message);
        }
        return list;
    }

    private static boolean unread(Message m) {
        return m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead();
    }

    public synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        int n = 0;
        for (Record r : records) {
            if (inConversation(r, type, targetId) && unread(r.message)) n++;
        }
        return n;
    }

    /** Unread messages of the signed-in user in conversations of these types (all types when none are given). */
    public synchronized int getTotalUnreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types == null ? Collections.emptyList() : Arrays.asList(types);
        int n = 0;
        for (Record r : records) {
            if (r.owner.equals(currentUserId) && unread(r.message)
                    && (wanted.isEmpty() || wanted.contains(r.message.getConversationType()))) n++;
        }
        return n;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            for (Record r : records) {
                if (connected && inConversation(r, type, targetId) && unread(r.message)) {
                    r.message.getReceivedStatus().setRead();
                    // Also marks the sender's copy as read by the peer at once; in the real SDK
                    // this call only clears the local unread status, and the sender learns of the
                    // read from a read receipt.
                    if (r.peer != null) r.peer.message.setReadByPeer(true);
                }
            }
        }
        answer(connected, Boolean.TRUE, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            for (int i = records.size() - 1; connected && i >= 0; i--) {
                // Deletes the messages themselves, where the real removeConversation only takes
                // the conversation off the list and keeps its messages.
                if (inConversation(records.get(i), type, targetId)) records.remove(i);
            }
        }
        answer(connected, Boolean.TRUE, callback);
    }

    /** The signed-in user's conversations of these types (all when none are given), the latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = null;
        synchronized (this) {
            if (currentUserId != null) {
                List<Conversation.ConversationType> wanted = types == null ? Collections.emptyList() : Arrays.asList(types);
                Map<String, List<Message>> byKey = new LinkedHashMap<>();
                for (Record r : records) {
                    Message m = r.message;
                    if (!r.owner.equals(currentUserId) || (!wanted.isEmpty() && !wanted.contains(m.getConversationType()))) continue;
                    String key = m.getConversationType() + "/" + m.getTargetId();
                    if (!byKey.containsKey(key)) byKey.put(key, new ArrayList<Message>());
                    byKey.get(key).add(m);
                }
                list = new ArrayList<>();
                for (List<Message> ms : byKey.values()) {
                    Message latest = ms.get(ms.size() - 1);
                    int unread = 0;
                    for (Message m : ms) if (unread(m)) unread++;
                    String portrait = portraits.get(latest.getTargetId());
                    list.add(new Conversation(latest.getConversationType(), latest.getTargetId(), latest, unread,
                            portrait == null ? "" : portrait));
                }
                Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
            }
        }
        if (callback == null) return;
        if (list == null) callback.onError(ErrorCode.NOT_CONNECTED);
        else callback.onSuccess(list);
    }

    /** Remembers a user's portrait for the conversation list (fed by the user-info cache of RongIM). */
    public synchronized void rememberPortrait(String userId, String portraitUrl) {
        if (userId != null && portraitUrl != null) portraits.put(userId, portraitUrl);
    }

    /** The signed-in user stops taking messages from userId: that user's private messages to them are refused. */
    public void addToBlacklist(String userId, OperationCallback callback) {
        boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                if (!blacklists.containsKey(currentUserId)) blacklists.put(currentUserId, new HashSet<String>());
                blacklists.get(currentUserId).add(userId);
            }
        }
        answer(connected, callback);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected && blacklists.containsKey(currentUserId)) blacklists.get(currentUserId).remove(userId);
        }
        answer(connected, callback);
    }

    private <T> void answer(boolean connected, T value, ResultCallback<T> callback) {
        if (callback != null) {
            if (connected) callback.onSuccess(value);
            else callback.onError(ErrorCode.NOT_CONNECTED);
        }
        if (connected) changed();
    }

    private void answer(boolean connected, OperationCallback callback) {
        if (callback == null) return;
        if (connected) callback.onSuccess();
        else callback.onError(ErrorCode.NOT_CONNECTED);
    }

    /** Tells the store listeners, on the main thread. */
    public void changed() {
        Runnable tell = () -> {
            for (StoreListener l : storeListeners) l.onStoreChanged();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) tell.run();
        else main.post(tell);
    }
}
