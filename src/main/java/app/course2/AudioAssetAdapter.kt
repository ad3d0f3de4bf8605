/*
 * Converts one audio asset entry of a trailer between JSON and TrailerFragment.AudioAsset.
 * fromJson collects the five fields by name, in any order, into local variables and builds the
 * value once the object's names run out; toJson writes the same five names in a fixed order.
 * Neither method opens or closes the JSON object, so the caller wraps it, as TrailerAdapter does
 * with obj(false).
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AudioAssetAdapter : Adapter<TrailerFragment.AudioAsset> {
    /**
     * The index of each name here is its branch number in fromJson, so adding or reordering a name
     * means renumbering the when branches to match.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "language",
        "downloadUrl",
        "name",
        "original"
    )

    override fun fromJson(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : TrailerFragment.AudioAsset {
        var id : String? = null
        var language : String? = null
        var downloadUrl : String? = null
        var name : String? = null
        var original : Boolean? = null
        // A listed field missing from the JSON leaves its variable null, and a repeated name keeps
        // its later value; any result other than 0 to 4 ends the loop.
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> downloadUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            4 -> original = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
        return TrailerFragment.AudioAsset(
            id = id,
            language = language,
            downloadUrl = downloadUrl,
            name = name,
            original = original
        )
    }

    override fun toJson(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : TrailerFragment.AudioAsset) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("language")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("downloadUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.downloadUrl)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("original")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.original)
    }
}
