package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.GetProjectCommentsQuery

/**
 * This is the user attached to a comment. Every field is optional, so building it never throws on
 * a missing key.
 */
object UserAdapter2: a_2<GetProjectCommentsQuery.User2> {
    val RESPONSE_NAMES =
            listOf("id", "email", "permalink", "avatarUrl", "avatarImgproxyUrl", "fullNameOrPermalink", "proPlus", "isTeacher")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetProjectCommentsQuery.User2 {
        var id: String? = null
        var email: String? = null
        var permalink: String? = null
        // Both avatar fields stay as List<Any>, so callers must cast the elements themselves.
        var avatarUrl: List<Any>? = null
        var avatarImgproxyUrl: List<Any>? = null
        var fullNameOrPermalink: String? = null
        var proPlus: Boolean? = null
        var isTeacher: Boolean? = null

        // Indexes 0 to 7 follow RESPONSE_NAMES positions, and any other index ends the loop.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> email = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> permalink = P3.c_2.e.a(reader, customScalarAdapters)
                // The element type is not checked by this cast, so a wrong element only surfaces
                // where a caller reads it.
                3 -> avatarUrl = F4.a_2.e(P3.c_2.a, reader, customScalarAdapters) as List<Any>?
                4 -> avatarImgproxyUrl = F4.a_2.e(P3.c_2.a, reader, customScalarAdapters) as List<Any>?
                5 -> fullNameOrPermalink = P3.c_2.e.a(reader, customScalarAdapters)
                6 -> proPlus = P3.c_2.h.a(reader, customScalarAdapters)
                7 -> isTeacher = P3.c_2.h.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProjectCommentsQuery.User2(
                id = id,
                email = email,
                permalink = permalink,
                avatarUrl = avatarUrl,
                avatarImgproxyUrl = avatarImgproxyUrl,
                fullNameOrPermalink = fullNameOrPermalink,
                proPlus = proPlus,
                isTeacher = isTeacher
        )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, using the same avatar list form that the reader
     * expects.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetProjectCommentsQuery.User2) {
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("email")
        P3.c_2.e.b(writer, customScalarAdapters, value.email)
        writer.V0("permalink")
        P3.c_2.e.b(writer, customScalarAdapters, value.permalink)
        writer.V0("avatarUrl")
        Bd.c_2.d(P3.c_2.a).b(writer, customScalarAdapters, value.avatarUrl)
        writer.V0("avatarImgproxyUrl")
        Bd.c_2.d(P3.c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.V0("fullNameOrPermalink")
        P3.c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.V0("proPlus")
        P3.c_2.h.b(writer, customScalarAdapters, value.proPlus)
        writer.V0("isTeacher")
        P3.c_2.h.b(writer, customScalarAdapters, value.isTeacher)
    }
}
