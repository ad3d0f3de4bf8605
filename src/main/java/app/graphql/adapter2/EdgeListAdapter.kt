package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetCourseProgressQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.Collections2
import app.graphql.runtime.JsonReader2
import app.graphql.runtime.ListAdapters
import app.links.DeeplinkCallback

/**
 * Courses holds only the edges list, and each element goes through NodeWrapperAdapter.
 */
object EdgeListAdapter : Adapter2<GetCourseProgressQuery.Courses> {
    val RESPONSE_NAMES = Collections2.listOf("edges")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: y_2): GetCourseProgressQuery.Courses {
        var edges: List<GetCourseProgressQuery.Edge>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // edges is null when the key is absent, and the cast to List<Edge>? is not checked
                // per element.
                0 -> edges = ListAdapters.readList(c_2.a(c_2.b(NodeWrapperAdapter, false)), reader, customScalarAdapters) as List<GetCourseProgressQuery.Edge>?
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.Courses(
            edges = edges
        )
    }

    override fun toJson(writer: e_2, customScalarAdapters: y_2, value: GetCourseProgressQuery.Courses) {
        // Wraps the same NodeWrapperAdapter chain that fromJson reads with.
        writer.V0("edges")
        DeeplinkCallback.wrap(c_2.a(c_2.b(NodeWrapperAdapter, false))).toJson(writer, customScalarAdapters, value.edges)
    }
}
