/*
 * Drives PackageView through PackageModule with three requests. LoadPackageContent sends a uuid,
 * LoadPackageSetResult sends the set fields, and LoadPayResult sends a payType and order_id. Each
 * answer returns on its own callback (getPackage, getPackageSetResult or getPayResult) and goes
 * straight to the matching view method; the presenter itself keeps no fields.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.bean.TeacherPackageBean;
import shopping.hlhj.com.multiear.module.PackageModule;
import shopping.hlhj.com.multiear.views.PackageView;

public class PackagePresenter extends BasePresenter<PackageModule,PackageView> implements PackageModule.getPackageContent {


    @Override
    public void createModule() {
        module=new PackageModule();
        module.setLisenter(this);
    }

    public void LoadPackageContent(Context context, int uuid) {
        module.LoadPackageContent(context,uuid);
    }

    public void LoadPackageSetResult(Context context, int uuid, int currency, String phone, String set_one, String set_two, String set_thr, String set_thr_money, String set_fou, String set_fou_money, String s_k, String s_v, String v_k, String v_v, int Top_level, int delay) {
        // All sixteen arguments are forwarded by position, so adding or reordering one means
        // changing this signature and the module's together; swapping two neighbouring Strings
        // such as s_k and s_v would still compile.
        module.LoadPackageSetResult(context,uuid,currency,phone,set_one,set_two,set_thr,set_thr_money,set_fou,set_fou_money,s_k,s_v,v_k,v_v,Top_level,delay);
    }

    public void LoadPayResult(Context context, int payType,int order_id) {

        module.PayResult(context,payType,order_id);
    }

    @Override
    public void getPackage(TeacherPackageBean.DataBean dataBeans) {
        getView().showPackageContent(dataBeans);
    }

    @Override
    public void getPackageSetResult(String str) {
        getView().showSetResult(str);
    }

    @Override
    public void getPayResult(MsgOnlyListBean msgOnlyListBean) {
        getView().showPayResult(msgOnlyListBean);
    }


}
