/*
 * Converts TopicLinkInfo to and from JSON with the library's nullable string and boolean adapters.
 * fromJson collects id, isPractice and locked as they appear and returns once selectName reports
 * the end of the object. toJson writes them back in a fixed order, and parse just forwards to
 * fromJson.
 */
package app.courses2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TopicLinkInfoParser : Adapter<TopicLinkInfo> {
    val RESPONSE_NAMES = listOf("id", "isPractice", "locked")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicLinkInfo {
        var topicId: String? = null
        var isPractice: Boolean? = null
        var locked: Boolean? = null
        while (true) {
            // Unknown names are skipped by the reader, missing ones leave their value null, and a
            // repeated name keeps its last value. For example, {"locked":true} yields id null,
            // isPractice null and locked true.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> topicId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isPractice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> locked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return TopicLinkInfo(
                    id = topicId,
                    isPractice = isPractice,
                    locked = locked
                )
            }
        }
    }

    /**
     * Writes into an object the caller has already begun.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicLinkInfo) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isPractice")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPractice)
        writer.name("locked")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.locked)
    }

    /** Reads the link info from [reader], under the name the query adapters call. */
    fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicLinkInfo =
        fromJson(reader, customScalarAdapters)
}
