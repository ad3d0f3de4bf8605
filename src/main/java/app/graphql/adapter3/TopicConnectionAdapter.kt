/*
 * Maps the courseTopics connection of TopicsQuery between JSON and TopicsQuery.CourseTopics. It
 * pairs required page info from PageInfoAdapter2 with an optional list of edges, each converted by
 * TopicEdgeAdapter. It has the same shape as ConnectionAdapter but works on the TopicsQuery types.
 */
package app.graphql.adapter3

import app.posts.TopicsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list

object TopicConnectionAdapter : Adapter<TopicsQuery.CourseTopics> {
    val RESPONSE_NAMES = listOf(
        "pageInfo",
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicsQuery.CourseTopics {
        var pageInfo: TopicsQuery.PageInfo? = null
        var edges: List<TopicsQuery.Edge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // pageInfo is read without nullable() and forced with !! below, so a connection
                // lacking it throws NullPointerException.
                0 -> pageInfo = PageInfoAdapter2.obj(false).fromJson(reader, customScalarAdapters)
                // An edges value of null gives a null list; an array gives one entry per element,
                // and null elements stay as null entries.
                1 -> edges = TopicEdgeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<TopicsQuery.Edge?>?
                else -> break
            }
        }

        return TopicsQuery.CourseTopics(
            pageInfo = pageInfo!!,
            edges = edges as List<TopicsQuery.Edge>?
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicsQuery.CourseTopics) {
        writer.name("pageInfo")
        PageInfoAdapter2.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        TopicEdgeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
}
