/*
 * Reads and writes a VideoItemFragment as the fields of a JSON object that is already open, so no
 * begin or end object calls appear here. fromJson fills one nullable slot per name in FIELD_NAMES,
 * reading duration as an Int and the other three as strings. readVideoItemFragment only forwards
 * to it. writeTo is the counterpart and emits id, duration, m3u8Url and thumbnailUrl in that
 * order, writing null for any missing value.
 */
package app.course2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class VideoItemFragmentAdapter {

    companion object {
        val FIELD_NAMES = listOf("id", "duration", "m3u8Url", "thumbnailUrl")

        fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): VideoItemFragment {
            var _v0: String? = null
            var _v1: Int? = null
            var _v2: String? = null
            var _v3: String? = null
            // A field that never appears keeps null, and if a name repeats, the later value wins.
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _v0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _v1 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _v2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _v3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return VideoItemFragment(
                id = _v0, duration = _v1, m3u8Url = _v2, thumbnailUrl = _v3
            )
        }

        /** [fromJson] under the name the video node adapters call it by. */
        fun readVideoItemFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoItemFragment =
            fromJson(reader, customScalarAdapters)

        /**
         * The caller must have begun the enclosing object and must end it afterwards, since only
         * names and values are written here.
         */
        fun writeTo(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoItemFragment
        ) {
            writer.name("id")
            val e: NullableAdapter<String> = NullableStringAdapter
            e.toJson(writer, customScalarAdapters, value.id)
            writer.name("duration")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("m3u8Url")
            e.toJson(writer, customScalarAdapters, value.m3u8Url)
            writer.name("thumbnailUrl")
            e.toJson(writer, customScalarAdapters, value.thumbnailUrl)
        }
    }
}
