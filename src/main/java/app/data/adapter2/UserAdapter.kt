package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Reads and writes TeacherUser. Its first six keys match FollowableUserAdapter, which ends with
 * isFollowing instead of isTeacher and proPlus.
 */
object UserAdapter : a_2<TeacherUser> {
    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "email", "permalink", "avatarUrl", "avatarImgproxyUrl", "fullNameOrPermalink", "isTeacher", "proPlus")

    override fun a(reader: d_2, customScalarAdapters: y_2): TeacherUser {
        var id: String? = null
        var email: String? = null
        var permalink: String? = null
        var avatarUrl: List<String>? = null
        var avatarImgproxyUrl: List<String>? = null
        var fullNameOrPermalink: String? = null
        var isTeacher: Boolean? = null
        var proPlus: Boolean? = null


        while (true) {
            when (reader.I0(fieldNames)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> email = c_2.e.a(reader, customScalarAdapters)
                2 -> permalink = c_2.e.a(reader, customScalarAdapters)
                // Both avatar keys hold lists of strings, not a single string.
                3 -> avatarUrl = F4.a_2.e(c_2.a, reader, customScalarAdapters)
                4 -> avatarImgproxyUrl = F4.a_2.e(c_2.a, reader, customScalarAdapters)
                5 -> fullNameOrPermalink = c_2.e.a(reader, customScalarAdapters)
                6 -> isTeacher = c_2.h.a(reader, customScalarAdapters)
                7 -> proPlus = c_2.h.a(reader, customScalarAdapters)
                else -> {
                    // Arguments are positional, so keep them in TeacherUser constructor order.
                    return TeacherUser(id, email, permalink, avatarUrl, avatarImgproxyUrl, fullNameOrPermalink, isTeacher, proPlus)
                }
            }
        }


    }

    /**
     * Writes all eight keys in fieldNames order. Keeping the writer's names identical to the
     * reader's lets written output be parsed again.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: TeacherUser) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("email")
        c_2.e.b(writer, customScalarAdapters, value.email)
        writer.V0("permalink")
        c_2.e.b(writer, customScalarAdapters, value.permalink)
        writer.V0("avatarUrl")
        Bd.c_2.d(c_2.a).b(writer, customScalarAdapters, value.avatarUrl)
        writer.V0("avatarImgproxyUrl")
        Bd.c_2.d(c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.V0("fullNameOrPermalink")
        c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.V0("isTeacher")
        c_2.h.b(writer, customScalarAdapters, value.isTeacher)

        writer.V0("proPlus")
        c_2.h.b(writer, customScalarAdapters, value.proPlus)
    }

}
