/*
 * Converts one course edge of the wishlists query, an object with a single "node" key.
 * CourseListEdgesAdapter uses it for every element of "edges", and the node itself goes to
 * CourseSummaryAdapter.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery

internal object CourseListNodeAdapter : Adapter<GetWishlistsByUserIdIncludingCourseQuery.CourseEdge> {

    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishlistsByUserIdIncludingCourseQuery.CourseEdge {
        var _node: GetWishlistsByUserIdIncludingCourseQuery.CourseNode? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null node becomes a null field via nullable(); a non-null node is read
                // with its braces opened and closed by obj(false).
                0 -> _node = CourseSummaryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWishlistsByUserIdIncludingCourseQuery.CourseEdge(
            node = _node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishlistsByUserIdIncludingCourseQuery.CourseEdge) {
        writer.name("node")
        // Writes null as JSON null, so the key is always present.
        CourseSummaryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
