package app.graphql.adapter3

import app.posts.GetPostImageQuery.AllRelatedImages
import app.posts.GetPostImageQuery.Topic2

/**
 * Topic2 wraps one optional connection. ConnectionAdapter2 handles the nested pageInfo and nodes.
 */
internal object RelatedImagesAdapter : P3.a_2<Topic2> {
    val RESPONSE_NAMES = listOf("allRelatedImages")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): Topic2 {
        var allRelatedImages: AllRelatedImages? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Same adapter chain as in b, so reading and writing allRelatedImages treat it
                // alike.
                0 -> allRelatedImages = P3.c_2.a(P3.c_2.b(ConnectionAdapter2, false)).a(reader, customScalarAdapters)
                else -> return Topic2(
                    allRelatedImages = allRelatedImages
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: Topic2
    ) {
        writer.V0("allRelatedImages")
        P3.c_2.a(P3.c_2.b(ConnectionAdapter2, false)).b(
            writer,
            customScalarAdapters,
            value.allRelatedImages
        )
    }
}
