// Stand-in for the IM SDK (io.rong.imlib): a user's name and portrait as shown in chats.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private String name;
    private final Uri portraitUri;

    public UserInfo(String id, String name, Uri portraitUri) {
        this.userId = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    @Override
    public String toString() {
        return "UserInfo{" + userId + ", " + name + ", " + portraitUri + "}";
    }
}
