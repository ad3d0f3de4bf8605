/*
 * Reads a JSON object into a ContentItem and writes one back, covering eleven optional fields:
 * eight strings and three integers. fromJson walks the object one name at a time and stores each
 * recognised value in a local variable. It builds the item only when selectName stops reporting
 * listed names. toJson emits the same eleven names in list order. Both directions use Apollo's
 * nullable scalar adapters, so a JSON null and an absent field both end up as null in the item.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.ProjectContent.ContentItem

object ContentItemAdapter : Adapter<ContentItem> {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must be renumbered if a name is inserted or moved here.
     */
    val RESPONSE_FIELDS: List<String> = listOf("id", "itemType", "humanizedItemType", "url", "embedType", "embedThumbnailUrlHq", "htmlContent", "caption", "s3ImageWidth", "s3ImageHeight", "s3ImageMainColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentItem {
        var id: String? = null
        var itemType: Int? = null
        var humanizedItemType: String? = null
        var url: String? = null
        var embedType: String? = null
        var embedThumbnailUrlHq: String? = null
        var htmlContent: String? = null
        var caption: String? = null
        var s3ImageWidth: Int? = null
        var s3ImageHeight: Int? = null
        var s3ImageMainColor: String? = null

        // Each pass consumes one name and its value, and a name repeated in the input overwrites
        // the earlier value. Example: {"url":"a","itemType":3} gives index 3 then 1, then the else
        // branch returns an item with url "a", itemType 3 and the other nine fields null.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> itemType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> humanizedItemType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> embedType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> embedThumbnailUrlHq = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> htmlContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> s3ImageWidth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> s3ImageHeight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> s3ImageMainColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return ContentItem(id, itemType, humanizedItemType, url, embedType, embedThumbnailUrlHq, htmlContent, caption, s3ImageWidth, s3ImageHeight, s3ImageMainColor)
            }
        }
    }

    /**
     * Writes name/value pairs only, so the caller must have begun the enclosing object; a null
     * field is written as an explicit JSON null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentItem) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("itemType")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.itemType)
        writer.name("humanizedItemType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.humanizedItemType)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("embedType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.embedType)
        writer.name("embedThumbnailUrlHq")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.embedThumbnailUrlHq)
        writer.name("htmlContent")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.htmlContent)
        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
        writer.name("s3ImageWidth")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.s3ImageWidth)
        writer.name("s3ImageHeight")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.s3ImageHeight)
        writer.name("s3ImageMainColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.s3ImageMainColor)
    }
}
