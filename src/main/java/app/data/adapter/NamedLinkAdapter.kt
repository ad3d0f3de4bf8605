/*
 * Converts the User1 shape of TopicFullData, which holds three nullable strings: id,
 * fullNameOrPermalink and permalink. fromJson takes the keys in any order and leaves absent ones
 * null. toJson writes all three in FIELD_NAMES order without enclosing braces, which
 * PostMetaAdapter supplies through obj(false).
 */
package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter.TopicFullData.User1 as NamedLink

object NamedLinkAdapter : Adapter<NamedLink> {
    /**
     * Branches 0, 1 and 2 in fromJson refer to these entries in this order, so inserting a name
     * means renumbering every branch after it.
     */
    @JvmField
    val FIELD_NAMES = listOf("id", "fullNameOrPermalink", "permalink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedLink {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, {"permalink":"p","id":"7"} gives NamedLink("7", null, "p").
        return NamedLink(id, fullNameOrPermalink, permalink)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NamedLink
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("permalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
    }
}
