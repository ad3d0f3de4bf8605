/*
 * Top-level adapter for TopicHasImagesQuery.Data that reads and writes the single topic field. It
 * delegates the topic object to AllRelatedImagesAdapter, which hands allRelatedImages to
 * NodesAdapter, which passes each node to IdAdapter. A response without topic yields Data with
 * topic null, and a JSON null topic does the same through the nullable wrapper.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.posts.TopicHasImagesQuery

object FeedTopicAdapter : Adapter<TopicHasImagesQuery.Data>  {
    val RESPONSE_NAMES = listOf("topic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicHasImagesQuery.Data {
        var topic : TopicHasImagesQuery.Topic2? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->{
                    topic = AllRelatedImagesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break@loop

            }
        }
        return TopicHasImagesQuery.Data(
            topic = topic
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicHasImagesQuery.Data) {
        writer.name("topic")
        AllRelatedImagesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.topic)
    }
}
