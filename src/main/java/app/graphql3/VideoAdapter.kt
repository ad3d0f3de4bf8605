/*
 * Reads and writes GetCourseBasicLandingQuery.VideoItem2, made of an id, an integer duration and
 * two URL strings, all nullable. fromJson matches each key to its RESPONSE_NAMES index, stores the
 * value in a local and builds VideoItem2 after the loop. toJson writes the four pairs in list
 * order into an object the caller has already opened.
 */
package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoAdapter : Adapter<GetCourseBasicLandingQuery.VideoItem2> {

    val RESPONSE_NAMES = listOf("id", "duration", "m3u8Url", "thumbnailUrl")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.VideoItem2 {
        var id: String? = null
        // duration uses NullableIntAdapter, so a JSON null and an absent key both leave it null.
        var duration: Int? = null
        var m3u8Url: String? = null
        var thumbnailUrl: String? = null
        
        // A duplicate key overwrites the earlier value, and any index outside 0..3 stops the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                1 -> duration = NullableIntAdapter.fromJson(reader,
                    customScalarAdapters)
                2 -> m3u8Url = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                3 -> thumbnailUrl = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return GetCourseBasicLandingQuery.VideoItem2(id, duration, m3u8Url,
            thumbnailUrl)
    }

    /**
     * Every field is written with its name even when its value is null, so the output always holds
     * all four keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCourseBasicLandingQuery.VideoItem2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        
        writer.name("duration")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
        
        writer.name("m3u8Url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.m3u8Url)
        
        writer.name("thumbnailUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters,
            value.thumbnailUrl)
    }
}
