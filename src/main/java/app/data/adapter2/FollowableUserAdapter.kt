package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Reads and writes User2, which ProjectAdapter2 uses for the project's user field.
 */
object FollowableUserAdapter : a_2<User2> {
    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "email", "permalink", "avatarUrl", "avatarImgproxyUrl", "fullNameOrPermalink", "isFollowing")

    override fun a(reader: d_2, customScalarAdapters: y_2): User2 {
        var id: String? = null
        var email: String? = null
        var permalink: String? = null
        var avatarUrl: List<String>? = null
        var avatarImgproxyUrl: List<String>? = null
        var fullNameOrPermalink: String? = null
        var isFollowing: Boolean? = null


        while (true) {
            // Indices 0 to 6 match fieldNames, and anything else ends the object. A key missing
            // from the input leaves its field null.
            when (reader.I0(fieldNames)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> email = c_2.e.a(reader, customScalarAdapters)
                2 -> permalink = c_2.e.a(reader, customScalarAdapters)
                3 -> avatarUrl = F4.a_2.e(c_2.a, reader, customScalarAdapters)
                4 -> avatarImgproxyUrl = F4.a_2.e(c_2.a, reader, customScalarAdapters)
                5 -> fullNameOrPermalink = c_2.e.a(reader, customScalarAdapters)
                6 -> isFollowing = c_2.h.a(reader, customScalarAdapters)
                else -> {
                    // Arguments are positional and must follow the User2 constructor order.
                    return User2(id, email, permalink, avatarUrl, avatarImgproxyUrl, fullNameOrPermalink, isFollowing)
                }
            }
        }


    }

    /**
     * Uses the same key order as the reader. Avatar lists are written with the same list call as
     * in UserAdapter.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: User2) {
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
        writer.V0("isFollowing")
        c_2.h.b(writer, customScalarAdapters, value.isFollowing)
    }

}
