/*
 * Converts the JSON object holding the allRelatedImages field into TopicHasImagesQuery.Topic2 and
 * back, and FeedTopicAdapter calls it for its topic field. Reading walks the object's names with
 * selectName and hands the nested object to NodesAdapter, wrapped by obj and nullable. It stops at
 * the first result other than 0. Writing emits the same single field through the same wrapped
 * adapter, so both directions stay symmetric.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.posts.TopicHasImagesQuery

object AllRelatedImagesAdapter : Adapter<TopicHasImagesQuery.Topic2>  {
    val RESPONSE_NAMES = listOf("allRelatedImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicHasImagesQuery.Topic2 {
        var allRelatedImages : TopicHasImagesQuery.AllRelatedImages? = null

        // A missing allRelatedImages name leaves the field null, and if the name appears twice the
        // later value wins.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->{
                    allRelatedImages = NodesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            }
                else -> break@loop

            }
        }
        return TopicHasImagesQuery.Topic2(
            allRelatedImages = allRelatedImages
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicHasImagesQuery.Topic2) {
        writer.name("allRelatedImages")
        NodesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.allRelatedImages)
    }
}
