/*
 * Extends BaseView with a single callback whose outcome arrives as a String.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

public interface SettingPasswordView extends BaseView {

    void showResult(String str);
}
