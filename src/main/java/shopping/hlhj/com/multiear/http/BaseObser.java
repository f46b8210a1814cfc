/*
 * Base RxJava observer for network calls that handles failures by error code before passing them
 * to subclasses. Each subscription is registered with the context when that context is a
 * BaseMvpAty. onNext and onError go through BaseAciton's default implementations, and exceptions
 * there are logged instead of thrown. onComplete hides the shared loading dialog.
 */
package shopping.hlhj.com.multiear.http;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.example.mymvp.mvp.BaseMvpAty;
import com.example.mymvp.okrx.BaseAciton;
import com.example.mymvp.okrx.MyException;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import shopping.hlhj.com.multiear.tools.LoadingUtils;

public abstract class BaseObser<T> implements BaseAciton<T> {

    private Context context;
    public BaseObser(Context con) {
        context = con;
    }

    @Override
    public void acheSuccess(T t) {

    }

    @Override
    public void httpFailed(Throwable e) {
        // Only a MyException produces a toast or reaches erroCode; other throwables stop here.
        if (e instanceof MyException) {

            // Codes 100 and 300 show nothing, and 202 only shows a toast. Codes 1 and 11 show a
            // toast and post a sticky EventBus string, which a subscriber that registers later
            // still receives. Every MyException code still reaches erroCode.
            if (((MyException) e).getCode() != 100 && ((MyException) e).getCode() != 300) {
                if (((MyException) e).getCode() == 202) {
                    Toast.makeText(context, ((MyException) e).getMessage(), Toast.LENGTH_SHORT).show();
                } else if (((MyException) e).getCode() == 1 ) {
                    Toast.makeText(context, ((MyException) e).getMessage(), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().postSticky("关闭开关");
                }else if (((MyException) e).getCode() == 11 ) {
                    Toast.makeText(context, ((MyException) e).getMessage(), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().postSticky("关闭界面");
                }
            }
            erroCode((MyException) e);
        }
    }

    public void erroCode(MyException myException) {}

    @Override
    public void onNext(T t) {
        try {
            BaseAciton.DefaultImpls.onNext(this, t);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("zy", e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            BaseAciton.DefaultImpls.onError(this, e);
        } catch (Exception error) {
            error.printStackTrace();
            Log.e("zy", error.toString());
        }
    }


    @Override
    public void onSubscribe(Disposable d) {
        if (context instanceof BaseMvpAty){
            ((BaseMvpAty) context).addDisable(d);
        }
    }

    @Override
    public void onComplete() {
        LoadingUtils.dissmiss();
    }
}
