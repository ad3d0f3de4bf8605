package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.posts.TopicLikeAndCommentDataQuery

/**
 * This is the top-level Data for TopicLikeAndCommentDataQuery, and "topic" is parsed by
 * TopicAdapter.
 */
object ItemTopicAdapter :a_2<TopicLikeAndCommentDataQuery.Data> {
    val RESPONSE_NAMES = listOf("topic")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicLikeAndCommentDataQuery.Data {
        // Named data, but it holds the Topic2 passed as topic below. It stays null when "topic"
        // never appears.
        var data : TopicLikeAndCommentDataQuery.Topic2? = null

        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    data = c_2.a(c_2.b(TopicAdapter, false))
                        .a(reader, customScalarAdapters)
                }
                else -> break@loop

            }
        }
        return TopicLikeAndCommentDataQuery.Data(
            topic = data
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicLikeAndCommentDataQuery.Data) {
        writer.V0("topic")
        c_2.a(c_2.b(TopicAdapter, false)).b(writer, customScalarAdapters, value.topic)
    }
}
