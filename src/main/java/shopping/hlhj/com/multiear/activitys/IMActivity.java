/*
 * Plain FragmentActivity that only sets the aty_im layout in onCreate and adds no behavior of its
 * own.
 */
package shopping.hlhj.com.multiear.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import shopping.hlhj.com.multiear.R;

public class IMActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_im);
    }


}
