/*
 * Makes a ListView grow to the full height of all its rows instead of scrolling on its own, which
 * suits a list placed inside another scrolling container.
 */
package shopping.hlhj.com.multiear.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


        /**
     * 不限制高度，展开全部条目
     */
        private static final int MAX_VALUE = (1 << 29) - 1;

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced, so an AT_MOST bound this large lets every row be
        // measured and the list reports its whole content height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MAX_VALUE, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
