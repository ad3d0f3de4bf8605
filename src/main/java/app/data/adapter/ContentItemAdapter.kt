/*
 * Converts the first displayable content item between JSON and
 * TopicFullData.FirstDisplayableContentItem. fromJson keeps one local per field and fills each as
 * selectName reports a match, so names may arrive in any order. toJson writes all five names back
 * in a fixed order. The when branches in fromJson match positions in RESPONSE_NAMES, so reordering
 * that list without reordering the branches would store values in the wrong fields.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentItemAdapter : Adapter<TopicFullData.FirstDisplayableContentItem> {
    private val RESPONSE_NAMES =
        listOf("id", "itemType", "humanizedItemType", "htmlContent", "descriptionMd")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicFullData.FirstDisplayableContentItem {
        // Each local starts null, so a field missing from the JSON object is null in the result,
        // and a name seen twice keeps its last value.
        var id: String? = null
        var itemType: Int? = null
        var humanizedItemType: String? = null
        var htmlContent: String? = null
        var descriptionMd: String? = null
        while (true) {
            // Branches 0–4 match RESPONSE_NAMES positions. Only itemType goes through NullableIntAdapter,
            // matching its Int type. Any other result returns the item with unseen fields null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> itemType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> humanizedItemType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> htmlContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return TopicFullData.FirstDisplayableContentItem(
                    id,
                    itemType,
                    humanizedItemType,
                    htmlContent,
                    descriptionMd
                )
            }
        }
    }

    /**
     * Null values are still written with their names. No beginObject or endObject call appears
     * here, so the enclosing object has to be opened and closed around this call, as Apollo's
     * obj() wrapper does for nested objects.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TopicFullData.FirstDisplayableContentItem
    ) {
        // Names are written in RESPONSE_NAMES order. Each value uses the same adapter as its read
        // branch: NullableIntAdapter for itemType and NullableStringAdapter for the rest.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("itemType")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.itemType)
        writer.name("humanizedItemType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.humanizedItemType)
        writer.name("htmlContent")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.htmlContent)
        writer.name("descriptionMd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
    }
}
