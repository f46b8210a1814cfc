/*
 * Supports publishing articles and classes: it uploads an image file, loads the article type list,
 * posts an article, and posts a class that carries an extra voice string. All four requests report
 * to one getResult listener, and none attaches a loading action. The two publish calls pass only
 * the server message. The upload passes the whole ImgBean, and the type load passes the data list.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean;
import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class PubClasModule implements BaseModule {
    /**
     * Has separate callbacks for article and class publishing, so a receiver can tell the two
     * outcomes apart even though both deliver a plain message string.
     */
    public interface getResult{
        void loadPubResult(String result);
        void loadImg(ImgBean bean);
        void showgettype(List<ArticleAdMoodTypeBean.DataBean> list);
        void loadClassPub(String result);
    }

    public getResult listener;

    public void setListener(getResult listener) {
        this.listener = listener;
    }

    /**
     * The five values go in order to ArticlePub. article_title, article_cover and Article_body are
     * all Strings, so their order must match the endpoint.
     */
    public void LoadPubResult(Context context, int user_id, int type_id, String article_title, String article_cover, String Article_body){
        KtApis.INSTANCE.ArticlePub(user_id,type_id,article_title,article_cover,Article_body).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> msgOnlyBeanResponse) {
                if (listener!=null){
                    listener.loadPubResult(msgOnlyBeanResponse.body().getMsg());
                }
            }
        });
    }
    /**
     * The file is handed to UpImg as given, and loadImg receives the whole ImgBean body.
     */
    public void LoadImg(Context context,File file){
        KtApis.INSTANCE.UpImg(file).subscribe(new BaseObser<Response<ImgBean>>(context) {
            @Override
            public void httpSuccess(Response<ImgBean> imgBeanResponse) {
                if (listener!=null){
                    listener.loadImg(imgBeanResponse.body());
                }
            }
        });
    }

    public void showType(Context context){
        KtApis.INSTANCE.ArticleAdMoodType(context).subscribe(new BaseObser<Response<ArticleAdMoodTypeBean>>(context) {
            @Override
            public void httpSuccess(Response<ArticleAdMoodTypeBean> helpTypeBeanResponse) {
                if (listener!=null){
                    listener.showgettype(helpTypeBeanResponse.body().getData());
                }
            }
        });
    }

    /**
     * Takes the same arguments as LoadPubResult plus voice, sends them to ClassPub instead, and
     * reports through loadClassPub rather than loadPubResult.
     */
    public void LoadClassPub(Context context, int user_id, int type_id, String article_title, String article_cover, String Article_body,String voice){
        KtApis.INSTANCE.ClassPub(user_id,type_id,article_title,article_cover,Article_body,voice).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> msgOnlyBeanResponse) {
                if (listener!=null){
                    listener.loadClassPub(msgOnlyBeanResponse.body().getMsg());
                }
            }
        });
    }
}
