/*
 * Converts a TelvoNiaQuery.ContentItem between JSON and Kotlin, covering the keys id, itemType,
 * url and s3ImageMainColor. fromJson fills local variables as keys arrive, in any order, and
 * builds the item after the loop. toJson writes all four keys in list order. Only Apollo's
 * nullable scalar adapters are used, with no nested object adapters.
 */
package app.graphql3

import app.course3.TelvoNiaQuery.ContentItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads one TelvoNiaQuery.ContentItem: three strings and an integer itemType.
 */
object ItemAdapter : Adapter<ContentItem> {
    /**
     * An index in this list is the branch number in fromJson: id is 0, itemType 1, url 2 and
     * s3ImageMainColor 3. A new key must be appended here and given a branch with the matching
     * index.
     */
    val RESPONSE_NAMES = listOf("id", "itemType", "url", "s3ImageMainColor")

    /**
     * A key that never appears leaves its variable null in the returned item.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentItem {
        var id: String? = null
        var itemType: Int? = null
        var url: String? = null
        var s3ImageMainColor: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // itemType is read as a nullable Int, so a JSON null and a missing key both leave
                // it null.
                1 -> itemType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> s3ImageMainColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ContentItem(
            id = id,
            itemType = itemType,
            url = url,
            s3ImageMainColor = s3ImageMainColor
        )
    }

    /**
     * Null values are written as JSON null, so the output always contains all four keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentItem) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("itemType")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.itemType)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("s3ImageMainColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.s3ImageMainColor)
    }
}
