/*
 * Passes one visible line's bounds to a CursorAnchorInfo builder, forwarding the four floats
 * unchanged and in order.
 */
package app.editor;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorBoundsCompat {
    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float x, float start, float end, float bottom) {
        builder.addVisibleLineBounds(x, start, end, bottom);
    }
}
