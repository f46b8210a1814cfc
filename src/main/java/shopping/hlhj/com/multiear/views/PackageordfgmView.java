/*
 * Extends BaseView with one callback taking a list of SetMealData, a type nested four levels deep
 * inside UserZoneBean.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.UserZoneBean;

public interface PackageordfgmView extends BaseView {

    void showPackageData(List<UserZoneBean.DataBean.UserInfoBean.PackageData.SetMealData> setMealDataList);
}
