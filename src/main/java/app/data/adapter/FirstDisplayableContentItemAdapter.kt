/*
 * Reads and writes one FirstDisplayableContentItem as JSON fields. fromJson collects up to five
 * optional fields from the reader into local variables and then builds the item, while toJson
 * writes the same five names in a fixed order. Neither method opens or closes a JSON object
 * itself: TopicBasicDataAdapter wraps this adapter with obj(false), which does that around both
 * calls.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FirstDisplayableContentItemAdapter : Adapter<TopicBasicData.FirstDisplayableContentItem> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicBasicData.FirstDisplayableContentItem {
        // Each field starts as null, so a name absent from the JSON leaves that property null, and
        // if a name appears twice the later value wins.
        var id: String? = null
        var itemType: Int? = null
        var humanizedItemType: String? = null
        var htmlContent: String? = null
        var descriptionMd: String? = null

        loop@ while (true) {
            // selectName gives the position of the current name in RESPONSE_NAMES, so
            // "htmlContent" yields 3 and lands in branch 3; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> itemType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> humanizedItemType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> htmlContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TopicBasicData.FirstDisplayableContentItem(
            id = id,
            itemType = itemType,
            humanizedItemType = humanizedItemType,
            htmlContent = htmlContent,
            descriptionMd = descriptionMd
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TopicBasicData.FirstDisplayableContentItem
    ) {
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

    /**
     * The order here must match the when branches in fromJson, because moving a name shifts its
     * index into another field's branch.
     */
    val RESPONSE_NAMES = listOf(
        "id","itemType", "humanizedItemType", "htmlContent", "descriptionMd")
}
