// Stand-in for SpringView 1.x (com.liaoinstan.springview), which no registry serves: only the members that the
// app calls.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseHeader;
import com.liaoinstan.springview.utils.DensityUtil;

/**
 * Container of one list (its child in the layout). Pulling the list down past its top calls onRefresh, pulling it up
 * past its bottom calls onLoadmore; the list then stays moved aside, with the header or footer bar showing, until
 * onFinishFreshAndLoad.
 */
public class SpringView extends FrameLayout {
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final int NONE = 0, DOWN = 1, UP = 2;

    private final int touchSlop;
    private final int trigger;
    private BaseHeader header, footer;
    private View headerView, footerView;
    private OnFreshListener listener;
    private float downX, downY, pullStartY;
    private int pull = NONE;  // the pull under the finger now
    private int busy = NONE;  // the refresh or load running until onFinishFreshAndLoad

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = DensityUtil.dip2px(context, 60);
    }

    public void setHeader(BaseHeader header) {
        this.header = header;
        headerView = replaceBar(headerView, header, Gravity.TOP);
    }

    public BaseHeader getHeader() {
        return header;
    }

    public void setFooter(BaseHeader footer) {
        this.footer = footer;
        footerView = replaceBar(footerView, footer, Gravity.BOTTOM);
    }

    public BaseHeader getFooter() {
        return footer;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Refreshes as a pull from the top does: shows the header and calls onRefresh. */
    public void callFresh() {
        start(DOWN);
    }

    /** The refresh or load is over: the list goes back in place. */
    public void onFinishFreshAndLoad() {
        busy = NONE;
        move(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pull = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == NONE && busy == NONE) {
                    float dy = ev.getY() - downY;
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                        View content = content();
                        int direction = dy > 0 ? -1 : 1;
                        if (content != null && !canScroll(content, downX - content.getLeft(),
                                downY - content.getTop(), direction)) {
                            pull = dy > 0 ? DOWN : UP;
                            pullStartY = ev.getY();
                            // The list gives up the gesture: from here it is a pull.
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                    }
                }
                if (pull != NONE) {
                    float offset = (ev.getY() - pullStartY) / 2;
                    move(pull == DOWN ? Math.max(0, offset) : Math.min(0, offset));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != NONE) {
                    int done = pull;
                    pull = NONE;
                    float pulled = Math.abs(content() == null ? 0 : content().getTranslationY());
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= trigger) {
                        start(done);
                    } else {
                        move(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void start(int what) {
        busy = what;
        if (what == DOWN) {
            move(headerView == null ? 0 : headerView.getHeight());
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            move(footerView == null ? 0 : -footerView.getHeight());
            if (listener != null) {
                listener.onLoadmore();
            }
        }
    }

    /** Moves the list by offset (down if positive) and the header or footer bar into the room it leaves. */
    private void move(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            headerView.setTranslationY(offset - headerView.getHeight());
        }
        if (footerView != null) {
            footerView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footerView.setTranslationY(offset + footerView.getHeight());
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private View replaceBar(View old, BaseHeader bar, int gravity) {
        if (old != null) {
            removeView(old);
        }
        if (bar == null) {
            return null;
        }
        View view = bar.getView(LayoutInflater.from(getContext()), this);
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** Whether the view under the point (x, y in view's own frame), or one inside it there, can still scroll. */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x + view.getScrollX();
            float localY = y + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, localX - child.getLeft(), localY - child.getTop(), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
