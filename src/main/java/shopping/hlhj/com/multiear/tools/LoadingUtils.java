package shopping.hlhj.com.multiear.tools;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The one loading dialog of the app: LoadingAction shows it when a request is subscribed,
 * BaseObser.onComplete and the modules hide it. Calls may come from any thread; the dialog is
 * handled on the main thread. A context that is not a live Activity gets no dialog.
 */
public class LoadingUtils {

    private static Dialog dialog;

    public static void showDialog(final Context context) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!(context instanceof Activity)) {
                    return;
                }
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                    return;
                }
                close();
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("加载中...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setOwnerActivity(activity);
                progressDialog.show();
                dialog = progressDialog;
            }
        });
    }

    public static void hide() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
    }

    public static void dissmiss() {
        hide();
    }

    private static void close() {
        if (dialog == null) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        if (dialog.isShowing() && owner != null && !owner.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
