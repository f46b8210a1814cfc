// Stand-in for CollapsedTextView (com.zly.widget.CollapsedTextView), which no registry serves: a text view that shows
// its first lines (android:maxLines of the layout, else 4) ending in an ellipsis; when the text is longer a tap
// opens it whole and another folds it again.
package com.zly.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CollapsedTextView extends TextView {
    private final int collapsedLines;
    private boolean expanded;

    public CollapsedTextView(Context context) {
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedLines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : 4;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(collapsedLines);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
            }
        });
        setClickable(false);
    }

    /** New text starts folded. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (expanded) {
            expanded = false;
            setMaxLines(collapsedLines);
        }
        super.setText(text, type);
    }

    /** Taps are taken only when there is more text than the folded lines show, or when it is open. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int lines = getLayout() == null ? 0 : getLayout().getLineCount();
        setClickable(expanded || (lines > 0 && getLayout().getEllipsisCount(lines - 1) > 0));
    }
}
