/*
 * Sends SMS codes and adds either a bank card or an Alipay account through KtApis, and reports to
 * one getEncourageList listener. Both add calls take a zhina_code alongside the mobile number and
 * report through the same getAddResult callback. The listener therefore receives a StrEntity
 * without knowing which kind of account was added.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.MsgBean;
import shopping.hlhj.com.multiear.bean.StrEntity;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class CheckPhoneModule implements BaseModule {
    public getEncourageList lisenter;

    public void setLisenter(getEncourageList lisenter) {
        this.lisenter = lisenter;
    }

    public interface getEncourageList {
        void getCodeResult(String msg);

        /**
         * This receives the whole StrEntity body, leaving it to the listener to interpret the
         * status.
         */
        void getAddResult(StrEntity code);
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getCode(Context context, String phone) {
        KtApis.INSTANCE.SendSmsCode(phone).subscribe(new BaseObser<Response<MsgBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgBean> response) {
                if (lisenter != null) {
                    lisenter.getCodeResult(response.body().getMsg());
                }
            }
        });
    }

    /**
     * 添加银行卡
     * @param userId
     * @param bankNo
     * @param bankName
     * @param realname
     * @param mobile
     * @param zhina_code
     */
    public void addBank(Context context, int userId, String bankNo, String bankName, String realname, String mobile, String zhina_code) {
        // The six request values are forwarded to AddBank in declaration order.
        KtApis.INSTANCE.AddBank(userId, bankNo, bankName, realname, mobile, zhina_code).subscribe(new BaseObser<Response<StrEntity>>(context) {
            @Override
            public void httpSuccess(Response<StrEntity> response) {
                if (lisenter != null) {
                    lisenter.getAddResult(response.body());
                }
            }
        });
    }

    /**
     * This variant replaces bankNo and bankName with a single alipay account string. The remaining
     * arguments, and the getAddResult callback, are the same as in addBank.
     */
    public void AddAliPay(Context context, int userId, String alipay, String realname, String mobile, String zhina_code) {
        KtApis.INSTANCE.AddAliPay(userId, alipay, realname, mobile, zhina_code).subscribe(new BaseObser<Response<StrEntity>>(context) {
            @Override
            public void httpSuccess(Response<StrEntity> response) {
                if (lisenter != null) {
                    lisenter.getAddResult(response.body());
                }
            }
        });
    }
}
