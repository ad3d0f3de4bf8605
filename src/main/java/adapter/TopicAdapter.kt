package adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses2.TopicLinkInfoParser
import app.links.GetTopicLinkInfoQuery.Topic

internal object TopicAdapter : a_2<Topic> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(reader: d_2, customScalarAdapters: y_2): Topic {
        var typename: String? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)){
                0 -> typename = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment reads the same object from the start
        reader.t()
        val topicLinkInfo = TopicLinkInfoParser.parse(reader, customScalarAdapters)

        // The positional arguments are typename first, then the link info; the !! throws when
        // __typename was never read.
        return Topic(
            typename!!,
            topicLinkInfo
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: Topic) {
        writer.V0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        val responseNames = TopicLinkInfoParser.RESPONSE_NAMES
        val topicLinkInfo = value.topicLinkInfo
        // The link-info fields go into the same object as __typename, because a() parses them from
        // that same object.
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, topicLinkInfo.id)
        writer.V0("isPractice")
        c_2.h.b(writer, customScalarAdapters, topicLinkInfo.isPractice)
        writer.V0("locked")
        c_2.h.b(writer, customScalarAdapters, topicLinkInfo.locked)
    }
}
