package app.graphql.adapter2

import app.course2.NodesAdapter
import app.course2.ProgressSyncNodeAdapter
import app.courses4.GetMostRecentViewedVideoItemsQuery.MostRecentViewedVideoItems
import app.links.DeeplinkCallback
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object ViewedItemAdapter : Adapter<MostRecentViewedVideoItems> {
    /**
     * Only __typename is selected in the first pass. The remaining fields are read after rewind.
     */
    val RESPONSE_NAMES = listOf(
        "__typename",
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
    ): MostRecentViewedVideoItems {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is non-null, so a JSON null __typename fails here.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields.
        reader.rewind()

        // After rewind, NodesAdapter reads from the start of the same object. This depends on the
        // buffered reader that ViewedItemsWrapperAdapter supplies through obj(true).
        val progressSyncConnection = NodesAdapter.read(reader, customScalarAdapters)

        // A missing __typename key leaves typename null, and !! throws NullPointerException.
        @Suppress("NAME_SHADOWING")
        val __typename = typename!!
        return MostRecentViewedVideoItems(
            __typename = __typename,
            progressSyncConnection = progressSyncConnection,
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
        value: MostRecentViewedVideoItems,
    ) {
        // __typename is written first, then nodes, both flat in the enclosing object, matching how
        // fromJson reads them from one object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val nodes = NodesAdapter.RESPONSE_NAMES
        val progressSyncConnection = value.progressSyncConnection
        writer.name("nodes")
        DeeplinkCallback.wrap(ProgressSyncNodeAdapter.obj(true).nullable()).toJson(writer, customScalarAdapters, progressSyncConnection.nodes)
    }
}
