// Stand-in for the QQ open SDK (com.tencent.tauth), a sign-in and sharing service that no registry serves:
// the listener of its requests, with exactly the three methods the app implements.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
