/*
 * Converts one course edge of the user courses lists query, an object with a single "node" key,
 * and passes the node's contents to CourseAdapter.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetUserCoursesListsQuery

internal object CourseEdgeAdapter : Adapter<GetUserCoursesListsQuery.CourseEdge> {

    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCoursesListsQuery.CourseEdge {
        var _node: GetUserCoursesListsQuery.CourseNode? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) opens and closes the node's braces around CourseAdapter, and
                // nullable() turns a JSON null node into a null field instead of failing.
                0 -> _node = CourseAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetUserCoursesListsQuery.CourseEdge(
            node = _node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCoursesListsQuery.CourseEdge) {
        writer.name("node")
        // Mirrors the read: a null node is written as JSON null.
        CourseAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
