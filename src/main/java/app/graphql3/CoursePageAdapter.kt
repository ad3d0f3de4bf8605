/*
 * Maps the courses connection of GetRecommendedCoursesQuery: a nodes list whose elements go
 * through CourseDetailAdapter2, and a pageInfo object read by PageInfoAdapter. CoursesAdapter2
 * calls this adapter for its courses key.
 */
package app.graphql3

import app.course3.GetRecommendedCoursesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.links.DeeplinkCallback
import app.adapters.ListAdapters
import kotlin.collections.listOf

object CoursePageAdapter : Adapter<GetRecommendedCoursesQuery.Courses> {
    val fieldNames: List<String> = listOf("nodes", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.Courses {
        var nodes: List<GetRecommendedCoursesQuery.Node?>? = null
        var pageInfo: GetRecommendedCoursesQuery.PageInfo? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Elements are wrapped in nullable(), so a JSON null inside the array becomes a
                // null entry instead of an error.
                0 -> nodes = ListAdapters.readList(CourseDetailAdapter2.obj(false).nullable(), reader, customScalarAdapters)
                1 -> pageInfo = PageInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> {
                    // pageInfo is required: if its key never appeared, !! throws a
                    // NullPointerException here, while a missing nodes key just leaves nodes null.
                    return GetRecommendedCoursesQuery.Courses(nodes, pageInfo!!)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.Courses) {
        writer.name("nodes")
        // Reading uses ListAdapters.readList and writing uses DeeplinkCallback.wrap; both take the
        // same nullable CourseDetailAdapter2 element adapter.
        DeeplinkCallback.wrap(CourseDetailAdapter2.obj(false).nullable()).toJson(writer, customScalarAdapters, value.nodes)
        writer.name("pageInfo")
        // Unlike nodes, pageInfo is not wrapped in nullable(), matching its non-null use in
        // fromJson.
        PageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
