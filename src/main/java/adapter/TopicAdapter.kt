/*
 * Reads and writes a topic object of GetTopicLinkInfoQuery built from a fragment. fromJson takes
 * __typename, rewinds, and lets TopicLinkInfoParser read the whole object. toJson writes
 * __typename and then writes the fragment's id, isPractice and locked keys by hand.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses2.TopicLinkInfoParser
import app.links.GetTopicLinkInfoQuery.Topic

internal object TopicAdapter : Adapter<Topic> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Needs a rewindable reader, which TopicWrapperAdapter supplies through obj(true). typename!!
     * throws when the object lacks __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Topic {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)){
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment reads the same object from the start
        reader.rewind()
        val topicLinkInfo = TopicLinkInfoParser.parse(reader, customScalarAdapters)

        return Topic(
            typename!!,
            topicLinkInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Topic) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        val responseNames = TopicLinkInfoParser.RESPONSE_NAMES
        val topicLinkInfo = value.topicLinkInfo
        // These three keys are the only fragment fields written, so a field added to the fragment
        // must also be added here to appear in the output.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, topicLinkInfo.id)
        writer.name("isPractice")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, topicLinkInfo.isPractice)
        writer.name("locked")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, topicLinkInfo.locked)
    }
}
