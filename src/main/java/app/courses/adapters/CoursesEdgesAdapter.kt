package app.courses.adapters

import app.adapter.Adapter2
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.courses5.AddCourseToCoursesListMutation.Courses
import app.courses5.AddCourseToCoursesListMutation.Edge
import app.json.JsonReader2
import app.json.JsonWriter
import app.links.DeeplinkCallback
import app.util.ListAdapters

/**
 * Reads and writes the "edges" wrapper of AddCourseToCoursesListMutation.Courses. Each element
 * goes through NodeWrapperAdapter.
 */
internal object CoursesEdgesAdapter: Adapter2<Courses> {
    private val RESPONSE_FIELDS = listOf("edges")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Courses {
        var _edges: List<Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // If "edges" never appears before the loop ends, edges stays null rather than
                // becoming an empty list.
                0 -> _edges = ListAdapters.readList(Adapters.notNull(Adapters.nullable(NodeWrapperAdapter, false)), reader, customScalarAdapters) as List<Edge?>?
                else -> break
            }
        }
        return Courses(
                edges = _edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Courses) {
        writer.name("edges")
        DeeplinkCallback.wrap(Adapters.notNull(Adapters.nullable(NodeWrapperAdapter, false))).toJson(writer, customScalarAdapters, value.edges)
    }
}
