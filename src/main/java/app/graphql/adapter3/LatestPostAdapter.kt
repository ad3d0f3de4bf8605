package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.posts.TopicLikeAndCommentDataQuery

object LatestPostAdapter : a_2<TopicLikeAndCommentDataQuery.LatestPost2> {
    /**
     * List order fixes the branch numbers: 0 id, 1 user, 2 createdAt. A new name needs a branch at
     * its matching index.
     */
    val RESPONSE_NAMES = listOf("id", "user", "createdAt")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicLikeAndCommentDataQuery.LatestPost2 {
        var id: String? = null
        var user: TopicLikeAndCommentDataQuery.User2? = null
        // createdAt is an Int?. Like id and user, it stays null when absent from the response.
        var createdAt: Int? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    id = c_2.e.a(reader, customScalarAdapters)
                }
                1 -> {
                    // user is a nested object parsed by UserAdapter2.
                    user = c_2.a(c_2.b(UserAdapter2, false)).a(reader, customScalarAdapters)
                }
                2 -> createdAt = c_2.g.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TopicLikeAndCommentDataQuery.LatestPost2(
            id = id,
            user = user,
            createdAt = createdAt
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicLikeAndCommentDataQuery.LatestPost2) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("user")
        c_2.a(c_2.b(UserAdapter2, false)).b(writer, customScalarAdapters, value.user)
        writer.V0("createdAt")
        c_2.g.b(writer, customScalarAdapters, value.createdAt)
    }
}
