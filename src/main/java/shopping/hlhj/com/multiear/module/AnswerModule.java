/*
 * Stores a listener whose interface declares no methods. LoadWaterList takes paging values, but
 * its body is empty.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;

public class AnswerModule implements BaseModule {
    public getWaterList listener;

    public void setListener(getWaterList listener) {
        this.listener = listener;
    }

    public void LoadWaterList(Context context, int begin, int limit) {
    }
    public interface getWaterList {

    }
}
