/*
 * Ties a pricing screen to YunyinPriceModuld: LoadData requests a teacher's package content, and
 * LoadSetResult sends a package name, description and maximum student count. The getData and
 * getSetResult callbacks pass the package data or a message to the view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.TeacherPackageBean;
import shopping.hlhj.com.multiear.module.YunyinPriceModuld;
import shopping.hlhj.com.multiear.views.YunyinPriceView;

public class YunyinPricePresenter extends BasePresenter<YunyinPriceModuld,YunyinPriceView> implements YunyinPriceModuld.getData{


    @Override
    public void createModule() {
        module = new YunyinPriceModuld();
        module.setLisenter(this);
    }
    public void LoadData(Context mContext , int teacherId){
        module.LoadPackageContent(mContext,teacherId);
    }
    /**
     * Only the id, name, description and maximum student count are sent; no price or times.
     */
    public void  LoadSetResult(Context context ,int id, String name,String description,int maxStudentCount){
        module.LoadPackageSetResult(context,id,name,description,maxStudentCount);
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
