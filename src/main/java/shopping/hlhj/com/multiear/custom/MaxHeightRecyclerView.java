/*
 * Caps a RecyclerView's height at a maximum read from the MaxHeightRecyclerView styleable. When no
 * positive maximum is set, it measures exactly like a normal RecyclerView.
 */
package shopping.hlhj.com.multiear.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import shopping.hlhj.com.multiear.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Stays 0 with the one-argument constructor, because only the XML constructors call
     * initialize, so views created in code get no cap.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads the styleable's first attribute, falling back to the current value of 0.
        // match_parent and wrap_content come back negative, so they also leave the cap off.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap replaces the parent's height spec instead of narrowing it. With a 300px cap,
        // 500px of content measures 300px and scrolls, while 200px of content measures 200px.
        super.onMeasure(widthMeasureSpec,
                mMaxHeight > 0
                        ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                        : heightMeasureSpec
        );
    }

}
