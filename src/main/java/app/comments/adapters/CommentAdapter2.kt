package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.GetProjectCommentsQuery

/**
 * Reads and writes a comment node key by key. Every field is nullable, so a missing key leaves
 * that field null instead of failing.
 */
object CommentAdapter2: a_2<GetProjectCommentsQuery.Node> {
    /**
     * The index the reader returns for a name picks the branch below. Adding a name in the middle
     * means renumbering every later branch.
     */
    val RESPONSE_NAMES = listOf("id", "body", "bodyMd", "user", "votesCount", "votedByUser", "createdAt", "updatedAt", "language")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetProjectCommentsQuery.Node {
        var id: String? = null
        var body: String? = null
        var bodyMd: String? = null
        var user: GetProjectCommentsQuery.User2? = null
        var votesCount: Int? = null
        var votedByUser: Boolean? = null
        var createdAt: Int? = null
        var updatedAt: Int? = null
        var language: String? = null

        // The loop ends at the first index with no branch. If a key repeats, the later value
        // overwrites the earlier one.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> body = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> bodyMd = P3.c_2.e.a(reader, customScalarAdapters)
                3 -> user = P3.c_2.a(P3.c_2.b(UserAdapter2, false)).a(reader, customScalarAdapters)
                4 -> votesCount = P3.c_2.g.a(reader, customScalarAdapters)
                5 -> votedByUser = P3.c_2.h.a(reader, customScalarAdapters)
                6 -> createdAt = P3.c_2.g.a(reader, customScalarAdapters)
                7 -> updatedAt = P3.c_2.g.a(reader, customScalarAdapters)
                8 -> language = P3.c_2.e.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProjectCommentsQuery.Node(
                id = id,
                body = body,
                bodyMd = bodyMd,
                user = user,
                votesCount = votesCount,
                votedByUser = votedByUser,
                createdAt = createdAt,
                updatedAt = updatedAt,
                language = language
        )
    }

    /**
     * All nine keys are written in RESPONSE_NAMES order every time, whatever their values.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetProjectCommentsQuery.Node) {
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("body")
        P3.c_2.e.b(writer, customScalarAdapters, value.body)
        writer.V0("bodyMd")
        P3.c_2.e.b(writer, customScalarAdapters, value.bodyMd)
        writer.V0("user")
        P3.c_2.a(P3.c_2.b(UserAdapter2, false)).b(writer, customScalarAdapters, value.user)
        writer.V0("votesCount")
        P3.c_2.g.b(writer, customScalarAdapters, value.votesCount)
        writer.V0("votedByUser")
        P3.c_2.h.b(writer, customScalarAdapters, value.votedByUser)
        writer.V0("createdAt")
        P3.c_2.g.b(writer, customScalarAdapters, value.createdAt)
        writer.V0("updatedAt")
        P3.c_2.g.b(writer, customScalarAdapters, value.updatedAt)
        writer.V0("language")
        P3.c_2.e.b(writer, customScalarAdapters, value.language)
    }
}
