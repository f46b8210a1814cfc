// Stand-in for AndroidTagView (co.lujun.androidtagview.TagContainerLayout), which no registry serves: lays its tags
// (TagViews) out in rows that wrap; a tap on a tag calls back its position and text, a long press likewise.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final int gap;
    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap between tags and between rows is fixed here at 6dp, and no attribute from the
        // layout XML is read. The real AndroidTagView takes its intervals, colours and sizes from
        // its layout attributes and setters.
        gap = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void setTags(List<String> tags) {
        removeAllTags();
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            final String text = tags.get(i);
            TagView tag = new TagView(getContext(), text);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTagClick(position, text);
                    }
                }
            });
            tag.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onTagLongClick(position, text);
                    }
                    return listener != null;
                }
            });
            addView(tag);
        }
    }

    public void setTags(String... tags) {
        setTags(Arrays.asList(tags));
    }

    public void removeAllTags() {
        removeAllViews();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(unbounded, unbounded);
        }
        int[] used = place(width, false);
        setMeasuredDimension(resolveSize(used[0], widthMeasureSpec), resolveSize(used[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Puts the tags in rows within the width; answers the width and height used. */
    private int[] place(int width, boolean layout) {
        int left = getPaddingLeft();
        int right = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = Math.min(child.getMeasuredWidth(), Math.max(right - left, 0));
            int h = child.getMeasuredHeight();
            if (x > left && x + w > right) {
                x = left;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            usedWidth = Math.max(usedWidth, x + w);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{usedWidth + getPaddingRight(), y + rowHeight + getPaddingBottom()};
    }
}
