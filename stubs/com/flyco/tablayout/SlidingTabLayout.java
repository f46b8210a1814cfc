// Stand-in for FlycoTabLayout (com.flyco.tablayout.SlidingTabLayout), which no registry serves in a support-library
// version: a scrolling row of tabs made from the pager's page titles; a tap selects the page, and the tab of the
// shown page is marked (bold, coloured).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED = 0xFFFF7A3C;
    private final LinearLayout tabs;
    private ViewPager pager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's current titles. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager with no adapter gives no tabs here, whereas FlycoTabLayout's setViewPager throws
        // IllegalStateException when the pager or its adapter is null.
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mark(pager.getCurrentItem());
    }

    /**
     * No indicator line is drawn under the selected tab as in FlycoTabLayout. The tab is only
     * recoloured and set bold, then scrolled toward the middle once layout has run.
     */
    private void mark(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? SELECTED : Color.DKGRAY);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (position >= 0 && position < tabs.getChildCount()) {
            final View tab = tabs.getChildAt(position);
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
