/*
 * Pages a user's published moods and sends a per-mood result request through MoodFragmentModule,
 * passing the mood list and the string reply to the view. createModule must run first, as it
 * creates the module and registers this presenter with setListener.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.MoodCircleBean;
import shopping.hlhj.com.multiear.module.MoodFragmentModule;
import shopping.hlhj.com.multiear.views.MoodFragmentView;

public class MoodFragmentPresenter extends BasePresenter<MoodFragmentModule,MoodFragmentView> implements MoodFragmentModule.getMyPubMood{
    @Override
    public void createModule() {
        module = new MoodFragmentModule();
        module.setListener(this);
    }

    /**
     * Forwards teacherId, type, page and userId in the same order to the module's LoadMyPubMood.
     */
    public void LoadMyPuhMood(Context context,int teacherId,int type,int page,int userId){
        module.LoadMyPubMood(context, teacherId, type, page, userId);
    }

    public void LoadResult(Context context,int teacherId,int moodId){
        module.LoadResult(context, teacherId, moodId);
    }

    @Override
    public void loadMyPubMoodData(List<MoodCircleBean.DataBean> list) {
        getView().MyPubMoodData(list);
    }

    @Override
    public void showResult(String s) {
        getView().showResult(s);
    }
}
