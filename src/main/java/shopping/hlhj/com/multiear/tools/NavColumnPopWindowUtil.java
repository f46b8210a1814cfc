/*
 * Keeps one shared instance that holds at most one PopupWindow and the Activity it belongs to.
 * Callers chain initPop, then optionally setAnimationAndBg and setOnDissmissListener, then
 * showPopAt. The middle two methods call popupWindow directly, so initPop must come first. While
 * the popup shows, the owner window's alpha is lowered by the stored dim amount, and the dismiss
 * handler installed by setOnDissmissListener sets it back. A lifecycle callback clears the
 * activity and popup when that activity is destroyed.
 */
package shopping.hlhj.com.multiear.tools;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 分类栏目的下拉弹窗
 * One popup at a time: initPop replaces the previous one.
 */
public class NavColumnPopWindowUtil {

    private static NavColumnPopWindowUtil instance;
    private Activity activity;
    private PopupWindow popupWindow;
    /**
     * A fraction from 0 to 1. initPop does not reset it, so a value set for one popup carries over
     * to the next unless setAnimationAndBg is called again.
     */
    private float dimAmount;
    private final Application.ActivityLifecycleCallbacks releaseOnDestroy = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            // Only the activity that owns the current popup is released. Other activities being
            // destroyed are ignored.
            if (a == activity) {
                // Unregistering here stops the callback from outliving the activity. The next
                // initPop registers it again.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                activity = null;
                popupWindow = null;
            }
        }
    };

    /**
     * Every caller shares this one object, so its popup and activity fields belong to whichever
     * initPop ran last.
     */
    public static NavColumnPopWindowUtil getInstance() {
        if (instance == null) {
            synchronized (NavColumnPopWindowUtil.class) {
                if (instance == null) {
                    instance = new NavColumnPopWindowUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The popup shows contentView at full width; a touch outside closes it.
     */
    public NavColumnPopWindowUtil initPop(Activity activity, View contentView) {
        this.activity = activity;
        // Unregistering before registering leaves a single registration of this callback, however
        // often initPop is called, instead of stacking duplicates.
        activity.getApplication().unregisterActivityLifecycleCallbacks(releaseOnDestroy);
        activity.getApplication().registerActivityLifecycleCallbacks(releaseOnDestroy);
        // Passing true makes the popup focusable, so it takes focus and back presses and outside
        // touches can close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set here for outside-touch handling. setAnimationAndBg may
        // replace it with a colour.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /**
     * animation 1 fades the popup in and out, 0 shows it without animation. bgColor fills the
     * popup behind its content (0 is transparent). dimPercent, 0 to 100, darkens the screen behind
     * it while it shows.
     */
    public NavColumnPopWindowUtil setAnimationAndBg(int animation, int bgColor, int dimPercent) {
        // Any value other than 1 turns the animation off.
        popupWindow.setAnimationStyle(animation == 1 ? android.R.style.Animation_Dialog : 0);
        popupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));
        // For example, dimPercent 40 gives 0.4, and setDim then sets the window alpha to 0.6.
        dimAmount = dimPercent / 100f;
        return this;
    }

    public void setOnDissmissListener(final OnDissmissListener listener) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The owner window is set back to full opacity before the caller's listener runs.
                setDim(0f);
                if (listener != null) {
                    listener.dissmiss();
                }
            }
        });
    }

    /**
     * Drops the popup down below anchor.
     */
    public void showPopAt(View anchor) {
        // A second call while the popup is showing is ignored, so the dim is applied once per
        // show.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor);
            setDim(dimAmount);
        }
    }

    public void closePop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setDim(float amount) {
        // Once the owner has been destroyed, activity is null and no window is changed.
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f - amount;
        activity.getWindow().setAttributes(lp);
    }

    public interface OnDissmissListener {
        void dissmiss();
    }
}
