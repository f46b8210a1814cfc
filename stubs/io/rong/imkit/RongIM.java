// Stand-in for the IM SDK (io.rong.imkit): the app's entry to chat. No IM service: messages stay in the local store
// of RongIMClient; chats open the app's conversation activity through the rong://<package>/conversation/ URI.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InfoNotificationMsgItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);
    }

    /**
     * There are only two codes here, while the SDK's SentMessageErrorCode has more, such as
     * NOT_IN_GROUP and NOT_IN_CHATROOM. sendMessage below reports every failure except
     * REJECTED_BY_BLACKLIST as NOT_CONNECTED.
     */
    public enum SentMessageErrorCode { NOT_CONNECTED, REJECTED_BY_BLACKLIST }

    private static RongIM instance = new RongIM();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> providers = new ConcurrentHashMap<>();
    private final Map<String, UserInfo> userCache = new ConcurrentHashMap<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> lastCounts = new HashMap<>();
    private final Set<Conversation.ConversationType> readReceiptTypes = new HashSet<>();
    private OnSendMessageListener sendListener;
    /** Kept; the stand-in has no conversation-list screen to report to (the app lists conversations itself). */
    private ConversationListBehaviorListener listBehaviorListener;
    private ConversationClickListener clickListener;
    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private boolean countPosted;

    private RongIM() {
        RongIMClient.getInstance().addStoreListener(this::postCount);
        registerTemplate(new TextMessageItemProvider());
        registerTemplate(new InfoNotificationMsgItemProvider());
    }

    /** Starts with an empty store, the default extension module and the default message templates. */
    public static void init(Context context) {
        RongIMClient.init(context);
        instance = new RongIM();
        RongExtensionManager.getInstance().reset();
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
        return instance;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.getInstance().setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        instance.listBehaviorListener = listener;
    }

    /** Renders the messages of the provider's ProviderTag.messageContent with it (the last one registered wins). */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<? extends MessageContent> provider) {
        instance.registerTemplate(provider);
    }

    private void registerTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = tagOf(provider);
        // A provider with no ProviderTag on its class or any superclass is skipped without notice
        // here; the SDK throws a RuntimeException for a template that lacks its ProviderTag.
        if (tag != null) providers.put(tag.messageContent(), provider);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        instance.userInfoProvider = provider;
        instance.cacheUserInfo = isCacheUserInfo;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendListener = listener;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        clickListener = listener;
    }

    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
        readReceiptTypes.clear();
        if (types != null) for (Conversation.ConversationType t : types) readReceiptTypes.add(t);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startCustomerServiceChat(Context context, String customServiceId, String title, CSCustomServiceInfo info) {
        // The CSCustomServiceInfo argument is ignored here, whereas the SDK passes it to the
        // conversation screen with the intent. The chat opens exactly like a private one,
        // differing only in the type segment of the URI.
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, customServiceId, title);
    }

    private void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder b = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase(Locale.US));
        if (targetId != null) b.appendQueryParameter("targetId", targetId);
        if (title != null) b.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, b.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) return;
        cache(userInfo);
        RongIMClient.getInstance().changed();
    }

    private void cache(UserInfo userInfo) {
        userCache.put(userInfo.getUserId(), userInfo);
        if (userInfo.getPortraitUri() != null) {
            RongIMClient.getInstance().rememberPortrait(userInfo.getUserId(), userInfo.getPortraitUri().toString());
        }
    }

    /** The user's info from the cache, else from the app's provider (cached when the app asked for it). */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = userCache.get(userId);
        UserInfoProvider provider = userInfoProvider;
        if (info == null && provider != null) {
            info = provider.getUserInfo(userId);
            if (info != null && cacheUserInfo && info.getUserId() != null) cache(info);
        }
        return info;
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, callback);
    }

    /** Sends through the app's OnSendMessageListener: onSend may change or drop the message, onSent hears the outcome (null = sent). */
    public Message sendMessage(Message message) {
        OnSendMessageListener listener = sendListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) return null;
        }
        RongIMClient.ErrorCode error = RongIMClient.getInstance().sendMessage(message);
        if (listener != null) {
            listener.onSent(message, error == null ? null
                    : error == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST ? SentMessageErrorCode.REJECTED_BY_BLACKLIST
                    : SentMessageErrorCode.NOT_CONNECTED);
        }
        return message;
    }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().addToBlacklist(userId, callback);
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeFromBlacklist(userId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    /** The observer hears the unread total of these types soon (posted) and after each change of it. */
    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        synchronized (observers) {
            observers.put(observer, types);
            lastCounts.remove(observer);
        }
        postCount();
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
            lastCounts.remove(observer);
        }
    }

    /** Counts once the store has settled (a chat on screen marks what arrives as read at once). */
    private void postCount() {
        synchronized (observers) {
            if (countPosted) return;
            countPosted = true;
        }
        main.post(this::countUnread);
    }

    private void countUnread() {
        Map<IUnReadMessageObserver, Integer> changed = new LinkedHashMap<>();
        synchronized (observers) {
            countPosted = false;
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : observers.entrySet()) {
                int n = RongIMClient.getInstance().getTotalUnreadCount(e.getValue());
                Integer last = lastCounts.put(e.getKey(), n);
                if (last == null || last != n) changed.put(e.getKey(), n);
            }
        }
        for (Map.Entry<IUnReadMessageObserver, Integer> e : changed.entrySet()) e.getKey().onCountChanged(e.getValue());
    }

    /** The app's template for this content type (or one of its super types), null for the plain rendering. */
    public IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> contentType) {
        for (Class<?> c = contentType; c != null; c = c.getSuperclass()) {
            IContainerItemProvider.MessageProvider<?> p = providers.get(c);
            if (p != null) return p;
        }
        return null;
    }

    public static ProviderTag tagOf(Object provider) {
        for (Class<?> c = provider.getClass(); c != null; c = c.getSuperclass()) {
            ProviderTag tag = c.getAnnotation(ProviderTag.class);
            if (tag != null) return tag;
        }
        return null;
    }

    public ConversationClickListener getConversationClickListener() {
        return clickListener;
    }

    public boolean hasReadReceipt(Conversation.ConversationType type) {
        return readReceiptTypes.contains(type);
    }
}
