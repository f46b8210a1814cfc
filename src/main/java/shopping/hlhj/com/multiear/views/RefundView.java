/*
 * Extends BaseView with a String outcome callback and an image callback that pairs the ImgBean
 * with a java.io.File.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.io.File;

import shopping.hlhj.com.multiear.bean.ImgBean;

/**
 * 退款View
 */
public interface RefundView extends BaseView {

    void showResult(String str);

    void showUpImgString(ImgBean imgBean, File file);
}
