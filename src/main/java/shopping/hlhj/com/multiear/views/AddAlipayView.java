/*
 * Declares no methods beyond BaseView, so an implementer needs only BaseView's contract.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

public interface AddAlipayView extends BaseView{
}
