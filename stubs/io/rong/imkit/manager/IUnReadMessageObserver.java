// Stand-in for the IM SDK (io.rong.imkit): hears the unread total of the signed-in user (RongIM.addUnReadMessageCountChangedObserver).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
