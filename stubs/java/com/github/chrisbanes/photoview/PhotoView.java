// Stand-in for PhotoView's zoomable ImageView (com.github.chrisbanes:PhotoView, served only from
// JitPack, which this machine can't reach): pinch zooms the image between 1x and 3x around the
// fingers, a double tap goes to the handler set with setOnDoubleTapListener, a one-finger fling
// to the fling listener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnSingleFlingListener flingListener;
    private OnScaleChangedListener scaleListener;
    private float scale = MIN_SCALE;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return scale == MIN_SCALE && flingListener != null && flingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /** Zooms to [newScale], kept within 1x to 3x, around the given point of the view. */
    public void setScale(float newScale, float focusX, float focusY) {
        float bounded = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        if (bounded == scale) return;
        float factor = bounded / scale;
        scale = bounded;
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
        if (scaleListener != null) scaleListener.onScaleChange(factor, focusX, focusY);
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        flingListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleListener = listener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        return true;
    }
}
