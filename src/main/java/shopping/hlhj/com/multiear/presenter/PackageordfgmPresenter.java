/*
 * Loads a paged list of SetMealData entries, the type nested inside UserZoneBean, through
 * PackageordfgmModule and shows them on PackageordfgmView.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.module.PackageordfgmModule;
import shopping.hlhj.com.multiear.views.PackageordfgmView;

public class PackageordfgmPresenter extends BasePresenter<PackageordfgmModule,PackageordfgmView> implements PackageordfgmModule.getPackgeData {

    @Override
    public void createModule() {
        module=new PackageordfgmModule();
        module.setLisenter(this);
    }

    public void LoadPackgeData(Context context, int last_id, int page_size) {
        // last_id and page_size go to the module unchanged, and the list comes back in
        // loadPackgeData below, spelled as in the module's interface.
        module.LoadPackgeData(context,last_id,page_size);
    }

    @Override
    public void loadPackgeData(List<UserZoneBean.DataBean.UserInfoBean.PackageData.SetMealData> setMealDatas) {
        getView().showPackageData(setMealDatas);
    }
}
