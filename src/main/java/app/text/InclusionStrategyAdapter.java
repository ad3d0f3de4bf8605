/*
 * Adapts a two-argument function to Android's text inclusion strategy: a segment counts as inside
 * exactly when the function returns true for the line bounds and the visible bounds.
 */
package app.text;

import android.graphics.RectF;
import android.text.Layout;

import functions.BinaryFunction;

public final class InclusionStrategyAdapter implements Layout.TextInclusionStrategy {
    public final BinaryFunction predicate;

    public InclusionStrategyAdapter(BinaryFunction predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean isSegmentInside(RectF lineBounds, RectF visibleBounds) {
        // The result is cast and unboxed, so a null or non-Boolean return throws.
        return (boolean) predicate.invoke(lineBounds, visibleBounds);
    }
}
