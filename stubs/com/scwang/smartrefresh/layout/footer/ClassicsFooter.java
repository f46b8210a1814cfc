// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves in a support-library
// version: only the members that the app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsBar;

/** The plain load-more footer: a bar with a progress wheel. */
public class ClassicsFooter extends ClassicsBar implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Size of the progress wheel, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        setWheelSize(size);
        return this;
    }
}
