package app.graphql.adapter3

import app.posts.CommentsQuery

object CommentsAdapter : P3.a_2<CommentsQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "comments"
    )

    /**
     * Reads the top-level comments field through the same wrapped ConnectionAdapter used in b. If
     * the key never appears, Data holds null comments.
     */
    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): CommentsQuery.Data {
        var comments: CommentsQuery.Comments? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> comments = P3.c_2.a(P3.c_2.b(ConnectionAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return CommentsQuery.Data(
            comments = comments
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: CommentsQuery.Data) {
        writer.V0("comments")
        P3.c_2.a(P3.c_2.b(ConnectionAdapter, false)).b(writer, customScalarAdapters, value.comments)
    }
}
