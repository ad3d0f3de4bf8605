/*
 * Top-level adapter for TopicLikeAndCommentDataQuery.Data that reads and writes the single topic
 * field. The topic object goes to TopicAdapter, wrapped by obj for the braces and by nullable for
 * JSON null. From there, LatestPostAdapter, UserAdapter2, LatestVotesAdapter and AvatarAdapter
 * handle the nested parts.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.posts.TopicLikeAndCommentDataQuery

object ItemTopicAdapter :Adapter<TopicLikeAndCommentDataQuery.Data> {
    val RESPONSE_NAMES = listOf("topic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicLikeAndCommentDataQuery.Data {
        // The variable is named data here but is passed to Data as topic; it stays null when the
        // response has no topic name.
        var data : TopicLikeAndCommentDataQuery.Topic2? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    data = TopicAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop

            }
        }
        return TopicLikeAndCommentDataQuery.Data(
            topic = data
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicLikeAndCommentDataQuery.Data) {
        writer.name("topic")
        TopicAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.topic)
    }
}
