/*
 * Reads and writes the data object of GetTopicLinkInfoQuery, whose only field is "topic",
 * delegating it to TopicAdapter. A null or missing topic leaves Data.topic null, and any other
 * name ends the read loop.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.links.GetTopicLinkInfoQuery.Data
import app.links.GetTopicLinkInfoQuery.Topic

internal object TopicWrapperAdapter : Adapter<Data> {
    val RESPONSE_NAMES: List<String> = listOf("topic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var topic: Topic? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The buffered obj(true) form is required because TopicAdapter rewinds the reader
                // before handing it to TopicLinkInfoParser.
                0 -> topic = TopicAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return Data(topic = topic)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("topic")
        TopicAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.topic)
    }
}
