package app.support

/**
 * Axis-neutral contract: methods take main-axis and cross-axis values instead of width and height,
 * so one policy serves both orientations.
 */
public interface LayoutPolicy {
    public fun crossAxisSize(
        measurable: C0.n0_2,
    ): Int

    public fun intrinsicMainSize(
        measurable: C0.n0_2,
    ): Int

    public fun measure(
        children: Array<out C0.n0_2?>,
        scope: C0.U_2,
        crossAxisSize: IntArray,
        startIndex: Int,
        endIndex: Int,
        sizes: IntArray,
        totalFixedSize: Int,
        availableSize: Int,
        mainAxisSize: Int,
    ): C0.S_2

    public fun placeChildren(
        mainAxisSize: Int,
        measureResult: C0.U_2,
        sizes: IntArray,
        positions: IntArray,
    )

    public fun constraintsFor(
        minCrossAxisDimension: Int,
        maxCrossAxisDimension: Int,
        minMainAxisDimension: Int,
        maxMainAxisDimension: Int,
        isCrossAxisMainAxis: Boolean,
    ): Long
}
