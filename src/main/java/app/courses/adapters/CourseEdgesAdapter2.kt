/*
 * Converts the courses connection returned by the CreateCoursesList mutation between JSON and
 * SavedCoursesConnection, which holds only a list of edges. Each edge is handled by
 * CourseEdgeAdapter2 behind obj(false) and nullable(), so any single edge may be null.
 * ListAdapters.readList applies that element adapter when reading, and DeeplinkCallback.wrap
 * applies it when writing.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.courses5.CreateCoursesListMutation.Edge
import app.courses5.CreateCoursesListMutation.Courses as SavedCoursesConnection
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.links.DeeplinkCallback
import app.adapters.ListAdapters

internal object CourseEdgesAdapter2: Adapter<SavedCoursesConnection> {
    /**
     * Index 0 here is the only branch fromJson handles. Any other index ends the read loop.
     */
    private val RESPONSE_FIELDS = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedCoursesConnection {
        var _edges: List<Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The cast to List<Edge?>? holds only while readList returns the values made by
                // the element adapter passed to it.
                0 -> _edges = ListAdapters.readList(app.courses.adapters.CourseEdgeAdapter2.obj(false).nullable(), reader, customScalarAdapters) as List<Edge?>?
                else -> break
            }
        }
        // If the edges name is never selected, edges is built as null rather than as an empty
        // list.
        return SavedCoursesConnection(
                edges = _edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCoursesConnection) {
        writer.name("edges")
        // The element adapter is the same one used by fromJson, so edges written here keep the
        // format they were read in.
        DeeplinkCallback.wrap(app.courses.adapters.CourseEdgeAdapter2.obj(false).nullable()).toJson(writer, customScalarAdapters, value.edges)
    }
}
