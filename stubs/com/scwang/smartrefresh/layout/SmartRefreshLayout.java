// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves in a support-library
// version: only the members that the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Container of one content view (its child in the layout; a header or footer child in the XML replaces the default
 * one). Pulling the content down past its top refreshes, pulling it up past its bottom loads more (if enabled); the
 * content then stays moved aside, with the header or footer showing, until finishRefresh or finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;
    private static final int NONE = 0, DOWN = 1, UP = 2;

    private final int touchSlop;
    private final int trigger;
    private int[] primaryColors;
    private View headerView, footerView;
    private RefreshHeader header;
    private RefreshFooter footer;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downX, downY, pullStartY;
    private int pull = NONE;  // the pull under the finger now
    private int busy = NONE;  // the refresh or load running until it is finished

    /** Makes the header of every layout made from now on. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    /** Makes the footer of every layout made from now on. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
        if (headerCreator != null) {
            setHeader(headerCreator.createRefreshHeader(context, this));
        }
        if (footerCreator != null) {
            setFooter(footerCreator.createRefreshFooter(context, this));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View[] children = new View[getChildCount()];
        for (int i = 0; i < children.length; i++) {
            children[i] = getChildAt(i);
        }
        for (View child : children) {
            if (child instanceof RefreshHeader && child != headerView) {
                setHeader((RefreshHeader) child);
            } else if (child instanceof RefreshFooter && child != footerView) {
                setFooter((RefreshFooter) child);
            }
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            primaryColors[i] = getResources().getColor(primaryColorId[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** Refreshes as a pull from the top does: shows the header and calls the refresh listener. */
    public boolean autoRefresh() {
        start(DOWN);
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        finish(DOWN);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        finish(UP);
        return this;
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
                            && (dy > 0 || enableLoadMore)) {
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

    private void start(int what) {
        busy = what;
        if (what == DOWN) {
            move(headerView == null ? 0 : headerView.getHeight());
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else {
            move(footerView == null ? 0 : -footerView.getHeight());
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        }
    }

    private void finish(int what) {
        if (busy == what) {
            busy = NONE;
            move(0);
        }
    }

    private void setHeader(RefreshHeader header) {
        this.header = header;
        headerView = replaceBar(headerView, header.getView(), Gravity.TOP);
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
    }

    private void setFooter(RefreshFooter footer) {
        this.footer = footer;
        footerView = replaceBar(footerView, footer.getView(), Gravity.BOTTOM);
        if (primaryColors != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }

    /** Moves the content by offset (down if positive) and the header or footer into the room it leaves. */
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

    private View replaceBar(View old, View bar, int gravity) {
        if (old != null && old != bar) {
            removeView(old);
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
