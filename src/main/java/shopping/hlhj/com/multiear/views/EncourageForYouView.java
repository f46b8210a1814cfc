/*
 * A single callback that hands back a string from showEncourage.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

public interface EncourageForYouView extends BaseView{
    void showEncourage(String str);
}
