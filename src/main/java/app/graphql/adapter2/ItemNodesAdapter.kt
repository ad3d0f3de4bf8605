/*
 * Converts the courses wrapper of the purchased-courses-with-completion-data query, a nodes list
 * of CourseCompletionNode entries imported here as CourseNode. It follows the same pattern as
 * CourseNodesAdapter: each element goes through CourseSummaryAdapter2 wrapped in obj(false) and
 * nullable(), is read with ListAdapters.readList and is written with DeeplinkCallback.wrap.
 */
package app.graphql.adapter2

import app.courses4.GetPurchasedCoursesWithCompletionDataByUserIdQuery.CourseCompletionNode as CourseNode
import app.courses4.GetPurchasedCoursesWithCompletionDataByUserIdQuery.Courses
import app.links.DeeplinkCallback
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ItemNodesAdapter : Adapter<Courses> {
    val RESPONSE_NAMES = listOf("nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Courses {
        var nodes: List<CourseNode?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This CourseNode is the completion-data type, not the one CourseAdapter2 builds,
                // so this list takes CourseSummaryAdapter2 as its element adapter.
                0 -> nodes = ListAdapters.readList(CourseSummaryAdapter2.obj(false).nullable(), reader, customScalarAdapters) as List<CourseNode?>?
                else -> break
            }
        }
        return Courses(nodes = nodes as List<CourseNode>?)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Courses) {
        writer.name("nodes")
        DeeplinkCallback.wrap(CourseSummaryAdapter2.obj(false).nullable()).toJson(writer, customScalarAdapters, value.nodes)
    }
}
