/*
 * Outermost adapter for GetPostImageQuery data: it reads or writes the topic field and hands the
 * nested object down the chain RelatedImagesAdapter, ConnectionAdapter2, then PageInfoAdapter3 and
 * PostAdapter4. Like the others, it works on the inside of an object and relies on its caller for
 * the braces.
 */
package app.graphql.adapter3

import app.posts.GetPostImageQuery.GetPostImageData
import app.posts.GetPostImageQuery.Topic2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object TopicAdapter2 : Adapter<GetPostImageData> {
    val RESPONSE_NAMES = listOf("topic")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPostImageData {
        var topic: Topic2? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null topic in the response gives a GetPostImageData with topic set to null
                // rather than an error.
                0 -> topic = RelatedImagesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> return GetPostImageData(
                    topic = topic
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPostImageData
    ) {
        writer.name("topic")
        RelatedImagesAdapter.obj(false).nullable().toJson(
            writer,
            customScalarAdapters,
            value.topic
        )
    }
}
