// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves in a support-library
// version: only the members that the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import pull.PullLayout;

/**
 * Container of one content view (its child in the layout; a header or footer child in the XML replaces the default
 * one). Pulling the content down past its top refreshes, pulling it up past its bottom loads more (if enabled); the
 * content then stays moved aside, with the header or footer showing, until finishRefresh or finishLoadMore.
 */
public class SmartRefreshLayout extends PullLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private int[] primaryColors;
    private RefreshHeader header;
    private RefreshFooter footer;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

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
            if (child instanceof RefreshHeader && child != header) {
                setHeader((RefreshHeader) child);
            } else if (child instanceof RefreshFooter && child != footer) {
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
    protected boolean canPull(int what) {
        return what == DOWN || enableLoadMore;
    }

    @Override
    protected void onPulled(int what) {
        if (what == DOWN) {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void setHeader(RefreshHeader header) {
        this.header = header;
        setHeaderView(header.getView());
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
    }

    private void setFooter(RefreshFooter footer) {
        this.footer = footer;
        setFooterView(footer.getView());
        if (primaryColors != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }
}
