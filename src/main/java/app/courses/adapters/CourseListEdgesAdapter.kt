/*
 * Converts the Courses object of the wishlists query, which holds only an "edges" array of course
 * edges, each one passed to CourseListNodeAdapter.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery
import com.apollographql.apollo3.api.list

internal object CourseListEdgesAdapter : Adapter<GetWishlistsByUserIdIncludingCourseQuery.Courses> {

    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishlistsByUserIdIncludingCourseQuery.Courses {
        var _edges: List<GetWishlistsByUserIdIncludingCourseQuery.CourseEdge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read the chain from the inside out: each element is an object handled by
                // CourseListNodeAdapter and may be null, the list collects them, and the whole
                // array may itself be null. So {"edges":[null,{"node":null}]} gives a two-item
                // list whose first item is null.
                0 -> _edges = CourseListNodeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWishlistsByUserIdIncludingCourseQuery.Courses(
            edges = _edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishlistsByUserIdIncludingCourseQuery.Courses) {
        writer.name("edges")
        CourseListNodeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
}
