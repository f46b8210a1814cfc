/*
 * Shows the shared loading dialog from doBeforeHttp, which the LoadingConsum base calls;
 * BaseObser.onComplete hides it.
 */
package shopping.hlhj.com.multiear.http;

import android.content.Context;

import com.example.mymvp.okrx.LoadingConsum;

import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class LoadingAction extends LoadingConsum {

    public LoadingAction(Context con) {
        super(con);
    }

    @Override
    public void doBeforeHttp(Context context) {
        LoadingUtils.showDialog(context);
    }
}
