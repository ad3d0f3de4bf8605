/*
 * Converts one edge of the courses connection in the AddCourseToCoursesList mutation between JSON
 * and Edge, which holds a single node. The node is delegated to CourseSummaryAdapter2 behind
 * obj(false) and nullable(), and this adapter serves as the element adapter used by
 * CoursesEdgesAdapter.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.courses5.AddCourseToCoursesListMutation.Edge
import app.courses5.AddCourseToCoursesListMutation.Node
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NodeWrapperAdapter: Adapter<Edge> {
    private val RESPONSE_FIELDS = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var _node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // obj(false) handles the node object's braces and nullable() turns a JSON null
                // into a null node.
                0 -> _node = app.courses.adapters.CourseSummaryAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An edge without a node name is built with node = null.
        return Edge(
                node = _node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        // The same wrapped CourseSummaryAdapter2 writes the node, producing JSON null when
        // value.node is null.
        app.courses.adapters.CourseSummaryAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
