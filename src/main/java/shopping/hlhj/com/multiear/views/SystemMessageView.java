/*
 * Adds no methods of its own; SystemMsgView is a separate interface carrying the list callbacks.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

public interface SystemMessageView extends BaseView {
}
