/*
 * Stores an optional listener whose interface declares no methods, so nothing in this class ever
 * calls it.
 */
package shopping.hlhj.com.multiear.module;

import com.example.mymvp.mvp.BaseModule;

public class OrderDetailModule implements BaseModule {
    public interface getWaterList{
    }
    public getWaterList listener;

    public void setListener(getWaterList listener) {
        this.listener = listener;
    }
}
