/*
 * Casts an untyped object to the platform SegmentFinder; any other type throws ClassCastException.
 */
package app.editor;

import android.text.SegmentFinder;

public final class SegmentFinderCompat {
    public static SegmentFinder toSegmentFinder(Object segmentFinder) {
        return (SegmentFinder) segmentFinder;
    }
}
