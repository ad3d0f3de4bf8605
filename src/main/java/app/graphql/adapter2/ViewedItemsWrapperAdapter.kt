package app.graphql.adapter2

import app.courses4.GetMostRecentViewedVideoItemsQuery.Data
import app.courses4.GetMostRecentViewedVideoItemsQuery.MostRecentViewedVideoItems
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object ViewedItemsWrapperAdapter : Adapter<Data> {
    /**
     * Single key, so index 0 is "mostRecentViewedVideoItems".
     */
    val RESPONSE_NAMES = listOf(
        "mostRecentViewedVideoItems",
    )

    /**
     * Deserializes nullable fields from a JSON reader.
     *
     * @param reader the JSON reader that will deliver data in sequence.
     * @param customScalarAdapters the custom scalar adapters to utilize.
     * @return an instance of T from a data reader.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        // Stays null when the key is absent from the response.
        var mostRecentViewedVideoItems: MostRecentViewedVideoItems? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) is required because ViewedItemAdapter calls rewind(), which needs a
                // buffered reader. nullable() maps a JSON null to null.
                0 -> mostRecentViewedVideoItems = ViewedItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            mostRecentViewedVideoItems = mostRecentViewedVideoItems
        )
    }

    /**
     * Serializes the value to a JSON writer.
     *
     * @param writer the JSON writer to serialize to.
     * @param customScalarAdapters the custom scalar adapters to utilize.
     * @param value the value to serialize.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        // Mirrors the read chain, so a null value is written as JSON null.
        writer.name("mostRecentViewedVideoItems")
        ViewedItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.mostRecentViewedVideoItems)
    }
}
