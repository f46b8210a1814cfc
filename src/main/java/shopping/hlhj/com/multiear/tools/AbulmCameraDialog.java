/*
 * Builds its bottom-anchored dialog eagerly in the constructor and wraps it with showDialog and
 * dismiss. Each of the three rows passes its fixed code through onItem. A click does not close the
 * dialog here.
 */
package shopping.hlhj.com.multiear.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import shopping.hlhj.com.multiear.R;

/**
 * 相机/相册选择弹窗
 * Reports the chosen row to the listener: 1 camera, 2 album, 3 cancel. The listener closes the
 * dialog.
 */
public class AbulmCameraDialog {
    private Dialog dialog;
    private OnItemClickListener listener;

    public AbulmCameraDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_abulm_camera);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside closes the dialog without calling the listener, so the caller receives
        // no code in that case.
        dialog.setCanceledOnTouchOutside(true);
        onItem(window, R.id.camera_tv, 1);
        onItem(window, R.id.abulm_tv, 2);
        onItem(window, R.id.cancel_tv, 3);
    }

    private void onItem(Window window, int id, final int which) {
        window.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setOnItemClickListener may come after the
                // constructor. With no listener set, a click does nothing and the dialog stays
                // open.
                if (listener != null) {
                    listener.onItemListener(which);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnItemClickListener {
        void onItemListener(int which);
    }
}
