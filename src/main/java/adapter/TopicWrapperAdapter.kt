package adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.links.GetTopicLinkInfoQuery.Data
import app.links.GetTopicLinkInfoQuery.Topic

/**
 * Topic stays null when the response has no topic field.
 */
internal object TopicWrapperAdapter : a_2<Data> {
    val RESPONSE_NAMES: List<String> = listOf("topic")

    override fun a(reader: d_2, customScalarAdapters: y_2): Data {
        var topic: Topic? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> topic = c_2.a(
                    c_2.b(
                        TopicAdapter, true
                    )
                ).a(reader, customScalarAdapters)

                else -> break
            }
        }

        return Data(topic = topic)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: Data) {
        writer.V0("topic")
        // Uses the same wrapped TopicAdapter as a(), so reading and writing stay symmetric.
        c_2.a(c_2.b(TopicAdapter, true)).b(writer, customScalarAdapters, value.topic)
    }
}
