// Stand-in for com.dz.utlis (a utilities library that no registry serves): the one member the app calls.
package com.dz.utlis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class AndroidUtils {
    /** The layout inflated on its own, with no parent. */
    public static View getView(Context context, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }
}
