/*
 * Declares nothing beyond BaseView, so any class meeting BaseView's contract can implement it.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

public interface PayResultView extends BaseView {
}
