// Stand-in for the IM SDK (io.rong.imkit): message templates, which make and fill the content view of a chat row.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {
    View newView(Context context, ViewGroup group);

    /** Template of one content type; the type and the row's look come from its ProviderTag. */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {
        public abstract void bindView(View v, int position, T content, UIMessage message);

        /** Text standing for the content in a list of conversations. */
        public abstract Spannable getContentSummary(T data);

        public Spannable getContentSummary(Context context, T data) {
            return getContentSummary(data);
        }

        /** A tap on the content, when the app's ConversationClickListener did not take it. */
        public void onItemClick(View view, int position, T content, UIMessage message) {
        }

        public void onItemLongClick(View view, int position, T content, UIMessage message) {
        }
    }
}
