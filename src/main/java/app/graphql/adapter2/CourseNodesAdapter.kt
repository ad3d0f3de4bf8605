/*
 * Converts the purchased-courses wrapper, a single nodes list of course entries, between JSON and
 * Courses. Each list element is read through CourseAdapter2 wrapped by obj(false) and nullable(),
 * so the element adapter accepts a null entry in the JSON array. Writing passes that same element
 * adapter to DeeplinkCallback.wrap.
 */
package app.graphql.adapter2

import app.courses4.GetPurchasedCoursesByUserIdQuery.CourseNode
import app.courses4.GetPurchasedCoursesByUserIdQuery.Courses
import app.links.DeeplinkCallback
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseNodesAdapter : Adapter<Courses> {
    val RESPONSE_NAMES = listOf("nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Courses {
        // nodes stays null when the key is absent.
        var nodes: List<CourseNode?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nodes = ListAdapters.readList(CourseAdapter2.obj(false).nullable(), reader, customScalarAdapters) as List<CourseNode?>?
                else -> break
            }
        }
        return Courses(nodes = nodes as List<CourseNode>?)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Courses) {
        writer.name("nodes")
        // The list is written through DeeplinkCallback.wrap rather than ListAdapters, so reading
        // and writing use different list helpers over one element adapter.
        DeeplinkCallback.wrap(CourseAdapter2.obj(false).nullable()).toJson(writer, customScalarAdapters, value.nodes)
    }
}
