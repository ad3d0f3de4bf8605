package app.graphql3

import app.course.item.SharedHelpers
import app.course3.GetPackCoursesQuery.Cover
import app.lists.scalar.ListAdapters

/**
 * Builds GetPackCoursesQuery.Cover from url alone.
 */
object UrlAdapter : P3.a_2<Cover> {
    val RESPONSE_NAMES = listOf("url")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Cover {
        // The elements are untyped, so callers must check each item's type themselves.
        var url: List<Any?>? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> url = ListAdapters.fromJson(P3.c_2.a, reader, customScalarAdapters)
                else -> break
            }
        }
        return Cover(
            url = url
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Cover) {
        writer.V0("url")
        (SharedHelpers.wrapFlow(P3.c_2.a)).b(writer, customScalarAdapters, value.url)
    }
}
