package app.support

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class PlaceChildrenLambda(
    val placeables: Array<Placeable?>,
    val state: AlignmentPair,
    val innerCrossAxisSize: Int,
    val scope: MeasureScope,
    val outPosition: IntArray,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val placementScope = p1 as Placeable.PlacementScope
        var index = 0
        for (entry in placeables) {
            val next = index + 1
            // Every entry must be non-null at placement time.
            val place = entry!!
            val parentData: ChildLayoutData? = place.parentData as? ChildLayoutData
            val layoutDirection: LayoutDirection = scope.layoutDirection
            val policy: AlignmentPair = state
            val crossAxisAlignment = parentData?.crossAxisAlignment
            val crossPosition: Int
            if (crossAxisAlignment != null) {
                // A child's own alignment overrides state.horizontal. Both split the free space
                // innerCrossAxisSize minus place.width.
                crossPosition = crossAxisAlignment.align(innerCrossAxisSize - place.width, layoutDirection)
            } else {
                crossPosition = policy.horizontal.align(0, innerCrossAxisSize - place.width, layoutDirection)
            }
            // The main-axis position comes from outPosition at the same index, so it needs one
            // entry per placeable.
            with(placementScope) { place.place(crossPosition, outPosition[index]) }
            index = next
        }
        return Unit
    }
}
