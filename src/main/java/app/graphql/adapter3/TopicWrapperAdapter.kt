package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.posts.TopicTranslationQuery

/**
 * This is the top-level Data for TopicTranslationQuery, and "topic" is parsed by
 * ContentGroupAdapter.
 */
object TopicWrapperAdapter : a_2<TopicTranslationQuery.Data> {
    val RESPONSE_NAMES = listOf("topic")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicTranslationQuery.Data {
        var topic :  TopicTranslationQuery.Topic2? = null

        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 ->{
                    topic =  c_2.a(c_2.b(ContentGroupAdapter, false)).a(reader, customScalarAdapters)
                }

                else -> {
                    break@loop
                }

            }
        }
        // topic is null when the response has no "topic" field.
        return TopicTranslationQuery.Data(
            topic = topic
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicTranslationQuery.Data) {
        writer.V0("topic")
        // Reading and writing use the same wrapped ContentGroupAdapter, so the two sides stay in
        // the same shape.
        c_2.a(c_2.b(ContentGroupAdapter, false)).b(writer, customScalarAdapters, value.topic)
    }
}
