// Stand-in for the IM SDK (io.rong.message): a text message.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private final String content;

    protected TextMessage(String objectName, String content) {
        super(objectName);
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage("RC:TxtMsg", text);
    }

    public String getContent() {
        return content;
    }
}
