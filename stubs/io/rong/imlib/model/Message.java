// Stand-in for the IM SDK (io.rong.imlib): one message as the signed-in user holds it in the local store.
package io.rong.imlib.model;

public class Message {

    public enum MessageDirection { SEND, RECEIVE }

    /** Flags of a received message; bit 1 means read. */
    public static class ReceivedStatus {
        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public boolean isRead() {
            return (flag & 1) != 0;
        }

        public void setRead() {
            flag |= 1;
        }
    }

    private int messageId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private String senderUserId;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private long sentTime;
    private final MessageContent content;
    /**
     * The SDK's Message keeps these two states in a single sent-status value (failed, read and
     * others), not as separate flags; this stub stores them as two booleans that can be set
     * independently.
     */
    private boolean failed;
    private boolean readByPeer;

    private Message(Conversation.ConversationType conversationType, String targetId, MessageContent content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(type, targetId, content);
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getObjectName() {
        return content == null ? null : content.getObjectName();
    }

    /** A sent message that the store refused (not signed in, or the peer blocked the sender). */
    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    /** A sent message that the peer has opened. */
    public boolean isReadByPeer() {
        return readByPeer;
    }

    public void setReadByPeer(boolean readByPeer) {
        this.readByPeer = readByPeer;
    }

    @Override
    public String toString() {
        return "Message{id=" + messageId + ", " + conversationType + "/" + targetId + ", sender=" + senderUserId
                + ", " + messageDirection + ", " + getObjectName() + ", time=" + sentTime + "}";
    }
}
