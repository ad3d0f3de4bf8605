package app.course2

object CommentAdapter : P3.a_2<Review2> {
    val FIELD_NAMES = listOf("body", "createdAt", "voteUp", "user")
    override fun a(
        reader: T3.d_2, customScalarAdapters: P3.y_2
    ): Review2 {
        var _v0: String? = null
        // createdAt is kept as an Int, not as a date type.
        var _v1: Int? = null
        var _v2: Boolean? = null
        var _v3: User2? = null
        loop@ while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> _v0 = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> _v1 = P3.c_2.g.a(reader, customScalarAdapters)
                2 -> _v2 = P3.c_2.h.a(reader, customScalarAdapters)
                // The nested user object is read with UserAdapter, and the nullable cast means a
                // null user stays null.
                3 -> _v3 = P3.c_2.a(
                    P3.c_2.b(UserAdapter, false)
                )
                    .a(reader, customScalarAdapters) as User2?
                else -> break@loop
            }
        }
        return Review2(body = _v0, createdAt = _v1, voteUp = _v2, user = _v3)
    }

    override fun b(
        writer: T3.e_2, customScalarAdapters: P3.y_2, value: Review2
    ) {
        writer.V0("body")
        P3.c_2.e.b(writer, customScalarAdapters, value.body)
        writer.V0("createdAt")
        P3.c_2.g.b(writer, customScalarAdapters, value.createdAt)
        writer.V0("voteUp")
        P3.c_2.h.b(writer, customScalarAdapters, value.voteUp)
        writer.V0("user")
        // UserAdapter must be wrapped exactly as in a() so a written user reads back the same way.
        P3.c_2.a(P3.c_2.b(UserAdapter, false))
            .b(writer, customScalarAdapters, value.user)
    }
}
