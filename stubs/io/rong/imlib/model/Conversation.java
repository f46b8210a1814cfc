// Stand-in for the IM SDK (io.rong.imlib): one conversation of the signed-in user, built from the local store.
package io.rong.imlib.model;

public class Conversation {

    /**
     * The kinds of conversation. A class of constants, not an enum: MyApp.kt's `when` over a message's type names six
     * of the eight kinds, which Kotlin 1.7 refuses for an enum subject.
     */
    public static final class ConversationType {
        public static final ConversationType PRIVATE = new ConversationType("private");
        public static final ConversationType GROUP = new ConversationType("group");
        public static final ConversationType DISCUSSION = new ConversationType("discussion");
        public static final ConversationType CHATROOM = new ConversationType("chatroom");
        public static final ConversationType CUSTOMER_SERVICE = new ConversationType("customer_service");
        public static final ConversationType SYSTEM = new ConversationType("system");
        public static final ConversationType PUBLIC_SERVICE = new ConversationType("public_service");
        public static final ConversationType APP_PUBLIC_SERVICE = new ConversationType("app_public_service");
        private static final ConversationType[] ALL = {PRIVATE, GROUP, DISCUSSION, CHATROOM, CUSTOMER_SERVICE, SYSTEM,
                PUBLIC_SERVICE, APP_PUBLIC_SERVICE};

        private final String name;

        private ConversationType(String name) {
            this.name = name;
        }

        /** The path segment of the conversation URI. */
        public String getName() {
            return name;
        }

        public static ConversationType fromName(String name) {
            for (ConversationType t : ALL) {
                if (t.name.equalsIgnoreCase(name)) return t;
            }
            return null;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latest;
    private final int unreadMessageCount;
    private final String portraitUrl;

    public Conversation(ConversationType conversationType, String targetId, Message latest, int unreadMessageCount, String portraitUrl) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latest = latest;
        this.unreadMessageCount = unreadMessageCount;
        this.portraitUrl = portraitUrl;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Time of the latest message, in ms; 0 for a conversation without messages. */
    public long getSentTime() {
        return latest == null ? 0 : latest.getSentTime();
    }

    public MessageContent getLatestMessage() {
        return latest == null ? null : latest.getContent();
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }
}
