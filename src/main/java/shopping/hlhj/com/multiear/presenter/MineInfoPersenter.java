/*
 * Reads and writes profile data through MineInfoModule: user info, teacher info with intro, price
 * and status, and a head picture upload from a File. The getResultData methods, registered with
 * setOnClick in createModule, pass replies to the view, and createModule must run before any
 * request.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.io.File;

import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.module.MineInfoModule;
import shopping.hlhj.com.multiear.views.MineInfoView;

public class MineInfoPersenter extends BasePresenter<MineInfoModule,MineInfoView> implements MineInfoModule.getResultData{

    @Override
    public void createModule() {
        module = new MineInfoModule();
        module.setOnClick(this);
    }

    public void setUserInfo(Context context,int userId,String nickname,String sign,String time,int sex){
        module.setUserInfo(context,userId,nickname,sign,time,sex);
    }

    public void getUserInfo(Context context,int userId,String sign){
        module.getUserInfo(context,userId,sign);
    }

    public void setTeahcerInfo(Context context,int userId,String nickname,String sign,String time,int sex,String intro,int price,int status){
        module.setTeahcerInfo(context,userId,nickname,sign,time,sex,intro,price,status);
    }
    public void setHeadpic(Context context,File file){
        module.UpHeadPic(context,file);
    }

    @Override
    public void userinfo(LoginBean bean) {
        getView().showUserInfo(bean);
    }

    /**
     * setUserInfo is overloaded. The Context form sends the update, while this String form
     * receives the reply and calls showsetResult.
     */
    @Override
    public void setUserInfo(String s) {
       getView().showsetResult(s);
    }

    /**
     * Receives the File alongside the ImgBean and passes both to the view's upHeadPic together.
     */
    @Override
    public void upHeadpic(ImgBean bean, File file) {
        getView().upHeadPic(bean, file);
    }
}
