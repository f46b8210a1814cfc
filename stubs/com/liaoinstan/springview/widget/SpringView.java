// Stand-in for SpringView 1.x (com.liaoinstan.springview), which no registry serves: only the members that the
// app calls.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.liaoinstan.springview.container.BaseHeader;

import pull.PullLayout;

/**
 * Container of one list (its child in the layout). Pulling the list down past its top calls onRefresh, pulling it up
 * past its bottom calls onLoadmore; the list then stays moved aside, with the header or footer bar showing, until
 * onFinishFreshAndLoad.
 */
public class SpringView extends PullLayout {
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private BaseHeader header, footer;
    private OnFreshListener listener;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(BaseHeader header) {
        this.header = header;
        setHeaderView(header == null ? null : header.getView(LayoutInflater.from(getContext()), this));
    }

    public BaseHeader getHeader() {
        return header;
    }

    public void setFooter(BaseHeader footer) {
        this.footer = footer;
        setFooterView(footer == null ? null : footer.getView(LayoutInflater.from(getContext()), this));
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
        finish(NONE);
    }

    @Override
    protected void onPulled(int what) {
        if (listener == null) {
            return;
        }
        if (what == DOWN) {
            listener.onRefresh();
        } else {
            listener.onLoadmore();
        }
    }
}
