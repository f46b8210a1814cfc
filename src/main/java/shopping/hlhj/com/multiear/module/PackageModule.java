/*
 * Reads, saves and pays for a user's package settings through three endpoints, reporting each
 * outcome to one getPackageContent listener. LoadPackageContent passes the data object,
 * LoadPackageSetResult passes only the message string, and PayResult passes the whole
 * MsgOnlyListBean body. None of the three attaches a loading action. Nothing in the class orders
 * the calls, so after a save the caller must request the content again to see it.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.bean.TeacherPackageBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class PackageModule implements BaseModule {


    /**
     * Has one method per request, so a receiver can tell a content load, a settings save and a
     * payment apart by which method fires.
     */
    public interface getPackageContent{
        void getPackage(TeacherPackageBean.DataBean bean);
        void getPackageSetResult(String result);
        void getPayResult(MsgOnlyListBean result);
    }
    public getPackageContent lisenter;

    public void setLisenter(getPackageContent lisenter) {
        this.lisenter = lisenter;
    }

    public void LoadPackageContent(Context context, int u_id){
        KtApis.INSTANCE.TeacherPackage(u_id).subscribe(new BaseObser<Response<TeacherPackageBean>>(context) {
            @Override
            public void httpSuccess(Response<TeacherPackageBean> teacherPackageBeanResponse) {
                if (lisenter!=null){
                    lisenter.getPackage(teacherPackageBeanResponse.body().getData());
                }
            }
        });
    }
    /**
     * Fifteen values are forwarded by position to PackageSetting: two ints, eleven Strings, then
     * two ints. Because the eleven Strings share a type, any reordering still compiles, so this
     * order must match the order PackageSetting expects.
     */
    public void LoadPackageSetResult(Context context, int u_id, int package_id, String presentation_remark, String display_card,
                                     String audio_card, String audio_card_remark, String photo_frame, String cover_relative_name,
                                     String cover_id, String set_meal_explain,String set_meal_explain_id,  String effective_days, String extra_remark, int cost, int yes_no_maleate){
        KtApis.INSTANCE.PackageSetting( u_id,  package_id,  presentation_remark,  display_card,
                 audio_card,  audio_card_remark,  photo_frame,  cover_relative_name,
                 cover_id,  set_meal_explain,set_meal_explain_id,   effective_days,  extra_remark,  cost,  yes_no_maleate).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> msgOnlyBeanResponse) {
                if (lisenter!=null){
                    lisenter.getPackageSetResult(msgOnlyBeanResponse.body().getMsg());
                }
            }
        });
    }

    /**
     * set_id and pay_type go to DepositOrder. The listener gets the full response body rather than
     * only its message.
     */
    public void PayResult(Context context,int set_id,int pay_type){
        KtApis.INSTANCE.DepositOrder(set_id,pay_type).subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyListBean> msgOnlyBeanResponse) {
                if (lisenter!=null){
                    lisenter.getPayResult(msgOnlyBeanResponse.body());
                }
            }
        });
    }
}
