/*
 * Places every measured child at its precomputed position from outPosition and at a cross-axis
 * offset. The offset comes from the child's own cross-axis alignment when its parent data has one;
 * otherwise it comes from the shared pair's horizontal alignment. Children are visited in array
 * order, so the placeables and outPosition indices must line up.
 */
package app.support

class PlaceChildrenLambda(
    val placeables: Array<C0.n0_2?>,
    val state: AlignmentPair,
    val innerCrossAxisSize: Int,
    val scope: C0.U_2,
    val outPosition: IntArray,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val placementScope = p1 as C0.n0_2.a_2
        var index = 0
        for (entry in placeables) {
            val next = index + 1
            // Every slot must be filled; a null entry throws NullPointerException.
            val place = entry!!
            val parentData: ChildLayoutData? = place.o() as? ChildLayoutData
            val layoutDirection: e1.m_2 = scope.getLayoutDirection()
            val policy: AlignmentPair = state
            val crossAxisAlignment = parentData?.crossAxisAlignment
            val crossPosition: Int
            if (crossAxisAlignment != null) {
                // Alignment works on the leftover space, innerCrossAxisSize minus place.o.
                crossPosition = crossAxisAlignment.align(innerCrossAxisSize - place.o, layoutDirection)
            } else {
                crossPosition = policy.horizontal.a(0, innerCrossAxisSize - place.o, layoutDirection)
            }
            C0.n0_2.a_2.d(placementScope, place, crossPosition, outPosition[index])
            index = next
        }
        return Unit
    }
}
