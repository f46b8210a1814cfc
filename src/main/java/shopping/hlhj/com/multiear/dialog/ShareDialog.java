/*
 * Builds a bottom-anchored share sheet on the first showDialog call and shows that same Dialog
 * again on later calls, so the layout, title and click wiring are set up only once. Each of the
 * four target rows is wired through onItem, which closes the sheet and then passes that row's
 * fixed position to whichever listener is set when the row is tapped. The cancel row only closes
 * the sheet.
 */
package shopping.hlhj.com.multiear.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import shopping.hlhj.com.multiear.R;

/**
 * 分享弹窗
 * A bottom sheet of share targets. A tap on one closes the sheet and reports its position to the
 * listener: 0 WeChat, 1 WeChat moments, 2 QZone, 3 QQ. The sheet is built when first shown, so it
 * may be created before its fragment is attached.
 */
public class ShareDialog {
    private Context context;
    private String title;
    /**
     * Null until the first showDialog. From then on the same dialog and its views are reused, so
     * the title is read only once.
     */
    private Dialog dialog;
    /**
     * Read when a row is tapped, not when the sheet is built, so the listener may be set or
     * replaced after showDialog.
     */
    private OnItemclickListener listener;

    public ShareDialog(Context context) {
        this(context, null);
    }

    /**
     * title is shown above the targets, e.g. what the share earns.
     */
    public ShareDialog(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public void setOnItemclickListener(OnItemclickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(context);
            // The no-title feature must be requested before setContentView, because the platform
            // refuses window features once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_share);
            Window window = dialog.getWindow();
            // The transparent window background lets the layout's own shape show, and bottom
            // gravity with full width and wrapped height places the sheet along the lower screen
            // edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
            TextView titleTv = (TextView) window.findViewById(R.id.share_title_tv);
            // A null or empty title hides the view entirely instead of leaving a blank line. The
            // one-argument constructor passes null, so that path always hides it.
            if (TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setText(title);
            }
            onItem(window, R.id.share_wx_tv, 0);
            onItem(window, R.id.share_circle_tv, 1);
            onItem(window, R.id.share_zone_tv, 2);
            onItem(window, R.id.share_qq_tv, 3);
            window.findViewById(R.id.share_cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private void onItem(Window window, int id, final int position) {
        window.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // The listener runs after dismiss has been called, so the sheet is already
                    // closing when the position arrives.
                    listener.callbacklistener(position);
                }
            }
        });
    }

    public interface OnItemclickListener {
        void callbacklistener(int position);
    }
}
