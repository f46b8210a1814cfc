// Stand-in for SpringView 1.x (com.liaoinstan.springview), which no registry serves: only the members that the
// app calls.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.liaoinstan.springview.utils.DensityUtil;

/**
 * What a SpringView shows above its list (header) or below it (footer) while the user pulls and while the list
 * refreshes or loads more: a bar with a spinning progress wheel. One type for both places.
 */
public abstract class BaseHeader {
    /** The bar's view, made once for the SpringView that shows it. */
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        Context ctx = parent.getContext();
        FrameLayout bar = new FrameLayout(ctx);
        bar.setMinimumHeight(DensityUtil.dip2px(ctx, 60));
        ProgressBar wheel = new ProgressBar(ctx);
        int size = DensityUtil.dip2px(ctx, 28);
        bar.addView(wheel, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return bar;
    }
}
