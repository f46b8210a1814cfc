// Stand-in for the call SDK (io.rong.calllib): the one call of this device (no audio, no peer). Its call id is the
// peer's user id. Hanging up leaves a CallSummaryMessage in the chat and posts BaseCallActivity.CallEvent.
package io.rong.calllib;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;

import io.rong.callkit.BaseCallActivity;
import io.rong.calllib.message.CallSummaryMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();

    private Context app;
    private String callId;
    private Activity screen;
    private long startTime;  // on the device's clock (SystemClock.elapsedRealtime)

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    /** Takes the device's call for targetId; false while another call of this app is up. */
    public synchronized boolean startCall(Context context, String targetId) {
        if (callId != null && app == context.getApplicationContext()) return false;
        app = context.getApplicationContext();
        callId = targetId == null ? "" : targetId;
        screen = null;
        startTime = SystemClock.elapsedRealtime();
        return true;
    }

    /** The call screen shows: the call is up from now. False when the call already ended. */
    public synchronized boolean attach(Activity activity, String targetId) {
        if (callId == null || !callId.equals(targetId == null ? "" : targetId)) return false;
        screen = activity;
        startTime = SystemClock.elapsedRealtime();
        return true;
    }

    /** Ends the call with this id (or any call, for null); nothing when no such call is up. */
    public void hangUpCall(String id) {
        Activity activity;
        String target;
        long start;
        synchronized (this) {
            if (callId == null || (id != null && !id.equals(callId))) return;
            activity = screen;
            target = callId;
            start = startTime;
            callId = null;
            screen = null;
        }
        // the call's length on the device's clock, its end as wall time
        long length = SystemClock.elapsedRealtime() - start;
        long end = System.currentTimeMillis();
        BaseCallActivity.isCall = false;
        RongIMClient.getInstance().sendMessage(Message.obtain(target, Conversation.ConversationType.PRIVATE, new CallSummaryMessage(length)));
        EventBus.getDefault().post(new BaseCallActivity.CallEvent(end - length, end));
        if (activity != null) activity.runOnUiThread(activity::finish);
    }
}
