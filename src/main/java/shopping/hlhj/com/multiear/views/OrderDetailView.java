/*
 * Adds no methods, so implementing it requires only what BaseView itself declares.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

public interface OrderDetailView extends BaseView {
}
