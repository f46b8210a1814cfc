/*
 * Submits a form of merchant, product, contact, image and category fields to the BeTeacher
 * endpoint, and separately fetches the full tag list, both through KtApis. Each result goes to the
 * registered getResult listener. The two requests share no state except that listener field, which
 * is checked only when a response arrives.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.AllItemTagBean;
import shopping.hlhj.com.multiear.bean.BeTeacherBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class BeTeachersModule implements BaseModule {
    /**
     * Set this before calling either loader, because a response that arrives while the field is
     * null is dropped.
     */
    public getResult listener;

    public void setListener(getResult listener) {
        this.listener = listener;
    }

    public interface getResult{
        void getResult(BeTeacherBean beTeacherBean);
        void getAllTag(List<AllItemTagBean.DataBean> lists);
    }
    /**
     * 获取结果
     */
    public void LoadResult(Context context , int merchant_id , String product_id ,
                           String product_name , String type_desc , int type_categroy ,
                           String type_desc2 , String tag , String realname ,
                           String mobile , String images , int cat_id , int company_id, int is_del) {
        // All thirteen request values are forwarded in the same order as the method parameters.
        // The Context is used only to build the observer.
        KtApis.INSTANCE.BeTeacher(merchant_id,product_id,product_name,type_desc,type_categroy,
                        type_desc2,tag,realname,mobile,images,cat_id,company_id,is_del)
                        .subscribe(new BaseObser<Response<BeTeacherBean>>(context) {
            @Override
            public void httpSuccess(Response<BeTeacherBean> response) {
                if (listener != null) {
                    // The whole bean goes to the listener, unlike getAllTag, which receives only
                    // the data list.
                    listener.getResult(response.body());
                }
            }
        });
    }

    /**
     * 获取所有标签
     */
    public void LoadAllItemTag(Context context) {
        // No request arguments are sent beyond what ALLItemTag builds itself; the Context serves
        // only the observer.
        KtApis.INSTANCE.ALLItemTag().subscribe(new BaseObser<Response<AllItemTagBean>>(context) {
            @Override
            public void httpSuccess(Response<AllItemTagBean> response) {
                if (listener != null) {
                    listener.getAllTag(response.body().getData());
                }
            }
        });
    }
}
