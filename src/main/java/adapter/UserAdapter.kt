package adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.course.item.SharedHelpers
import app.links.GetPostLinkInfoQuery.User
import lists.ListAdapters

internal object UserAdapter : a_2<User> {
    /**
     * The positions here select the branches in a(), so reorder both together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "fullNameOrPermalink", "isTeacher", "permalink", "proPlus", "avatarImgproxyUrl")

    override fun a(reader: d_2, customScalarAdapters: y_2): User {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var isTeacher: Boolean? = null
        var permalink: String? = null
        var proPlus: Boolean? = null
        // Both the list and its entries may be null.
        var avatarImgproxyUrl: List<String?>? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = c_2.e.a(reader, customScalarAdapters)
                2 -> isTeacher = c_2.h.a(reader, customScalarAdapters)
                3 -> permalink = c_2.e.a(reader, customScalarAdapters)
                4 -> proPlus = c_2.h.a(reader, customScalarAdapters)
                5 -> avatarImgproxyUrl = ListAdapters.readList(c_2.a, reader, customScalarAdapters)
                else -> return User(
                    id = id,
                    fullNameOrPermalink = fullNameOrPermalink,
                    isTeacher = isTeacher,
                    permalink = permalink,
                    proPlus = proPlus,
                    avatarImgproxyUrl = avatarImgproxyUrl
                )
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: User) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("fullNameOrPermalink")
        c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.V0("isTeacher")
        c_2.h.b(writer, customScalarAdapters, value.isTeacher)
        writer.V0("permalink")
        c_2.e.b(writer, customScalarAdapters, value.permalink)
        writer.V0("proPlus")
        c_2.h.b(writer, customScalarAdapters, value.proPlus)
        writer.V0("avatarImgproxyUrl")
        // The list is written with a different helper than the one that reads it in a().
        SharedHelpers.listAdapter(c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
