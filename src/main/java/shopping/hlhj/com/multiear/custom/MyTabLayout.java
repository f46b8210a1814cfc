package shopping.hlhj.com.multiear.custom;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The app's tab strip. It is a TabLayout, so layouts may give it TabItem children, and
 * MyTabLayout.Tab and MyTabLayout.OnTabSelectedListener are TabLayout's own.
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
