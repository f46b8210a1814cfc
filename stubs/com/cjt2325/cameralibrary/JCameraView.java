// Stand-in for CameraLibrary (com.cjt2325.cameralibrary.JCameraView), a camera device that no registry serves: a plain
// view with a dark preview area, the tip, a back button and a capture button. There is no camera here, so the capture
// button hands captureSuccess a plain bitmap of the view's size; recording is not offered.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;

    private final TextView tip;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int dp = Math.max(1, Math.round(getResources().getDisplayMetrics().density));

        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        ((LayoutParams) tip.getLayoutParams()).bottomMargin = 130 * dp;

        View capture = new View(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(Color.WHITE);
        ring.setStroke(6 * dp, Color.LTGRAY);
        capture.setBackground(ring);
        capture.setContentDescription("capture");
        LayoutParams captureParams = new LayoutParams(72 * dp, 72 * dp, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.bottomMargin = 40 * dp;
        addView(capture, captureParams);
        capture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraListener != null) {
                    // Here the photo is a dark-grey bitmap of at least 1 by 1 pixel, since width
                    // and height are 0 before layout; the library gives captureSuccess the picture
                    // its camera took.
                    Bitmap shot = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
                            Bitmap.Config.ARGB_8888);
                    shot.eraseColor(Color.DKGRAY);
                    cameraListener.captureSuccess(shot);
                }
            }
        });

        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(16 * dp, 16 * dp, 16 * dp, 16 * dp);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        backParams.bottomMargin = 52 * dp;
        backParams.leftMargin = 40 * dp;
        addView(back, backParams);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
    }

    public void setTip(String text) {
        tip.setText(text);
    }

    /** Only capture is offered, whatever the features. */
    public void setFeatures(int state) {
    }

    /** No video is recorded, so the bit rate is not used. */
    public void setMediaQuality(int quality) {
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }
}
