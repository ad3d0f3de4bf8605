/*
 * Converts a user reference of id, fullNameOrPermalink and permalink between JSON and
 * TopicBasicData.User1, with all three as nullable strings. fromJson loops over selectName and
 * leaves only through the else branch, once the result is not 0, 1 or 2.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserNameAdapter : Adapter<TopicBasicData.User1> {
    private val RESPONSE_NAMES = listOf("id", "fullNameOrPermalink", "permalink")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicBasicData.User1 {
        // The three locals start null. A name absent from the JSON leaves its field null, and a
        // repeated name keeps the last value.
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return TopicBasicData.User1(id, fullNameOrPermalink, permalink)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TopicBasicData.User1
    ) {
        // toJson writes every name even when its value is null, in RESPONSE_NAMES order, each
        // through NullableStringAdapter.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("permalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
    }
}
