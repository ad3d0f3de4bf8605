/*
 * Converts one edge of the user courses lists connection, an object whose "node" key holds a
 * course list; CoursesConnectionAdapter applies it to each element of "edges".
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetUserCoursesListsQuery

internal object CourseListEdgeAdapter : Adapter<GetUserCoursesListsQuery.Edge> {

    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCoursesListsQuery.Edge {
        var _node: GetUserCoursesListsQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // CourseListAdapter reads the node's fields inside obj(false), and nullable() maps
                // a JSON null node to null.
                0 -> _node = CourseListAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "node" key also gives a null node, because the local keeps its initial null.
        return GetUserCoursesListsQuery.Edge(
            node = _node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCoursesListsQuery.Edge) {
        writer.name("node")
        CourseListAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
