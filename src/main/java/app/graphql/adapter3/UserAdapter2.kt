package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.posts.TopicLikeAndCommentDataQuery

/**
 * User2 is nested in LatestPost2 and holds id, fullNameOrPermalink and permalink, all String?.
 */
object UserAdapter2 : a_2<TopicLikeAndCommentDataQuery.User2> {
    /**
     * Indexes 0, 1 and 2 map to id, fullNameOrPermalink and permalink in the when below, so keep
     * the two in step.
     */
    val RESPONSE_NAMES = listOf("id", "fullNameOrPermalink","permalink")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicLikeAndCommentDataQuery.User2 {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    id = c_2.e.a(reader, customScalarAdapters)
                }
                1 -> {
                    fullNameOrPermalink = c_2.e.a(reader, customScalarAdapters)
                }

                2 -> {
                    permalink = c_2.e.a(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // Absent fields stay null, and a repeated field keeps the last value read.
        return TopicLikeAndCommentDataQuery.User2(
            id = id,
            fullNameOrPermalink = fullNameOrPermalink,
            permalink = permalink
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicLikeAndCommentDataQuery.User2) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("fullNameOrPermalink")
        c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.V0("permalink")
        c_2.e.b(writer, customScalarAdapters, value.permalink)
    }
}
