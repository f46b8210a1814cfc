/*
 * Subclasses Dialog and sets itself up fully in the constructor as a full-width window pinned to
 * the bottom. Each of the two publish rows closes the dialog and then starts its screen from the
 * context passed to the constructor. The cancel row only closes the dialog. showDialog simply
 * calls show.
 */
package shopping.hlhj.com.multiear.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.PubAskAty;
import shopping.hlhj.com.multiear.activitys.PubMoodAty;

/**
 * 底部发布弹窗
 * Offers the two things a user publishes, a mood (PubMoodAty) and a help request (PubAskAty).
 */
public class ButtomPubDialog extends Dialog {

    /**
     * canceledOnTouchOutside false keeps the dialog open on a touch outside it; the cancel row
     * always closes it.
     */
    public ButtomPubDialog(final Context context, boolean canceledOnTouchOutside) {
        super(context);
        // The window feature must be requested before setContentView, because features can no
        // longer be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_buttom_pub);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.pub_mood_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss is called first, so the dialog is already closing when the new screen
                // opens. The context is captured by this listener for that start call.
                context.startActivity(new Intent(context, PubMoodAty.class));
            }
        });
        findViewById(R.id.pub_ask_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                context.startActivity(new Intent(context, PubAskAty.class));
            }
        });
        findViewById(R.id.pub_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDialog() {
        show();
    }
}
