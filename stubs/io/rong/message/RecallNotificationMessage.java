// Stand-in for the IM SDK (io.rong.message): notice that a message was taken back (only the type is used).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RecallNotificationMessage extends MessageContent {
    public RecallNotificationMessage() {
        super("RC:RcNtf");
    }
}
