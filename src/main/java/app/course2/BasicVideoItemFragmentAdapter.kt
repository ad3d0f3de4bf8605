/*
 * Converts a BasicVideoItemFragment to and from JSON through Apollo's JsonReader and JsonWriter.
 * fromJson and toJson only hand off to readFragment and writeFragment. Each field in FIELD_NAMES
 * passes through a nullable scalar adapter in both directions.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import kotlin.collections.listOf
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BasicVideoItemFragmentAdapter: Adapter<BasicVideoItemFragment> {
    /**
     * selectName returns a position in this list, and readFragment's branches 0, 1 and 2 rely on
     * that order.
     */
    val FIELD_NAMES = listOf("id", "duration", "thumbnailUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicVideoItemFragment {
        return readFragment(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicVideoItemFragment) {
        writeFragment(writer, customScalarAdapters, value)
    }

    fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicVideoItemFragment {
        var id: String? = null
        var duration: Int? = null
        var thumbnailUrl: String? = null
        while (true) {
            // Any index outside 0..2 ends the loop and builds the result from what was read. A
            // field that never appeared stays null, so an object without duration gives duration =
            // null. A repeated key overwrites the earlier value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return BasicVideoItemFragment(id, duration, thumbnailUrl)
            }
        }
    }

    /**
     * Calls neither beginObject nor endObject, so an object must already be open on the writer,
     * just as readFragment reads inside one.
     */
    fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicVideoItemFragment) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("duration")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("thumbnailUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }
}
