// Stand-in for SuperTextView 2.x (com.allen.library.SuperTextView), which no registry serves: here a text view whose
// text is the centre text (centred unless the layout sets android:gravity); useShape() gives it a background of the
// set fill colours (normal and pressed) with the set stroke.
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The real SuperTextView is a RelativeLayout holding left, centre and right texts. Here it is a
 * single TextView, so the centre text is the view's own text and there are no side texts.
 */
public class SuperTextView extends TextView {
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;
    private int pressedColor = Color.TRANSPARENT;
    private int normalColor = Color.TRANSPARENT;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean gravitySet = false;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            gravitySet |= attrs.getAttributeNameResource(i) == android.R.attr.gravity;
        }
        if (!gravitySet) {
            setGravity(Gravity.CENTER);
        }
    }

    public SuperTextView setCenterString(CharSequence text) {
        setText(text);
        return this;
    }

    public String getCenterString() {
        return getText().toString();
    }

    public SuperTextView setCenterTextColor(int color) {
        setTextColor(color);
        return this;
    }

    /** The stroke width in dp. */
    public SuperTextView setShapeStrokeWidth(int width) {
        strokeWidth = (int) (width * getResources().getDisplayMetrics().density + 0.5f);
        return this;
    }

    public SuperTextView setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public SuperTextView setShapeSelectorPressedColor(int color) {
        pressedColor = color;
        return this;
    }

    public SuperTextView setShapeSelectorNormalColor(int color) {
        normalColor = color;
        return this;
    }

    public SuperTextView useShape() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        background.addState(new int[]{}, shape(normalColor));
        setBackground(background);
        return this;
    }

    private GradientDrawable shape(int fill) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        shape.setStroke(strokeWidth, strokeColor);
        return shape;
    }
}
