/*
 * Converts one topic edge between JSON and TopicsQuery.Edge, whose only field is a nullable node
 * handled by TopicNodeAdapter; TopicConnectionAdapter calls it for every element of edges.
 */
package app.graphql.adapter3

import app.posts.TopicsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TopicEdgeAdapter : Adapter<TopicsQuery.Edge> {
    val RESPONSE_NAMES = listOf(
        "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicsQuery.Edge {
        var node: TopicsQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the node object so that TopicNodeAdapter can rewind and read
                // it a second time for its fragment; the other adapters here pass false because
                // they read each object once.
                0 -> node = TopicNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TopicsQuery.Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicsQuery.Edge) {
        writer.name("node")
        TopicNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
