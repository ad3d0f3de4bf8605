/*
 * Converts the coursesLists connection of the user courses lists query: page info from
 * PageInfoAdapter and an edges array whose items go to CourseListEdgeAdapter.
 * CoursesListsFieldAdapter reaches it under "coursesLists".
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetUserCoursesListsQuery
import com.apollographql.apollo3.api.list

internal object CoursesConnectionAdapter : Adapter<GetUserCoursesListsQuery.CoursesLists> {

    val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCoursesListsQuery.CoursesLists {
        var _pageInfo: GetUserCoursesListsQuery.PageInfo? = null
        var _edges: List<GetUserCoursesListsQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // pageInfo has no nullable() wrapper, so it must be a JSON object, and the two
                // page flags inside it are required too.
                0 -> _pageInfo = PageInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                1 -> _edges = CourseListEdgeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "pageInfo" key leaves the local null and _pageInfo!! throws, failing the whole
        // response; edges may be absent or null and then stays null.
        return GetUserCoursesListsQuery.CoursesLists(
            pageInfo = _pageInfo!!,
            edges = _edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCoursesListsQuery.CoursesLists) {
        writer.name("pageInfo")
        PageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        CourseListEdgeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
}
