/*
 * Builds the app's request Observables. Each static method sets up a call with its parameters, a
 * converter or helper and subscription on the io scheduler, and returns it without subscribing.
 * Callers attach a BaseObser, as getSms does with sendSms, reading the message on success and the
 * error code on failure.
 */
package shopping.hlhj.com.multiear.http;

import android.content.Context;

import com.example.mymvp.okrx.BaseBean;
import com.example.mymvp.okrx.JsonConvert;
import com.example.mymvp.okrx.MyException;
import com.example.mymvp.okrx.OkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import shopping.hlhj.com.multiear.bean.HomeTypeBean;
import shopping.hlhj.com.multiear.constant.Constans;

public class APis {


    /**
     * 获取验证码
     */
    public static Observable<Response<Object>> sendSMS(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        // Hands request building to OkUtils as a POST to the SMS URL from Urls, with the phone
        // number as its only parameter.
        return OkUtils.INSTANCE.createObservable(params, Urls.SEND_SMS, OkUtils.INSTANCE.getPOST());
    }



    public static Observable<Response<BaseBean>> sendSms(String mobile) {
        return OkGo.<BaseBean>post("")
                .params("mobile",mobile)
                .converter(new JsonConvert<BaseBean>())
                .adapt(new ObservableResponse<BaseBean>())
                .subscribeOn(Schedulers.io());
    }


    public void getSms(Context con){
        sendSms("").subscribe(new BaseObser<Response<BaseBean>>(con) {
            @Override
            public void httpSuccess(Response<BaseBean> response) {
                response.body().getMsg();
            }

            @Override
            public void erroCode(MyException myException) {
                super.erroCode(myException);
                myException.getCode().intValue();
            }
        });
    }


    /**
     * 获取首页type分类
     */
    public static Observable<Response<HomeTypeBean>> getType(Context context){
        // A GET to the home-type URL in Constans; the JSON body is converted into HomeTypeBean and
        // the call runs on the io scheduler.
        return OkGo.<HomeTypeBean>get(Constans.HOME_TYPE)
                .converter(new JsonConvert<HomeTypeBean>())
                .adapt(new ObservableResponse<HomeTypeBean>())
                .subscribeOn(Schedulers.io());
    }

}
