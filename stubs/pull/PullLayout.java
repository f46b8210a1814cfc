// Shared by the SpringView 1.x and SmartRefreshLayout 1.x stand-ins (stubs/com/liaoinstan, stubs/com/scwang): the
// pull gesture of a container of one content view with a header bar above it and a footer bar below it.
package pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pulling the content down past its top starts a refresh, pulling it up past its bottom a load; the content then
 * stays moved aside, with the header or footer bar showing, until finish.
 */
public abstract class PullLayout extends FrameLayout {
    protected static final int NONE = 0, DOWN = 1, UP = 2;

    private final int touchSlop;
    private final int trigger;
    private View headerView, footerView;
    private float downX, downY, pullStartY;
    private int pull = NONE;  // the pull under the finger now
    private int busy = NONE;  // the refresh or load running until it is finished

    protected PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A refresh (DOWN) or load (UP) has started, by a pull or by code. */
    protected abstract void onPulled(int what);

    /** Whether a pull of this kind may start. */
    protected boolean canPull(int what) {
        return true;
    }

    protected void setHeaderView(View bar) {
        headerView = place(headerView, bar, Gravity.TOP);
    }

    protected void setFooterView(View bar) {
        footerView = place(footerView, bar, Gravity.BOTTOM);
    }

    /** Starts a refresh or load as a pull does: shows its bar and calls onPulled. */
    protected void start(int what) {
        busy = what;
        if (what == DOWN) {
            move(headerView == null ? 0 : headerView.getHeight());
        } else {
            move(footerView == null ? 0 : -footerView.getHeight());
        }
        onPulled(what);
    }

    /** The refresh or load (NONE: whichever runs) is over: the content goes back in place. */
    protected void finish(int what) {
        if (what == NONE || busy == what) {
            busy = NONE;
            move(0);
        }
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
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                            && canPull(dy > 0 ? DOWN : UP)) {
                        View content = content();
                        if (content != null && !canScroll(content, downX - content.getLeft(),
                                downY - content.getTop(), dy > 0 ? -1 : 1)) {
                            pull = dy > 0 ? DOWN : UP;
                            pullStartY = ev.getY();
                            // The content gives up the gesture: from here it is a pull.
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

    /** Moves the content by offset (down if positive) and the header or footer bar into the room it leaves. */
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

    /** Puts the bar (a new view, or a child from the layout) in place of the old one, hidden until a pull. */
    private View place(View old, View bar, int gravity) {
        if (old != null && old != bar) {
            removeView(old);
        }
        if (bar == null) {
            return null;
        }
        if (bar.getParent() == null) {
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        } else {
            ((LayoutParams) bar.getLayoutParams()).gravity = gravity;
        }
        bar.setVisibility(INVISIBLE);
        return bar;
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
