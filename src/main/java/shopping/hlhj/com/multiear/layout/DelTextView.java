/*
 * Draws text like a normal text view and, when a boolean flag is true, strokes a one-pixel gray
 * line across its vertical middle. The flag comes from the myTextStyle attributes or from setShow.
 */
package shopping.hlhj.com.multiear.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import shopping.hlhj.com.multiear.R;

public class DelTextView extends AppCompatTextView {
    private boolean flag;

    public DelTextView(Context context) {
        this(context, null);
    }

    public DelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.myTextStyle, defStyleAttr, 0);
        // Reads the first attribute of the styleable and defaults to false, so no line is drawn
        // unless the layout or setShow turns the flag on.
        flag = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (flag) {
            Paint p = new Paint();
            p.setColor(getResources().getColor(R.color.gray));
            p.setAntiAlias(true);// 设置画笔的锯齿效果
            p.setStrokeWidth(1);
            // The y value uses integer division, so a height of 41 puts the line at y=20, running
            // from x=0 to the full width over the text drawn by super.onDraw.
            canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, p);
        }

    }
    /**
     * Stores the flag and returns it. No invalidate call is made here, so the change shows only on
     * the next redraw.
     */
    public boolean setShow(boolean flag){
        return this.flag = flag;

    }
}
