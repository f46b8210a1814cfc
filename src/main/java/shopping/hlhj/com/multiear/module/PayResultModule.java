/*
 * Stores a listener whose interface declares no methods. Nothing in this class calls it.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;

public class PayResultModule implements BaseModule {
    public interface getWaterList{
    }
    public getWaterList listener;

    public void setListener(getWaterList listener) {
        this.listener = listener;
    }

    public void LoadWaterList(Context context,int p1,int p2) {
    }
}
