package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery

/**
 * Edge of the wishlist connection; its node is a WishlistNode read by CourseListAdapter2, not
 * CourseListAdapter.
 */
internal object CourseListsEdgeAdapter : a_2<GetWishlistsByUserIdIncludingCourseQuery.WishlistEdge> {

    val RESPONSE_NAMES = listOf("node")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetWishlistsByUserIdIncludingCourseQuery.WishlistEdge {
        var _node: GetWishlistsByUserIdIncludingCourseQuery.WishlistNode? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _node = c_2.a(c_2.b(CourseListAdapter2, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // node may be null.
        return GetWishlistsByUserIdIncludingCourseQuery.WishlistEdge(
            node = _node)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetWishlistsByUserIdIncludingCourseQuery.WishlistEdge) {
        writer.V0("node")
        c_2.a(c_2.b(CourseListAdapter2, false)).b(writer, customScalarAdapters, value.node)
    }
}
