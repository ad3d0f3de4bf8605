package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.scalars.ScalarListAdapter
import app.graphql.util.ListAdapters
import app.posts.TopicLikeAndCommentDataQuery

/**
 * LatestVoteUser holds an id and avatarImgproxyUrl, which is kept as a list of Any?.
 */
object AvatarAdapter : a_2<TopicLikeAndCommentDataQuery.LatestVoteUser> {
    val RESPONSE_NAMES = listOf("id", "avatarImgproxyUrl")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicLikeAndCommentDataQuery.LatestVoteUser {
        var id: String? = null
        // Elements stay typed as Any?; callers must check their type before use.
        var avatarImgproxyUrl: List<Any?>? = null

        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    id = c_2.e.a(reader, customScalarAdapters)
                }
                1 -> {
                    avatarImgproxyUrl = ListAdapters.readList(
                            c_2.a,
                            reader,
                            customScalarAdapters
                        ) as List<Any?>?
                }
                else -> break@loop
            }
        }

        return TopicLikeAndCommentDataQuery.LatestVoteUser(
            id = id,
            avatarImgproxyUrl = avatarImgproxyUrl
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicLikeAndCommentDataQuery.LatestVoteUser) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("avatarImgproxyUrl")
        // The write goes through ScalarListAdapter while the read uses ListAdapters.readList. Both
        // take c_2.a, so a changed element adapter must change in both places.
        ScalarListAdapter.of(c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)


    }
}
