/*
 * A LinearLayout with no added behaviour yet. The shorter constructors chain into the
 * three-argument one, so setup placed there runs whether the view is inflated from XML or created
 * in code.
 */
package shopping.hlhj.com.multiear.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可扩展textView
 */

public class ExtendTextView extends LinearLayout {

    public ExtendTextView(Context context) {
        this(context, null);
    }

    public ExtendTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }


}
