/*
 * Extends BaseView with one callback, unbindResult, whose outcome arrives as a String.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

public interface UnBindthirdView extends BaseView {
    void unbindResult(String str);
}
