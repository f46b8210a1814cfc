/*
 * Wraps an Android Toast in a chainable builder and adds two static helpers that share one toast.
 * On the instance path you construct it, optionally restyle it or add views, call Short, Long or
 * Indefinite to set the text and duration, then call show. Those text setters reuse the held toast
 * unless none exists or addView has left its LinearLayout with two or more children. In that case
 * they build a plain makeText toast and clear toastView. show, addView and the styling methods all
 * need a toast, so after the no-argument constructor a text setter must come first.
 */
package shopping.hlhj.com.multiear.tools;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {
    private Toast toast;
    /**
     * Set only by addView and cleared whenever a text setter replaces the toast.
     */
    private LinearLayout toastView;

    public ToastUtil() {
    }

    /**
     * No text is set here, so the layout supplies the content, and time goes straight to
     * setDuration.
     */
    public ToastUtil(Context context, View layout, int time) {
        toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(time);
    }

    public ToastUtil addView(View view, int index) {
        // The toast's current view must be a LinearLayout or this cast throws ClassCastException.
        toastView = (LinearLayout) toast.getView();
        toastView.addView(view, index);
        return this;
    }

    public ToastUtil setToastColor(@ColorInt int msgColor, @ColorInt int backColor) {
        View view = toast.getView();
        if (view != null) {
            // Looks up the standard message TextView, the one a makeText toast's view contains.
            TextView message = (TextView) view.findViewById(android.R.id.message);
            message.setBackgroundColor(backColor);
            message.setTextColor(msgColor);
        }
        return this;
    }

    public ToastUtil setToastBackground(@ColorInt int msgColor, @DrawableRes int backDrawable) {
        View view = toast.getView();
        if (view != null) {
            TextView message = (TextView) view.findViewById(android.R.id.message);
            message.setBackgroundResource(backDrawable);
            message.setTextColor(msgColor);
        }
        return this;
    }

    public ToastUtil Short(Context context, CharSequence text) {
        // Example: a layout with one child plus one addView gives 2 children, so the else branch
        // builds a new toast and the added view is no longer shown.
        if (toast != null && (toastView == null || toastView.getChildCount() <= 1)) {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            // The new toast has its own default view, so the old container reference no longer
            // applies to it.
            toastView = null;
        }
        return this;
    }

    public ToastUtil Short(Context context, int resId) {
        if (toast != null && (toastView == null || toastView.getChildCount() <= 1)) {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            toastView = null;
        }
        return this;
    }

    public ToastUtil Long(Context context, CharSequence text) {
        if (toast != null && (toastView == null || toastView.getChildCount() <= 1)) {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            toastView = null;
        }
        return this;
    }

    public ToastUtil Long(Context context, int resId) {
        if (toast != null && (toastView == null || toastView.getChildCount() <= 1)) {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
            toastView = null;
        }
        return this;
    }

    /**
     * duration is passed through unchanged rather than mapped to a LENGTH constant.
     */
    public ToastUtil Indefinite(Context context, CharSequence text, int duration) {
        if (toast != null && (toastView == null || toastView.getChildCount() <= 1)) {
            toast.setText(text);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(context, text, duration);
            toastView = null;
        }
        return this;
    }

    public ToastUtil Indefinite(Context context, int resId, int duration) {
        if (toast != null && (toastView == null || toastView.getChildCount() <= 1)) {
            toast.setText(resId);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(context, resId, duration);
            toastView = null;
        }
        return this;
    }

    public ToastUtil show() {
        toast.show();
        return this;
    }

    public Toast getToast() {
        return toast;
    }

    /**
     * Shared by both static helpers and created with the first caller's context; later calls only
     * change its text.
     */
    private static Toast toast1;

    public static void showTextToast(Context context, String text) {
        if (toast1 == null) {
            toast1 = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast1.setText(text);
        }
        // Gravity is reset on every call because the shared toast may last have been centered by
        // showCenterTextToast.
        toast1.setGravity(Gravity.BOTTOM, 0, 0);
        toast1.show();
    }
    public static void showCenterTextToast(Context context, String text) {
        if (toast1 == null) {
            toast1 = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast1.setText(text);
        }
        // Gravity is reset here too, since showTextToast may have moved the shared toast to the
        // bottom.
        toast1.setGravity(Gravity.CENTER, 0, 0);
        toast1.show();
    }
}
