/*
 * Declares nothing beyond BaseView; implementing it adds no further obligations.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

public interface TutorDynamicsView extends BaseView {
}
