// Stand-in for the IM SDK (io.rong.imkit): the chat of one conversation, the messages of the local store (through
// the app's message templates, else a plain rendering) over an input row. Its conversation comes from setUri or the
// host activity's data URI rong://<package>/conversation/<type>?targetId=..
package io.rong.imkit.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import io.rong.calllib.message.CallSummaryMessage;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.R;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment implements RongIMClient.StoreListener {
    private static final int REQUEST_PLUGIN = 0x52;
    private static final long TIME_GAP = 5 * 60 * 1000;

    /** Look of the rows whose template has no ProviderTag, and of the plain rendering. */
    @ProviderTag(messageContent = MessageContent.class)
    private static final class Plain {
    }

    private static final ProviderTag PLAIN = Plain.class.getAnnotation(ProviderTag.class);

    private Uri uri;
    private Conversation.ConversationType type;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private ListView list;
    private EditText input;
    private View pluginPanel, emoticonPanel;
    private IPluginModule pendingPlugin;

    public ConversationFragment() {
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        readUri();
    }

    private void readUri() {
        Uri u = uri != null ? uri : getActivity() != null ? getActivity().getIntent().getData() : null;
        if (u == null) return;
        type = Conversation.ConversationType.fromName(u.getLastPathSegment());
        targetId = u.getQueryParameter("targetId");
    }

    public Conversation.ConversationType getConversationType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (type == null) readUri();
        View root = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        list = root.findViewById(R.id.rc_list);
        list.setAdapter(adapter);
        input = root.findViewById(R.id.rc_edit_text);
        pluginPanel = root.findViewById(R.id.rc_plugin_panel);
        emoticonPanel = root.findViewById(R.id.rc_emoticon_panel);
        root.findViewById(R.id.rc_send_toggle).setOnClickListener(v -> sendText());
        root.findViewById(R.id.rc_plugin_toggle).setOnClickListener(v -> toggle(pluginPanel, emoticonPanel));
        root.findViewById(R.id.rc_emoticon_toggle).setOnClickListener(v -> toggle(emoticonPanel, pluginPanel));
        LinearLayout plugins = (LinearLayout) pluginPanel;
        LinearLayout emoticons = root.findViewById(R.id.rc_emoticon_list);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(type)) {
                addButton(plugins, plugin.obtainTitle(inflater.getContext()), v -> {
                    pluginPanel.setVisibility(View.GONE);
                    plugin.onClick(this);
                });
            }
            for (IEmoticonTab tab : module.getEmoticonTabs()) {
                for (final String emoticon : tab.obtainEmoticons()) {
                    addButton(emoticons, emoticon, v -> input.getText().insert(Math.max(0, input.getSelectionStart()), emoticon));
                }
            }
        }
        RongIMClient.getInstance().addStoreListener(this);
        reload();
        return root;
    }

    private static void addButton(LinearLayout parent, String text, View.OnClickListener click) {
        TextView button = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_panel_button, parent, false);
        button.setText(text);
        button.setOnClickListener(click);
        parent.addView(button);
    }

    private static void toggle(View show, View hide) {
        hide.setVisibility(View.GONE);
        show.setVisibility(show.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        markRead();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreListener(this);
        super.onDestroyView();
    }

    @Override
    public void onStoreChanged() {
        reload();
        if (isResumed()) markRead();
    }

    /** The user sees this conversation: its messages are read. */
    private void markRead() {
        if (targetId != null && RongIMClient.getInstance().getUnreadCount(type, targetId) > 0) {
            RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        }
    }

    private void reload() {
        if (list == null) return;
        messages.clear();
        // Loads every message of the conversation again at each store change, where the real chat
        // screen loads history in pages as the user scrolls up.
        if (targetId != null) messages.addAll(RongIMClient.getInstance().getMessages(type, targetId));
        adapter.notifyDataSetChanged();
        list.setSelection(messages.size() - 1);
    }

    private void sendText() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) return;
        input.setText("");
        sendContent(TextMessage.obtain(text));
    }

    /** Sends to this conversation through RongIM (and so through the app's OnSendMessageListener). */
    public void sendContent(MessageContent content) {
        if (targetId != null) RongIM.getInstance().sendMessage(Message.obtain(targetId, type, content));
    }

    /** Starts an activity for a plugin, which gets the answer in IPluginModule.onActivityResult. */
    public void startPluginActivity(IPluginModule plugin, Intent intent) {
        try {
            pendingPlugin = plugin;
            startActivityForResult(intent, REQUEST_PLUGIN);
        } catch (ActivityNotFoundException e) {
            pendingPlugin = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pendingPlugin;
        pendingPlugin = null;
        if (requestCode == REQUEST_PLUGIN && plugin != null) plugin.onActivityResult(this, resultCode, data);
        else super.onActivityResult(requestCode, resultCode, data);
    }

    /** Closes an open panel (true), or leaves the back press to the activity (false). */
    public boolean onBackPressed() {
        if (pluginPanel != null && (pluginPanel.getVisibility() == View.VISIBLE || emoticonPanel.getVisibility() == View.VISIBLE)) {
            pluginPanel.setVisibility(View.GONE);
            emoticonPanel.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private static final class Row {
        final View view;
        final TextView time, status;
        final ImageView left, right;
        final LinearLayout layout, body;
        final FrameLayout content;
        IContainerItemProvider.MessageProvider<?> template;
        View templateView;

        Row(View view) {
            this.view = view;
            time = view.findViewById(R.id.rc_time);
            status = view.findViewById(R.id.rc_status);
            left = view.findViewById(R.id.rc_left);
            right = view.findViewById(R.id.rc_right);
            layout = view.findViewById(R.id.rc_layout);
            body = view.findViewById(R.id.rc_body);
            content = view.findViewById(R.id.rc_content);
        }
    }

    private final class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Message m = messages.get(position);
            final IContainerItemProvider.MessageProvider template = RongIM.getInstance().getMessageTemplate(m.getContent().getClass());
            Row row = convertView == null ? null : (Row) convertView.getTag();
            if (row == null || template == null || row.template != template) {
                row = new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message, parent, false));
                row.view.setTag(row);
                row.template = template;
                if (template != null) {
                    row.templateView = template.newView(parent.getContext(), row.content);
                    row.content.addView(row.templateView);
                }
            }
            final UIMessage ui = new UIMessage(m);
            View contentView;
            if (template != null) {
                contentView = row.templateView;
                template.bindView(contentView, position, m.getContent(), ui);
            } else {
                row.content.removeAllViews();
                contentView = plainView(row.content, m.getContent());
                row.content.addView(contentView);
            }
            ProviderTag tag = template == null ? null : RongIM.tagOf(template);
            if (tag == null) tag = PLAIN;
            boolean sent = m.getMessageDirection() == Message.MessageDirection.SEND;
            boolean center = tag.centerInHorizontal();
            int gravity = center ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START;
            row.layout.setGravity(gravity);
            row.body.setGravity(gravity);

            final UserInfo user = RongIM.getInstance().getUserInfo(m.getSenderUserId());
            boolean portrait = !center && tag.showPortrait();
            bindPortrait(row.left, portrait && !sent, user, m);
            bindPortrait(row.right, portrait && sent, user, m);

            long previous = position == 0 ? 0 : messages.get(position - 1).getSentTime();
            row.time.setVisibility(m.getSentTime() - previous >= TIME_GAP ? View.VISIBLE : View.GONE);
            row.time.setText(DateFormat.format("MM-dd HH:mm", m.getSentTime()));

            String status = null;
            if (sent && m.isFailed() && tag.showWarning()) status = getString(R.string.rc_send_failed);
            else if (sent && tag.showReadState() && RongIM.getInstance().hasReadReceipt(m.getConversationType())) {
                status = getString(m.isReadByPeer() ? R.string.rc_read : R.string.rc_unread);
            }
            row.status.setVisibility(status == null ? View.GONE : View.VISIBLE);
            row.status.setText(status);

            contentView.setOnClickListener(v -> {
                RongIM.ConversationClickListener l = RongIM.getInstance().getConversationClickListener();
                if ((l == null || !l.onMessageClick(v.getContext(), v, m)) && template != null) {
                    template.onItemClick(v, position, m.getContent(), ui);
                }
            });
            contentView.setOnLongClickListener(v -> {
                RongIM.ConversationClickListener l = RongIM.getInstance().getConversationClickListener();
                if ((l == null || !l.onMessageLongClick(v.getContext(), v, m)) && template != null) {
                    template.onItemLongClick(v, position, m.getContent(), ui);
                }
                return true;
            });
            return row.view;
        }

        private void bindPortrait(ImageView view, boolean shown, final UserInfo user, final Message m) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) return;
            if (user != null && user.getPortraitUri() != null) Glide.with(view).load(user.getPortraitUri()).into(view);
            else view.setImageResource(android.R.drawable.sym_def_app_icon);
            view.setOnClickListener(v -> {
                RongIM.ConversationClickListener l = RongIM.getInstance().getConversationClickListener();
                if (l != null) l.onUserPortraitClick(v.getContext(), m.getConversationType(), user, m.getSenderUserId());
            });
            view.setOnLongClickListener(v -> {
                RongIM.ConversationClickListener l = RongIM.getInstance().getConversationClickListener();
                return l != null && l.onUserPortraitLongClick(v.getContext(), m.getConversationType(), user, m.getSenderUserId());
            });
        }

        /** The rendering of contents that have no template. */
        private View plainView(ViewGroup parent, MessageContent content) {
            if (content instanceof ImageMessage) {
                ImageMessage image = (ImageMessage) content;
                ImageView view = (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_image, parent, false);
                Glide.with(view).load(image.getThumUri() != null ? image.getThumUri() : image.getLocalUri()).into(view);
                return view;
            }
            TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_plain, parent, false);
            if (content instanceof TextMessage) view.setText(((TextMessage) content).getContent());
            else if (content instanceof InformationNotificationMessage) view.setText(((InformationNotificationMessage) content).getMessage());
            else if (content instanceof CallSummaryMessage) {
                long s = ((CallSummaryMessage) content).getDuration() / 1000;
                view.setText(getString(R.string.rc_call_summary, String.format("%02d:%02d", s / 60, s % 60)));
            } else view.setText(content.getObjectName());
            return view;
        }
    }
}
