// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer), a video renderer that no
// registry serves: a plain view with a dark screen showing the title and play state and a fullscreen button. Nothing is
// decoded: starting reports onStartPrepared and onPrepared, and a horizontal drag on the screen reports a seek
// (onTouchScreenSeekPosition) when touchSurfaceMoveFullLogic leaves mChangePosition set.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class ListGSYVideoPlayer extends FrameLayout {
    protected boolean mChangePosition;

    private final TextView screen;
    private final ImageView fullscreenButton;
    private VideoAllCallBack callBack;
    private String url;
    private String title;
    private boolean touchWigetFull = true;
    private boolean fullscreen;
    private float downX;
    private float downY;

    public ListGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
        fullscreen = Boolean.TRUE.equals(fullFlag);
    }

    public ListGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        screen.setText(title);
        return true;
    }

    public void startPlayLogic() {
        screen.setText("▶ " + title);
        if (callBack != null) {
            callBack.onStartPrepared(url, title);
            callBack.onPrepared(url, title);
        }
    }

    public void onVideoPause() {
        screen.setText("❚❚ " + title);
    }

    /** The player shown now: this view, as the stand-in opens no separate fullscreen player. */
    public ListGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Stops playing; nothing else is held. */
    public void release() {
        screen.setText(title);
    }

    /** Orientation is left to OrientationUtils here. */
    public void setLockLand(boolean lockLand) {
    }

    /** Whether the drag gestures work in fullscreen. */
    public void setIsTouchWigetFull(boolean touchWigetFull) {
        this.touchWigetFull = touchWigetFull;
    }

    /** Orientation is left to OrientationUtils here. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title);
        }
    }

    /** A drag mostly across the screen, past the touch slop, changes the position. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = absDeltaX > ViewConfiguration.get(getContext()).getScaledTouchSlop() && absDeltaX >= absDeltaY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                mChangePosition = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!fullscreen || touchWigetFull) {
                    touchSurfaceMoveFullLogic(Math.abs(event.getX() - downX), Math.abs(event.getY() - downY));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mChangePosition && callBack != null) {
                    callBack.onTouchScreenSeekPosition(url, title);
                }
                mChangePosition = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
