package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import post.Post.UserInfo

/**
 * Uses the same id, fullNameOrPermalink and permalink keys as NamedLinkAdapter, plus two booleans
 * and an avatar URL list.
 */
object UserAdapter : a_2<UserInfo> {
    @JvmField
    val FIELD_NAMES = listOf(
        "id",
        "fullNameOrPermalink",
        "permalink",
        "isTeacher",
        "proPlus",
        "avatarImgproxyUrl"
    )

    override fun a(reader: d_2, customScalarAdapters: y_2): UserInfo {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null
        var isTeacher: Boolean? = null
        var proPlus: Boolean? = null
        var avatarImgproxyUrl: List<String>? = null

        // An index i from I0 selects FIELD_NAMES[i]. Absent keys leave their property null, and
        // any index outside 0..5 ends the loop.
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = c_2.e.a(reader, customScalarAdapters)
                2 -> permalink = c_2.e.a(reader, customScalarAdapters)
                3 -> isTeacher = c_2.h.a(reader, customScalarAdapters)
                4 -> proPlus = c_2.h.a(reader, customScalarAdapters)
                5 -> avatarImgproxyUrl = F4.a_2.e(c_2.a, reader, customScalarAdapters) as List<String>?
                else -> break
            }
        }

        // Arguments follow FIELD_NAMES order.
        return UserInfo(id, fullNameOrPermalink, permalink, isTeacher, proPlus, avatarImgproxyUrl)
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: UserInfo
    ) {
        // Writes all six keys in FIELD_NAMES order, and each scalar property goes through the same
        // adapter that a reads it with.
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("fullNameOrPermalink")
        c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.V0("permalink")
        c_2.e.b(writer, customScalarAdapters, value.permalink)
        writer.V0("isTeacher")
        c_2.h.b(writer, customScalarAdapters, value.isTeacher)
        writer.V0("proPlus")
        c_2.h.b(writer, customScalarAdapters, value.proPlus)
        writer.V0("avatarImgproxyUrl")
        Bd.c_2.d(c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
