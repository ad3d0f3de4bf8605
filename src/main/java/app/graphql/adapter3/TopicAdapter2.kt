package app.graphql.adapter3

import app.posts.GetPostImageQuery.GetPostImageData
import app.posts.GetPostImageQuery.Topic2

/**
 * Root data of GetPostImageQuery. Its only field, topic, stays null when absent.
 */
internal object TopicAdapter2 : P3.a_2<GetPostImageData> {
    val RESPONSE_NAMES = listOf("topic")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): GetPostImageData {
        var topic: Topic2? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // This read and the write in b both use RelatedImagesAdapter in the same chain.
                // Keep them matched.
                0 -> topic = P3.c_2.a(P3.c_2.b(RelatedImagesAdapter, false)).a(reader, customScalarAdapters)
                else -> return GetPostImageData(
                    topic = topic
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: GetPostImageData
    ) {
        writer.V0("topic")
        P3.c_2.a(P3.c_2.b(RelatedImagesAdapter, false)).b(
            writer,
            customScalarAdapters,
            value.topic
        )
    }
}
