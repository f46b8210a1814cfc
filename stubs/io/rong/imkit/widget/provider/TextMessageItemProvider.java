// Stand-in for the IM SDK (io.rong.imkit): template of text messages, a plain TextView bubble.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setMaxWidth(pad * 24);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        TextView view = (TextView) v;
        view.setText(content == null ? "" : content.getContent());
        view.setTextColor(Color.BLACK);
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        // A flat colour here, where the real template draws bubble images and makes links in the
        // text clickable.
        view.setBackgroundColor(v.getResources().getColor(sent ? R.color.rc_bubble_send : R.color.rc_bubble_receive));
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return data == null ? null : new SpannableString(data.getContent());
    }
}
