package shopping.hlhj.com.multiear.activitys.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.MsgAdapter;
import shopping.hlhj.com.multiear.javabeans.TargeIdEvent;
import shopping.hlhj.com.multiear.presenter.MsgPresnter;
import shopping.hlhj.com.multiear.views.MsgView;

/**
 * Messages tab (tab 3 of MainActivity). It lists the signed-in user's conversations, latest first,
 * through MsgAdapter, which draws each row, routes its tap and deletes it on swipe. The list is
 * read again whenever the tab comes back into view or an event says it changed.
 */
public class MsgFragment extends MyBaseFgm<MsgView, MsgPresnter> implements MsgView {

    /**
     * True while the customer-service chat opened from a row is on screen. MsgAdapter sets it and
     * ConversationActivity reads it (no time or word quota for that chat) and clears it on exit.
     */
    public static boolean isKf;

    private ListView msg_list;
    private MsgAdapter msgAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        msg_list = rootView.findViewById(R.id.msg_list);
        // MsgAdapter cannot count a null list, so it starts with an empty one.
        msgAdapter = new MsgAdapter(getContext(), new ArrayList<Conversation>());
        msg_list.setAdapter(msgAdapter);
    }

    @Override
    public void setListener() {
        // Row taps and the swipe delete are wired by MsgAdapter itself.
    }

    @Override
    public void logicStart() {
        loadConversations();
    }

    /**
     * Back from a chat (also by the back key, which posts no TargeIdEvent) the rows show its latest
     * message.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    /**
     * MainActivity hides and shows its tabs, and posts "刷新会话列表" only when the unread total
     * changes, so the list is read again each time this tab is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadConversations();
        }
    }

    /**
     * "刷新会话列表" comes from MainActivity's unread observer, "刷新时间" from the TimeBean timer.
     * Every other String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String msg) {
        if (msg.equals("刷新会话列表") || msg.equals("刷新时间")) {
            loadConversations();
        }
    }

    /**
     * ConversationActivity posts the target id of the chat it closes; that row's latest message
     * and unread count have changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatClosed(TargeIdEvent event) {
        loadConversations();
    }

    /**
     * Private chats, the system and browse-notification rows, and customer service, the kinds of
     * row MsgAdapter draws. With nobody signed in the IM client answers NOT_CONNECTED and only the
     * notice rows stay.
     */
    private void loadConversations() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                msgAdapter.addData(withNotices(conversations));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                msgAdapter.addData(withNotices(new ArrayList<Conversation>()));
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.CUSTOMER_SERVICE);
    }

    /**
     * MsgAdapter draws "system" and "browseNotifications" as standing rows with their own icons and
     * names, which open SystemMsgAty. The backend can't push them into the IM here, so a plain
     * conversation stands for each one the IM doesn't hold, on top; below them customer service,
     * which MsgAdapter opens with startCustomerServiceChat.
     */
    private List<Conversation> withNotices(List<Conversation> conversations) {
        boolean kf = false;
        for (Conversation c : conversations) kf |= c.getConversationType() == Conversation.ConversationType.CUSTOMER_SERVICE;
        if (!kf) conversations.add(0, new Conversation(Conversation.ConversationType.CUSTOMER_SERVICE, "KEFU000000000000000", null, 0, ""));
        for (String id : new String[]{"browseNotifications", "system"}) {
            boolean held = false;
            for (Conversation c : conversations) held |= c.getTargetId().equals(id);
            if (!held) conversations.add(0, new Conversation(Conversation.ConversationType.SYSTEM, id, null, 0, ""));
        }
        return conversations;
    }

    @NotNull
    @Override
    public MsgPresnter createPresenter() {
        return new MsgPresnter();
    }

    @NotNull
    @Override
    public MsgView bindView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.fgm_msg;
    }
}
