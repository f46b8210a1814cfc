// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves in a support-library
// version: only the members that the app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Header or footer bar: a progress wheel in the middle of a 60dp bar. */
public abstract class ClassicsBar extends FrameLayout {
    private final ProgressBar wheel;

    protected ClassicsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(60));
        wheel = new ProgressBar(context);
        addView(wheel, new LayoutParams(dp(20), dp(20), Gravity.CENTER));
    }

    public View getView() {
        return this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            wheel.setIndeterminateTintList(ColorStateList.valueOf(colors[1]));
        }
    }

    /** Size of the wheel, in dp. */
    protected void setWheelSize(float size) {
        LayoutParams params = (LayoutParams) wheel.getLayoutParams();
        params.width = dp(size);
        params.height = dp(size);
        wheel.setLayoutParams(params);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
