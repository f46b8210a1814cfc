/*
 * Extends the list video player so that dragging across the surface in full screen can no longer
 * move the playback position.
 */
package shopping.hlhj.com.multiear.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

public class LiveVideoPlayer extends ListGSYVideoPlayer {

    public LiveVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LiveVideoPlayer(Context context) {
        super(context);
    }

    public LiveVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The order matters here. The flag is cleared after the parent has handled the drag, so
        // whatever value the parent set is overridden.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进
        mChangePosition = false;
    }
}
