package app.graphql.adapter3

import app.posts.CommentsQuery

object VoterAdapter : P3.a_2<CommentsQuery.LatestVote> {
    val RESPONSE_NAMES = listOf("id", "user")

    /**
     * Builds a LatestVote from id and user, and either may be absent and stay null. The user
     * object goes through AvatarImgproxyAdapter, as it does in b.
     */
    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): CommentsQuery.LatestVote {
        var id: String? = null
        var user: CommentsQuery.User1? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> user = P3.c_2.a(P3.c_2.b(AvatarImgproxyAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return CommentsQuery.LatestVote(
            id = id,
            user = user
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: CommentsQuery.LatestVote) {
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("user")
        P3.c_2.a(P3.c_2.b(AvatarImgproxyAdapter, false)).b(writer, customScalarAdapters, value.user)
    }
}
