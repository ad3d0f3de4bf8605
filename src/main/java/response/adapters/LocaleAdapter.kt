/*
 * Reads and writes one Vtt entry of the query response, holding three nullable string fields. As
 * with the other leaf adapters here, the object itself is opened and closed by the caller's obj()
 * wrapper. MediaAssetsAdapter applies this adapter to each element of a Node's vtts list.
 */
package response.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import video.query.GetVideoItemsAssetsQuery

object LocaleAdapter : Adapter<GetVideoItemsAssetsQuery.Vtt> {

    /**
     * All three fields use NullableStringAdapter. Any absent field stays null, and an index outside 0..2 ends the
     * loop and returns the Vtt.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoItemsAssetsQuery.Vtt {
        var locale: String? = null
        var url: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> locale = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The arguments are positional and all String?, so changing the order of Vtt's
                    // constructor parameters would swap values without a compile error.
                    return GetVideoItemsAssetsQuery.Vtt(locale, url, name)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoItemsAssetsQuery.Vtt) {
        writer.name("locale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters,value.name)
    }

    /**
     * The order here fixes the when indices in fromJson: locale is 0, url is 1, name is 2.
     */
    val FIELD_NAMES = listOf("locale", "url", "name")

}
