/*
 * Declares the operations an axis-based layout implementation must supply: measuring placeables
 * along the cross and main axes, measuring a range of children into a MeasureResult, filling child
 * positions, and producing packed constraints. The interface holds no state.
 */
package app.support

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

public interface LayoutPolicy {
    public fun crossAxisSize(
        measurable: Placeable,
    ): Int

    public fun intrinsicMainSize(
        measurable: Placeable,
    ): Int

    public fun measure(
        children: Array<out Placeable?>,
        scope: MeasureScope,
        crossAxisSize: IntArray,
        startIndex: Int,
        endIndex: Int,
        sizes: IntArray,
        totalFixedSize: Int,
        availableSize: Int,
        mainAxisSize: Int,
    ): MeasureResult

    public fun placeChildren(
        mainAxisSize: Int,
        measureResult: MeasureScope,
        sizes: IntArray,
        positions: IntArray,
    )

    /**
     * The constraints come back packed into a single Long rather than as an object.
     */
    public fun constraintsFor(
        minCrossAxisDimension: Int,
        maxCrossAxisDimension: Int,
        minMainAxisDimension: Int,
        maxMainAxisDimension: Int,
        isCrossAxisMainAxis: Boolean,
    ): Long
}
