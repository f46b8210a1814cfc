/*
 * Sends old and new password values through SettingPasswordModule and shows the module's String
 * reply on SettingPasswordView.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.SettingPasswordModule;
import shopping.hlhj.com.multiear.views.SettingPasswordView;

public class SettingPasswordPresenter extends BasePresenter<SettingPasswordModule,SettingPasswordView> implements  SettingPasswordModule.getResult {

    @Override
    public void createModule() {
        module=new SettingPasswordModule();
        module.setLisenter(this);
    }

    public void SetPassWord(Context context,String oldPwd, String password, int uuid) {
        // The order is oldPwd, then password, then uuid, both here and in the module call, so
        // swapping the two Strings would still compile.
        module.LoadResult(context,oldPwd,password,uuid);
    }


    @Override
    public void loadResult(String listBean) {
         getView().showResult(listBean);
    }

}
