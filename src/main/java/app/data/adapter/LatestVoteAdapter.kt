package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Branches 0 and 1 follow the positions in RESPONSE_NAMES.
 */
object LatestVoteAdapter : a_2<TopicBasicData.LatestVote> {
    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): TopicBasicData.LatestVote {
        var id: String? = null
        var user: TopicBasicData.User2? = null

        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                // The user is read with UserAvatarAdapter, wrapped the same way as in b().
                1 -> user = c_2.a(c_2.b(UserAvatarAdapter, false)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TopicBasicData.LatestVote(
            id = id,
            user = user
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: TopicBasicData.LatestVote
    ) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)

        writer.V0("user")
        c_2.a(c_2.b(UserAvatarAdapter, false)).b(writer, customScalarAdapters, value.user)
    }

    /**
     * Reordering this list needs the branch numbers in a() changed to match.
     */
    val RESPONSE_NAMES = listOf("id", "user")
}
