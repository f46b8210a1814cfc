/*
 * upHeadPic receives the upload response together with a File, showsetResult receives a string and
 * showUserInfo receives a LoginBean.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.io.File;

import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.bean.LoginBean;

public interface MineInfoView extends BaseView{

    void upHeadPic(ImgBean bean, File file);
    void showsetResult(String bean);

    void showUserInfo(LoginBean bean);
}
