// Stand-in for the IM SDK (io.rong.message): a small notice shown in the middle of a chat.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class InformationNotificationMessage extends MessageContent {
    private final String message;
    private String extra;

    private InformationNotificationMessage(String message, String extra) {
        super("RC:InfoNtf");
        this.message = message;
        this.extra = extra;
    }

    public static InformationNotificationMessage obtain(String message) {
        return new InformationNotificationMessage(message, null);
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
