package app.courses.adapters

import app.adapter.Adapter2
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.courses5.CreateCoursesListMutation.Edge
import app.courses5.CreateCoursesListMutation.SavedCoursesConnection
import app.json.JsonReader2
import app.json.JsonWriter
import app.links.DeeplinkCallback
import app.util.ListAdapters

/**
 * The "edges" of the saved courses connection in CreateCoursesListMutation. Each element is read
 * by CourseEdgeAdapter2.
 */
internal object CourseEdgesAdapter2: Adapter2<SavedCoursesConnection> {
    private val RESPONSE_FIELDS = listOf("edges")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SavedCoursesConnection {
        var _edges: List<Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // If the key never appears, edges stays null rather than empty. The cast only
                // restates the list's static element type.
                0 -> _edges = ListAdapters.readList(Adapters.notNull(Adapters.nullable(app.courses.adapters.CourseEdgeAdapter2, false)), reader, customScalarAdapters) as List<Edge?>?
                else -> break
            }
        }
        return SavedCoursesConnection(
                edges = _edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCoursesConnection) {
        writer.name("edges")
        DeeplinkCallback.wrap(Adapters.notNull(Adapters.nullable(app.courses.adapters.CourseEdgeAdapter2, false))).toJson(writer, customScalarAdapters, value.edges)
    }
}
