package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Converts a comment object to and from LatestComment. Every field is nullable, so a key missing
 * from the input leaves its field null.
 */
object CommentAdapter : a_2<LatestComment> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "body", "bodyMd", "language", "votedByUser", "createdAt", "user")

    override fun a(reader: d_2, customScalarAdapters: y_2): LatestComment {
        var id: String? = null
        var body: String? = null
        var bodyMd: String? = null
        var language: String? = null
        var votedByUser: Boolean? = null
        var createdAt: Int? = null
        var user: TeacherUser? = null


        while (true) {
            // Each index is a position in fieldNames, and any other result ends the object. If a
            // key repeats, the later value overwrites the earlier one.
            when (reader.I0(fieldNames)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> body = c_2.e.a(reader, customScalarAdapters)
                2 -> bodyMd = c_2.e.a(reader, customScalarAdapters)
                3 -> language = c_2.e.a(reader, customScalarAdapters)
                4 -> votedByUser = c_2.h.a(reader, customScalarAdapters)
                5 -> createdAt = c_2.g.a(reader, customScalarAdapters)
                // The nested user object is read by UserAdapter into a TeacherUser.
                6 -> user = c_2.a(c_2.b(UserAdapter, false)).a(reader, customScalarAdapters)
                else -> {
                    return LatestComment(id, body, bodyMd, language, votedByUser, createdAt, user)
                }
            }
        }


    }

    /**
     * Always writes all seven keys in fieldNames order, under the same names the reader matches.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: LatestComment) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("body")
        c_2.e.b(writer, customScalarAdapters, value.body)
        writer.V0("bodyMd")
        c_2.e.b(writer, customScalarAdapters, value.bodyMd)
        writer.V0("language")
        c_2.e.b(writer, customScalarAdapters, value.language)
        writer.V0("votedByUser")
        c_2.h.b(writer, customScalarAdapters, value.votedByUser)
        writer.V0("createdAt")
        c_2.g.b(writer, customScalarAdapters, value.createdAt)
        writer.V0("user")
        c_2.a(c_2.b(UserAdapter, false)).b(writer, customScalarAdapters, value.user)
    }

}
