package shopping.hlhj.com.multiear.tools;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
    private float dimAmount;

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
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /**
     * animation 1 fades the popup in and out, 0 shows it without animation. bgColor fills the
     * popup behind its content (0 is transparent). dimPercent, 0 to 100, darkens the screen behind
     * it while it shows.
     */
    public NavColumnPopWindowUtil setAnimationAndBg(int animation, int bgColor, int dimPercent) {
        popupWindow.setAnimationStyle(animation == 1 ? android.R.style.Animation_Dialog : 0);
        popupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));
        dimAmount = dimPercent / 100f;
        return this;
    }

    public void setOnDissmissListener(final OnDissmissListener listener) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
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
