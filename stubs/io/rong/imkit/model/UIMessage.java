// Stand-in for the IM SDK (io.rong.imkit): a message as a chat row shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }
}
