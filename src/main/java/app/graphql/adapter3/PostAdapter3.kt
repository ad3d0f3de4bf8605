package app.graphql.adapter3

import app.posts.CommentsQuery

object PostAdapter3 : P3.a_2<CommentsQuery.Node> {
    val RESPONSE_NAMES = listOf(
        "id",
        "user",
        "latestVotes",
        "createdAt",
        "votesCount",
        "votedByUser",
        "contentItems"
    )

    /**
     * Builds a Node from up to seven keys. Any key not seen leaves its field null, and none is
     * required.
     */
    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): CommentsQuery.Node {
        var id: String? = null
        var user: CommentsQuery.User2? = null
        var latestVotes: List<CommentsQuery.LatestVote?>? = null
        var createdAt: Int? = null
        var votesCount: Int? = null
        var votedByUser: Boolean? = null
        var contentItems: List<CommentsQuery.ContentItem?>? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> user = P3.c_2.a(P3.c_2.b(UserAdapter3, false)).a(reader, customScalarAdapters)
                // latestVotes and contentItems are read through F1.d_2.g and cast. Their elements
                // may be null, and b writes them back through I7.a_2.d.
                2 -> latestVotes = F1.d_2.g(P3.c_2.b(VoterAdapter, false), reader, customScalarAdapters) as List<CommentsQuery.LatestVote?>?
                3 -> createdAt = P3.c_2.g.a(reader, customScalarAdapters)
                4 -> votesCount = P3.c_2.g.a(reader, customScalarAdapters)
                // votedByUser uses P3.c_2.h while the counts and createdAt use P3.c_2.g. b keeps
                // the same pairing per field.
                5 -> votedByUser = P3.c_2.h.a(reader, customScalarAdapters)
                6 -> contentItems = F1.d_2.g(P3.c_2.b(ContentItemAdapter2, false), reader, customScalarAdapters) as List<CommentsQuery.ContentItem?>?
                else -> break
            }
        }

        return CommentsQuery.Node(
            id = id,
            user = user,
            latestVotes = latestVotes,
            createdAt = createdAt,
            votesCount = votesCount,
            votedByUser = votedByUser,
            contentItems = contentItems
        )
    }

    /**
     * Keys are emitted in RESPONSE_NAMES order, and each key name repeats the list literal.
     */
    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: CommentsQuery.Node) {
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("user")
        P3.c_2.a(P3.c_2.b(UserAdapter3, false)).b(writer, customScalarAdapters, value.user)
        writer.V0("latestVotes")
        I7.a_2.d(P3.c_2.b(VoterAdapter, false)).b(writer, customScalarAdapters, value.latestVotes)
        writer.V0("createdAt")
        P3.c_2.g.b(writer, customScalarAdapters, value.createdAt)
        writer.V0("votesCount")
        P3.c_2.g.b(writer, customScalarAdapters, value.votesCount)
        writer.V0("votedByUser")
        P3.c_2.h.b(writer, customScalarAdapters, value.votedByUser)
        writer.V0("contentItems")
        I7.a_2.d(P3.c_2.b(ContentItemAdapter2, false)).b(writer, customScalarAdapters, value.contentItems)
    }
}
