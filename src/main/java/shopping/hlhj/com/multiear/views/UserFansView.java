/*
 * Declares no methods of its own beyond those inherited from BaseView.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

public interface UserFansView extends BaseView {
}
