// Stand-in for the IM SDK (io.rong.imlib): base of the message contents. No IM service; see RongIMClient.
package io.rong.imlib.model;

public abstract class MessageContent {
    private final String objectName;

    protected MessageContent(String objectName) {
        this.objectName = objectName;
    }

    /** The type name of this content, e.g. "RC:TxtMsg". */
    public String getObjectName() {
        return objectName;
    }
}
