/*
 * Converts the topic object of GetPostImageQuery, whose only field is the optional
 * allRelatedImages connection. It sits between TopicAdapter2 and ConnectionAdapter2 and passes the
 * nested object through obj(false).nullable(), so a null connection and a missing one both end as
 * a null property.
 */
package app.graphql.adapter3

import app.posts.GetPostImageQuery.AllRelatedImages
import app.posts.GetPostImageQuery.Topic2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object RelatedImagesAdapter : Adapter<Topic2> {
    val RESPONSE_NAMES = listOf("allRelatedImages")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Topic2 {
        var allRelatedImages: AllRelatedImages? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> allRelatedImages = ConnectionAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> return Topic2(
                    allRelatedImages = allRelatedImages
                )
            }
        }
    }

    /**
     * Writes allRelatedImages even when it is null, as an explicit JSON null from the nullable()
     * wrapper.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Topic2
    ) {
        writer.name("allRelatedImages")
        ConnectionAdapter2.obj(false).nullable().toJson(
            writer,
            customScalarAdapters,
            value.allRelatedImages
        )
    }
}
