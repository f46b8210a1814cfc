// Stand-in for utilcode's KeyboardUtils (com.blankj.utilcode.util); the served utilcode is AndroidX-based.
// Only the two members the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    /** Hides the soft keyboard from the activity's focused view (or its window when nothing has focus). */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        hideSoftInput(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
