/*
 * Converts the coursesLists connection of the wishlists query, made of page info plus an edges
 * array. CourseListsFieldAdapter reaches it under "coursesLists"; page info goes to
 * PageInfoAdapter2 and each edge to CourseListsEdgeAdapter. Unlike the other fields in these
 * adapters, pageInfo is required.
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

internal object CourseListsConnectionAdapter : Adapter<GetWishlistsByUserIdIncludingCourseQuery.CoursesLists> {

    val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishlistsByUserIdIncludingCourseQuery.CoursesLists {
        var _pageInfo: GetWishlistsByUserIdIncludingCourseQuery.PageInfo? = null
        var _edges: List<GetWishlistsByUserIdIncludingCourseQuery.WishlistEdge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable() wrapper here, so a JSON null pageInfo is not accepted;
                // only an object is read.
                0 -> _pageInfo = PageInfoAdapter2.obj(false).fromJson(reader, customScalarAdapters)
                1 -> _edges = CourseListsEdgeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "pageInfo" never appears, the local stays null and _pageInfo!! throws
        // NullPointerException, failing the whole parse; edges may be missing and then stays null.
        return GetWishlistsByUserIdIncludingCourseQuery.CoursesLists(
            pageInfo = _pageInfo!!,
            edges = _edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishlistsByUserIdIncludingCourseQuery.CoursesLists) {
        writer.name("pageInfo")
        PageInfoAdapter2.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        CourseListsEdgeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
}
