package app.courses2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2

object TopicLinkInfoParser : a_2<TopicLinkInfo> {
    private val RESPONSE_NAMES = listOf("id", "isPractice", "locked")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicLinkInfo {
        // Absent keys stay null; none of the three fields is required.
        var topicId: String? = null
        var isPractice: Boolean? = null
        var locked: Boolean? = null
        while (true) {
            // Order of keys does not matter; a result outside 0..2 ends the object and returns
            // what was read.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> topicId = c_2.e.a(reader, customScalarAdapters)
                1 -> isPractice = c_2.h.a(reader, customScalarAdapters)
                2 -> locked = c_2.h.a(reader, customScalarAdapters)
                else -> return TopicLinkInfo(
                    id = topicId,
                    isPractice = isPractice,
                    locked = locked
                )
            }
        }
    }
}
