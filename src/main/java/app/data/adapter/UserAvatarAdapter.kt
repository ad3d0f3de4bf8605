/*
 * Converts a user object holding an id and a list of avatar URLs to and from JSON, as
 * TopicBasicData.User2. fromJson matches names by their RESPONSE_NAMES position and returns on the
 * first result outside 0–1. toJson writes both names every time, nulls included.
 */
package app.data.adapter

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course.item.SharedHelpers

object UserAvatarAdapter : Adapter<TopicBasicData.User2> {
    private val RESPONSE_NAMES = listOf("id", "avatarImgproxyUrl")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicBasicData.User2 {
        // Both locals start null, so a missing key gives null in the result, and a repeated key
        // keeps the last value read.
        var id: String? = null
        var avatarImgproxyUrl: List<String?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> avatarImgproxyUrl =
                    ListAdapters.readList(StringAdapter, reader, customScalarAdapters)
                else -> return TopicBasicData.User2(id, avatarImgproxyUrl)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TopicBasicData.User2
    ) {
        // Names are written in RESPONSE_NAMES order, matching the read branches, and id uses
        // NullableStringAdapter in both directions.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("avatarImgproxyUrl")
        // Wrapped around the same element adapter, StringAdapter, that readList uses when reading this
        // field.
        SharedHelpers.wrapFlow(StringAdapter)
            .toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
