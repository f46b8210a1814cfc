/*
 * Extends BaseView with showTag, which takes a whole UserLabelInfoBean, and a String-result
 * callback.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.UserLabelInfoBean;

public interface TagView extends BaseView {

    void showTag( UserLabelInfoBean userLabelInfoBean);

    void showResult(String str);
}
