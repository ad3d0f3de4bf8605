/*
 * Top-level adapter for TopicTranslationQuery.Data that reads and writes only its topic field. In
 * both directions, the topic object is handed to ContentGroupAdapter, wrapped by obj for the
 * enclosing braces and by nullable for JSON null. A response without topic gives Data with topic
 * null, and the loop ends at the first selectName result other than 0.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.posts.TopicTranslationQuery

object TopicWrapperAdapter : Adapter<TopicTranslationQuery.Data> {
    val RESPONSE_NAMES = listOf("topic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicTranslationQuery.Data {
        var topic :  TopicTranslationQuery.Topic2? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->{
                    topic =  ContentGroupAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break@loop
                }

            }
        }
        return TopicTranslationQuery.Data(
            topic = topic
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicTranslationQuery.Data) {
        writer.name("topic")
        ContentGroupAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.topic)
    }
}
