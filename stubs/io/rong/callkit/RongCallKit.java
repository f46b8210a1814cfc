// Stand-in for the call kit (io.rong.callkit): places a call by opening the stand-in's call screen. No audio.
package io.rong.callkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.calllib.RongCallClient;

public class RongCallKit {
    public enum CallMediaType { CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO }

    /** Opens the call screen for targetId; while a call is up this does nothing (one call at a time). */
    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        if (!RongCallClient.getInstance().startCall(context, targetId)) return;
        BaseCallActivity.isComing = false;
        Intent intent = new Intent(context, SingleCallActivity.class)
                .putExtra(SingleCallActivity.EXTRA_TARGET, targetId)
                .putExtra(SingleCallActivity.EXTRA_MEDIA, mediaType);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
