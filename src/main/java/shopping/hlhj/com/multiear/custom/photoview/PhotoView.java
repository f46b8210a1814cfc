/*
 * Layers three matrices to place the picture: baseMatrix fits it to the view, zoomMatrix holds the
 * user's scale and pan, and drawMatrix is their product as set on the view. Touches go to a scale
 * detector and a gesture detector, which change zoomMatrix; apply() then rebuilds drawMatrix and
 * pulls the picture back over the view. fit() runs on enable(), on size changes and on new
 * drawables, and does nothing until both the view and the drawable have a size.
 */
package shopping.hlhj.com.multiear.custom.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture can be zoomed (pinch or double tap, 1x to 4x) and dragged once
 * enable() has been called; before that it is a plain ImageView. The picture is fitted to the view
 * and centred; a single tap is a click.
 */
public class PhotoView extends ImageView {
    /**
     * These limits are relative to the fitted picture, since getScale() reads zoomMatrix alone.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private boolean zoomEnabled;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getScale();
                float factor = detector.getScaleFactor();
                // Clamped target: at 3.5x with factor 1.5 it is min(4, 5.25) = 4, so the step is
                // 4/3.5 ≈ 1.14 about the focus. It never drops below 1, the fitted size.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                zoomMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed picture goes back to its fit; an unzoomed one goes to 2x around the
                // tapped point.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous position minus the current one, so they are
                // negated to make the picture follow the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
    }

    public void enable() {
        zoomEnabled = true;
        setScaleType(ScaleType.MATRIX);
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomEnabled) {
            // A new picture drops the old zoom and pan before it is fitted.
            zoomMatrix.reset();
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (zoomEnabled) {
            fit();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A zoomed picture keeps the drag for itself, so a pager around it does not turn the page.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // Every event is consumed while zooming is on, so the detectors receive whole gestures.
        return true;
    }

    /**
     * This holds only because zoomMatrix gets nothing but uniform scales and translations, so
     * MSCALE_X is the zoom factor.
     */
    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * The base matrix fits the picture inside the view, centred.
     */
    private void fit() {
        Drawable d = getDrawable();
        // The size is zero before layout; onSizeChanged calls fit again once it is known.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /**
     * Keeps the picture over the view: a side larger than the view cannot leave a gap at its
     * edges, a smaller side stays centred.
     */
    private void apply() {
        Drawable d = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = shift(rect.left, rect.right, getWidth());
            float dy = shift(rect.top, rect.bottom, getHeight());
            // The correction also goes into zoomMatrix, so the next gesture starts from the
            // corrected position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private static float shift(float start, float end, int size) {
        float length = end - start;
        // With a view 1000 wide and a picture at 100..700: (1000-600)/2-100 = 100, which moves it
        // to 200..800.
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        // A larger side starting at 50 moves by -50; one spanning -600..900 moves by 100 so it
        // ends at the edge.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
