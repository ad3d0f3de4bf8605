package app.graphql3

import app.course3.GetRecommendedCoursesQuery
import app.graphql.api.adapter.Adapter2
import app.graphql.api.adapter.Adapters
import app.graphql.api.adapter.CustomScalarAdapters
import app.graphql.json.stream.JsonReader2
import app.graphql.json.stream.JsonWriter
import app.links.DeeplinkCallback
import app.util.listadapters.ListAdapters
import app.util.collections.ListFactory

/**
 * Maps a page of recommended courses: a list of possibly null nodes plus a required pageInfo.
 */
object CoursePageAdapter : Adapter2<GetRecommendedCoursesQuery.Courses> {
    val fieldNames: List<String> = ListFactory.of("nodes", "pageInfo")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.Courses {
        var nodes: List<GetRecommendedCoursesQuery.Node?>? = null
        var pageInfo: GetRecommendedCoursesQuery.PageInfo? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Both the list and each entry may be null. Each non-null entry is read by
                // CourseDetailAdapter2.
                0 -> nodes = ListAdapters.readList(Adapters.nullable(Adapters.adapterOf(CourseDetailAdapter2, false)), reader, customScalarAdapters)
                1 -> pageInfo = Adapters.adapterOf(PageInfoAdapter, false).fromJson(reader, customScalarAdapters)
                else -> {
                    // pageInfo is required. If the object ends without it, the !! throws
                    // NullPointerException instead of returning.
                    return GetRecommendedCoursesQuery.Courses(nodes, pageInfo!!)
                }
            }
        }
    }

    /**
     * Writes nodes, then pageInfo. No object delimiters are written here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.Courses) {
        writer.name("nodes")
        DeeplinkCallback.wrap(Adapters.nullable(Adapters.adapterOf(CourseDetailAdapter2, false))).toJson(writer, customScalarAdapters, value.nodes)
        writer.name("pageInfo")
        Adapters.adapterOf(PageInfoAdapter, false).toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
