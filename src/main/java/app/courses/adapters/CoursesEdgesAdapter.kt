/*
 * Converts the courses connection inside the AddCourseToCoursesList mutation between JSON and
 * Courses, whose only member is a nullable list of edges. Every edge goes through
 * NodeWrapperAdapter behind obj(false) and nullable(). ListAdapters.readList drives the reading,
 * and DeeplinkCallback.wrap drives the writing.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.courses5.AddCourseToCoursesListMutation.Courses
import app.courses5.AddCourseToCoursesListMutation.Edge
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.links.DeeplinkCallback
import app.adapters.ListAdapters

internal object CoursesEdgesAdapter: Adapter<Courses> {
    private val RESPONSE_FIELDS = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Courses {
        var _edges: List<Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Each element may be null. The cast to List<Edge?>? relies on readList returning
                // the values produced by the element adapter it receives.
                0 -> _edges = ListAdapters.readList(NodeWrapperAdapter.obj(false).nullable(), reader, customScalarAdapters) as List<Edge?>?
                else -> break
            }
        }
        // Missing edges leave the list null, so callers must tell a null list apart from an empty
        // one.
        return Courses(
                edges = _edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Courses) {
        writer.name("edges")
        // Writing reuses NodeWrapperAdapter, keeping output symmetric with fromJson.
        DeeplinkCallback.wrap(NodeWrapperAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.edges)
    }
}
