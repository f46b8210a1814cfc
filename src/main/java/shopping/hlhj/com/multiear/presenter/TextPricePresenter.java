/*
 * Links a text-pricing screen to TextPriceModule: LoadData asks for a teacher's package content
 * and LoadSetResult sends package settings. The module's getData and getSetResult callbacks pass
 * the package data or a message to the view, and no values are changed on the way.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.TeacherPackageBean;
import shopping.hlhj.com.multiear.module.TextPriceModule;
import shopping.hlhj.com.multiear.views.TextPriceView;

public class TextPricePresenter extends BasePresenter<TextPriceModule,TextPriceView> implements TextPriceModule.getData{


    @Override
    public void createModule() {
        module = new TextPriceModule();
        module.setLisenter(this);
    }
    public void LoadData(Context mContext,int teacherId){
        module.LoadPackageContent(mContext,teacherId);
    }
    /**
     * end_time comes before start_time both in this signature and in the module call, so callers
     * must pass them in that order.
     */
    public void  LoadSetResult(Context context,int id,int teacherId,int type,int minute,int price,String description,String end_time,String start_time){
        module.LoadPackageSetResult(context,id,teacherId,type,minute,price,description,end_time,start_time);
    }
    @Override
    public void getData(TeacherPackageBean.DataBean dataBean) {
        getView().showData(dataBean);
    }

    @Override
    public void getSetResult(String msg) {
        getView().showSetResult(msg);
    }
}
