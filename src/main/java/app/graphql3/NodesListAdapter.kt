/*
 * Converts GetCourseDetailQuery.Course2, which holds a nodes list, to and from JSON. Each element
 * goes through NodeType, which is CourseAdapter imported under that alias, wrapped in obj(false)
 * and nullable(), so every element is a nested object or null. The aliased readItemList and
 * wrapItemList handle the list itself.
 */
package app.graphql3

import app.course3.GetCourseDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import adapterextensions.wrapFlow as wrapItemList
import app.adapters.ListAdapters.readList as readItemList
import app.graphql3.CourseAdapter as NodeType

object NodesListAdapter : Adapter<GetCourseDetailQuery.Course2> {

    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.Course2 {
        var nodes: List<GetCourseDetailQuery.Node?>? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nodes =
                    readItemList(NodeType.obj(false).nullable(), reader, customScalarAdapters)
                else -> break
            }
        }
        // The cast drops element nullability without a runtime check, so null elements read from
        // JSON stay in the list.
        return GetCourseDetailQuery.Course2(nodes as List<GetCourseDetailQuery.Node>?)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCourseDetailQuery.Course2) {
        writer.name("nodes")
        NodeType.obj(false).nullable().wrapItemList().toJson(writer, customScalarAdapters, value.nodes)
    }
}
