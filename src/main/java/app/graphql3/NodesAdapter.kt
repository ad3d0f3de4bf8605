package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import app.graphql.api.adapter.Adapter2
import app.graphql.api.adapter.Adapters
import app.graphql.api.adapter.CustomScalarAdapters
import app.graphql.json.stream.JsonReader2
import app.graphql.json.stream.JsonWriter
import app.links.DeeplinkCallback
import app.util.listadapters.ListAdapters
import app.util.collections.Collections2

/**
 * Maps GetCourseBasicLandingQuery.Course2, a list of nodes each read by CourseAdapter5.
 */
object NodesAdapter : Adapter2<GetCourseBasicLandingQuery.Course2> {
    val fieldNames: List<String> = Collections2.singletonList("nodes")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Course2 {
        var nodes: List<GetCourseBasicLandingQuery.Node2?>? = null
        // Reads while the name is "nodes". Both the list and its entries may be null. A repeated
        // "nodes" replaces the earlier list.
        while (reader.selectName(fieldNames) == 0) {
            nodes = ListAdapters.readList(Adapters.nullable(Adapters.adapterOf(CourseAdapter5, false)), reader, customScalarAdapters)
        }
        return GetCourseBasicLandingQuery.Course2(nodes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Course2) {
        writer.name("nodes")
        // Written with the same nullable entry adapter that is used for reading.
        DeeplinkCallback.wrap(Adapters.nullable(Adapters.adapterOf(CourseAdapter5, false))).toJson(writer, customScalarAdapters, value.nodes)
    }
}
