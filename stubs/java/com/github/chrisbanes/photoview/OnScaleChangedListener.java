// Stand-in for PhotoView's OnScaleChangedListener (com.github.chrisbanes:PhotoView, served only
// from JitPack): told of each change of the zoom, with its factor and focus point.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
