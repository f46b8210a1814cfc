// Stand-in for the call kit (io.rong.callkit, a copy modified by the app's makers): base of the call screen, with
// the call state the app reads and the event posted when a call ends. No audio.
package io.rong.callkit;

import android.app.Activity;

public class BaseCallActivity extends Activity {
    /** A call is up. */
    public static boolean isCall;
    /** The call on screen was placed by the other side (never, without an IM service). */
    public static boolean isComing;

    /** Posted on EventBus when a call ends; times in ms. */
    public static class CallEvent {
        private final long startTime;
        private final long endTime;

        public CallEvent(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
