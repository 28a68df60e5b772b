/*
 * Gives two-finger zoom on an image: onTouchEvent feeds each event to the ScaleGestureDetector,
 * whose onScale keeps a running scale clamped to 1..4 and applies it to the zoom matrix, with
 * fitted kept as the unzoomed matrix to return to.
 */
package com.prinenor.customs;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user can zoom with two fingers (1x to 4x, around the fingers' focus), as the
 * road-safety image screen shows its content.
 */
public class TouchImageView extends AppCompatImageView {

    private final Matrix zoom = new Matrix();
    private final Matrix fitted = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // At scale 1 the current image matrix becomes the baseline, so a pinch starts from
                // the image as it is laid out now.
                if (scale == 1f) {
                    fitted.set(getImageMatrix());
                    zoom.set(fitted);
                }
                // E.g. scale 3 with factor 1.5 gives 4.5, which is clamped to 4.
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                if (next == 1f) {
                    // At 1 the fitted matrix is restored exactly, so rounding from repeated
                    // post-scaling can't leave the image slightly off.
                    zoom.set(fitted);
                } else {
                    // Scales by the ratio to the last scale, so going from 2 to 3 posts 1.5 around
                    // the focus point.
                    zoom.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                }
                scale = next;
                // The image matrix only takes effect in MATRIX scale type.
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returns true for every event so the detector keeps receiving the rest of the gesture.
        return true;
    }
}
