/*
 * Connects a screen to TexttalkordfgmModule: LoadOrderWordsData forwards uid and type to the
 * module, and showOrderWordsData passes the returned written-words entries to the view.
 * createModule is the only place the module is set and registered.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.module.TexttalkordfgmModule;
import shopping.hlhj.com.multiear.views.TexttalkordfgmView;

public class TexttalkordfgmPresenter extends BasePresenter<TexttalkordfgmModule, TexttalkordfgmView> implements TexttalkordfgmModule.getOrderWordsData {
    @Override
    public void createModule() {
        module = new TexttalkordfgmModule();
        module.setLisenter(this);
    }

    public void LoadOrderWordsData(Context context, int uid , int type){
        module.LoadOrderWordsData(context,uid,type);
    }
    @Override
    public void showOrderWordsData(List<UserZoneBean.DataBean.UserInfoBean.PackageData.WrittenWords> infoBeans) {
        // The written-words list is handed to the view's showVoiceData.
        getView().showVoiceData(infoBeans);
    }
}
