package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery

/**
 * Reads like CoverAdapter but builds GetWishlistsByUserIdIncludingCourseQuery.Cover, so the two
 * adapters cannot be swapped.
 */
internal object CourseListCoverAdapter : a_2<GetWishlistsByUserIdIncludingCourseQuery.Cover> {

    val RESPONSE_NAMES = listOf("imgproxyUrl")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetWishlistsByUserIdIncludingCourseQuery.Cover {
        var _imgproxyUrl: List<String?>? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _imgproxyUrl = F4.a_2.e(c_2.a, reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing imgproxyUrl gives null.
        return GetWishlistsByUserIdIncludingCourseQuery.Cover(
            imgproxyUrl = _imgproxyUrl)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetWishlistsByUserIdIncludingCourseQuery.Cover) {
        writer.V0("imgproxyUrl")
        Bd.c_2.d(c_2.a).b(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
