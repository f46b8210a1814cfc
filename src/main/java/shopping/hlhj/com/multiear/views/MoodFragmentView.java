/*
 * Delivers a list of mood circle entries through MyPubMoodData and a string result through
 * showResult.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.MoodCircleBean;

public interface MoodFragmentView extends BaseView{
    void MyPubMoodData(List<MoodCircleBean.DataBean> dataBeans);

    void showResult(String string);

}
