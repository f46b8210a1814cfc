/*
 * Delivers a list of BBW entries, a list of type entries and a report result string, each through
 * its own callback.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean;
import shopping.hlhj.com.multiear.bean.BBWBean;

public interface MoodBBFragmentView extends BaseView{

    void showBBList(List<BBWBean.DataBean> dataBeans);

    void showType(List<ArticleAdMoodTypeBean.DataBean> dataBeans);

    void reportSuccess(String str);
}
