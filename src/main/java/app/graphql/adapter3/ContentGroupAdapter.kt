/*
 * Converts a topic translation (TopicTranslationQuery.Topic2) between JSON and its model: three
 * optional strings plus an optional list of content items. Each item is delegated to
 * ContentAdapter under the alias TopicTranslationContentItemAdapter. fromJson fills local
 * variables as names arrive and builds the model once the loop stops, and toJson writes the four
 * fields back in RESPONSE_NAMES order.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.posts.TopicTranslationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter3.ContentAdapter as TopicTranslationContentItemAdapter

object ContentGroupAdapter : Adapter<TopicTranslationQuery.Topic2> {
    val RESPONSE_NAMES = listOf("id", "language", "title", "contentItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicTranslationQuery.Topic2 {
        var id: String? = null
        var language: String? = null
        var title: String? = null
        var contentItems: List<TopicTranslationQuery.ContentItem?>? = null

        while (true) {
            // Each index returned by selectName is the position of the matched name in
            // RESPONSE_NAMES, so reordering or inserting names there requires renumbering these
            // branches.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> contentItems = TopicTranslationContentItemAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<TopicTranslationQuery.ContentItem?>?
                else -> break
            }
        }

        // Absent keys leave their variables null, so {"id":"x"} yields a Topic2 with language,
        // title and contentItems all null; a repeated key keeps its last value.
        return TopicTranslationQuery.Topic2(
            id = id,
            language = language,
            title = title,
            contentItems = contentItems as List<TopicTranslationQuery.ContentItem>?
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicTranslationQuery.Topic2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("language")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("contentItems")
        TopicTranslationContentItemAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.contentItems)
    }
}
