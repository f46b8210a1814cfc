/*
 * Extends BaseView with callbacks for ArticleAdMoodTypeBean types, an ImgBean and two String
 * outcomes.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean;
import shopping.hlhj.com.multiear.bean.ImgBean;

public interface PubClassView extends BaseView {

    void showPublishType(List<ArticleAdMoodTypeBean.DataBean> beanList);
    void showClssPub(String str);

    /**
     * Despite its get prefix, this returns nothing and instead receives an ImgBean.
     */
    void getImg(ImgBean imgBean);

    void showPubResult(String str);
}
