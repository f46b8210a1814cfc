// Stand-in for the call SDK (io.rong.calllib): the chat entry a finished call leaves behind.
package io.rong.calllib.message;

import io.rong.imlib.model.MessageContent;

public class CallSummaryMessage extends MessageContent {
    private final long duration;

    public CallSummaryMessage(long duration) {
        super("RC:VCSummary");
        this.duration = duration;
    }

    /** Length of the call in ms. */
    public long getDuration() {
        return duration;
    }
}
