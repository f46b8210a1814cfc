/*
 * Loads mood types and a paged BBW list and sends a report-help request through
 * MoodBBFragmentModule, forwarding each result to MoodBBFragmentView. The getData listener is
 * registered in createModule, so that method must run before LoadType, LoadBBWList or reportHelp
 * use module.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean;
import shopping.hlhj.com.multiear.bean.BBWBean;
import shopping.hlhj.com.multiear.module.MoodBBFragmentModule;
import shopping.hlhj.com.multiear.views.MoodBBFragmentView;

public class MoodBBFragmentPresenter extends BasePresenter<MoodBBFragmentModule,MoodBBFragmentView> implements MoodBBFragmentModule.getData{
    @Override
    public void createModule() {
        module = new MoodBBFragmentModule();
        module.setLisenter(this);
    }

    public void LoadType(Context context){
        module.LoadType(context);
    }

    public void LoadBBWList(Context context,int type,int userId,int page){
        module.LoadBBWList(context, type, userId, page);
    }

    /**
     * Takes userId, type and moodId in that order. The string reply reaches the view through
     * reportSuccess.
     */
    public void reportHelp(Context context,int userId,int type,int moodId){
        module.reportHelp(context, userId, type, moodId);
    }

    @Override
    public void getType(List<ArticleAdMoodTypeBean.DataBean> list) {
        getView().showType(list);
    }

    @Override
    public void getBBWList(List<BBWBean.DataBean> list) {
        getView().showBBList(list);
    }

    @Override
    public void reportSuccess(String s) {
        getView().reportSuccess(s);
    }
}
