// Stand-in for SpringView 1.x (com.liaoinstan.springview), which no registry serves: only the members that the
// app calls.
package com.liaoinstan.springview.utils;

import android.content.Context;

public class DensityUtil {
    /** Pixels for this many density-independent pixels on the context's screen. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
