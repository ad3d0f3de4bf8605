package app.graphql.adapter3

import app.posts.CommentsQuery.User2
import listreading.ListReading
import listwriting.ListWriting

/**
 * No field is read with !!, so every User2 field is optional, and any field absent from the input
 * stays null.
 */
internal object UserAdapter3 : P3.a_2<User2> {
    val RESPONSE_NAMES = listOf("id", "fullNameOrPermalink", "permalink", "avatarImgproxyUrl", "proPlus", "isTeacher")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): User2 {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null
        var avatarImgproxyUrl: List<String?>? = null
        var proPlus: Boolean? = null
        var isTeacher: Boolean? = null

        while (true) {
            // Branch numbers follow the order of RESPONSE_NAMES. Adding a field needs a name, a
            // variable, a branch here and a write in b.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> permalink = P3.c_2.e.a(reader, customScalarAdapters)
                3 -> avatarImgproxyUrl = ListReading.readNullableList(P3.c_2.a, reader, customScalarAdapters)
                // proPlus and isTeacher go through h, not the e used for strings, and are passed
                // to User2 unchanged.
                4 -> proPlus = P3.c_2.h.a(reader, customScalarAdapters)
                5 -> isTeacher = P3.c_2.h.a(reader, customScalarAdapters)
                else -> return User2(
                    id = id,
                    fullNameOrPermalink = fullNameOrPermalink,
                    permalink = permalink,
                    avatarImgproxyUrl = avatarImgproxyUrl,
                    proPlus = proPlus,
                    isTeacher = isTeacher
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: User2
    ) {
        // Keys are written in RESPONSE_NAMES order, one per property.
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("fullNameOrPermalink")
        P3.c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.V0("permalink")
        P3.c_2.e.b(writer, customScalarAdapters, value.permalink)
        writer.V0("avatarImgproxyUrl")
        ListWriting.nullableListOf(P3.c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.V0("proPlus")
        P3.c_2.h.b(writer, customScalarAdapters, value.proPlus)
        writer.V0("isTeacher")
        P3.c_2.h.b(writer, customScalarAdapters, value.isTeacher)
    }
}
