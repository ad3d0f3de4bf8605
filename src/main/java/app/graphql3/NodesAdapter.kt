/*
 * Maps GetCourseBasicLandingQuery.Course2, a wrapper around one nodes list. The list's elements
 * are course objects converted by CourseAdapter5 inside obj(false) and nullable().
 */
package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.links.DeeplinkCallback
import app.adapters.ListAdapters
import kotlin.collections.listOf

object NodesAdapter : Adapter<GetCourseBasicLandingQuery.Course2> {
    val fieldNames: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Course2 {
        var nodes: List<GetCourseBasicLandingQuery.Node?>? = null
        while (reader.selectName(fieldNames) == 0) {
            // Each element adapter is nullable(), so JSON null entries are read as null elements;
            // a missing nodes key leaves the list null.
            nodes = ListAdapters.readList(CourseAdapter5.obj(false).nullable(), reader, customScalarAdapters)
        }
        // The cast changes only the static element type to non-null Node; with erased generics the
        // list is passed on as it was read.
        return GetCourseBasicLandingQuery.Course2(nodes as List<GetCourseBasicLandingQuery.Node>?)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Course2) {
        writer.name("nodes")
        // Writes with the same nullable CourseAdapter5 element adapter, wrapped by
        // DeeplinkCallback.wrap.
        DeeplinkCallback.wrap(CourseAdapter5.obj(false).nullable()).toJson(writer, customScalarAdapters, value.nodes)
    }
}
