/*
 * Maps the courses connection of the course-progress query, which holds one edges list, to and
 * from GetCourseProgressQuery.Courses. Every element of the list goes through NodeWrapperAdapter
 * wrapped by obj(false) and nullable(), so an individual edge may be null. Reading uses
 * ListAdapters.readList and writing uses DeeplinkCallback.wrap, each given that same element
 * adapter.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetCourseProgressQuery
import com.apollographql.apollo3.api.Adapter
import kotlin.collections.listOf
import com.apollographql.apollo3.api.json.JsonReader
import app.adapters.ListAdapters
import app.links.DeeplinkCallback

object EdgeListAdapter : Adapter<GetCourseProgressQuery.Courses> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseProgressQuery.Courses {
        var edges: List<GetCourseProgressQuery.Edge>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing edges key leaves edges null, giving Courses(edges = null).
                0 -> edges = ListAdapters.readList(NodeWrapperAdapter.obj(false).nullable(), reader, customScalarAdapters) as List<GetCourseProgressQuery.Edge>?
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.Courses(
            edges = edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseProgressQuery.Courses) {
        writer.name("edges")
        DeeplinkCallback.wrap(NodeWrapperAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.edges)
    }
}
