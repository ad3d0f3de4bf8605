/*
 * Converts between TrailerFragment.VideoAsset2 and a JSON object with id, url, width, height and
 * contentType. fromJson fills one nullable local per key as selectName reports it and builds the
 * asset when the keys run out. toJson emits the five keys in the order of RESPONSE_NAMES. Neither
 * method opens or closes the object itself.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter : Adapter<TrailerFragment.VideoAsset2> {
    /**
     * Each name's position is its branch number in fromJson: index 2 is width and index 3 is
     * height. Renaming or reordering here means editing the when branches to match.
     */
    val RESPONSE_NAMES = listOf("id", "url", "width", "height", "contentType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrailerFragment.VideoAsset2 {
        var id: String? = null
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        var contentType: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // width and height go through NullableIntAdapter, unlike the string fields. b() uses the same
                // adapters, so both sides change together.
                2 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Missing keys give null fields. For example, an object with only url and width yields
        // null for id, height and contentType.
        return TrailerFragment.VideoAsset2(
                id = id,
                url = url,
                width = width,
                height = height,
                contentType = contentType
        )
    }

    /**
     * Every key is written even when its value is null, so the output always carries all five
     * names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrailerFragment.VideoAsset2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

        writer.name("width")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)

        writer.name("height")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)

        writer.name("contentType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
    }
}
