package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.posts.TopicHasImagesQuery

/**
 * This is the top-level Data for TopicHasImagesQuery. Its only field, "topic", is parsed by
 * AllRelatedImagesAdapter.
 */
object FeedTopicAdapter : a_2<TopicHasImagesQuery.Data>  {
    val RESPONSE_NAMES = listOf("topic")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicHasImagesQuery.Data {
        var topic : TopicHasImagesQuery.Topic2? = null

        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 ->{
                    topic = c_2.a(c_2.b(AllRelatedImagesAdapter, false)).a(reader, customScalarAdapters)
                }
                else -> break@loop

            }
        }
        // A response without "topic" gives Data with topic = null instead of failing.
        return TopicHasImagesQuery.Data(
            topic = topic
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicHasImagesQuery.Data) {
        writer.V0("topic")
        c_2.a(c_2.b(AllRelatedImagesAdapter, false)).b(writer, customScalarAdapters, value.topic)
    }
}
