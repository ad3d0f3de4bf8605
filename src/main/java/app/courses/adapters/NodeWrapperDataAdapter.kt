package app.courses.adapters

import app.adapter.Adapter2
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.courses5.RemoveCoursesListMutation.Edge
import app.courses5.RemoveCoursesListMutation.Node
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * One edge of the courses connection in RemoveCoursesListMutation. Its node, holding id and title,
 * is read by CourseSummaryDataAdapter.
 */
internal object NodeWrapperDataAdapter: Adapter2<Edge> {
    private val RESPONSE_FIELDS = listOf("node")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Edge {
        // A missing "node" key leaves node null, and the edge is still built.
        var _node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _node = Adapters.notNull(Adapters.nullable(app.courses.adapters.CourseSummaryDataAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
                node = _node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        Adapters.notNull(Adapters.nullable(app.courses.adapters.CourseSummaryDataAdapter, false)).toJson(writer, customScalarAdapters, value.node)
    }
}
