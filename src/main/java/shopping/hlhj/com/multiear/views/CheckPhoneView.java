/*
 * Reports the code state as a string and the add result as a StrEntity.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.StrEntity;

public interface CheckPhoneView extends BaseView{

    void showCodeState(String str);
    void showAddResult(StrEntity strEntity);
}
