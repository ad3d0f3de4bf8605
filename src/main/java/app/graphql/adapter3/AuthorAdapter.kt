package app.graphql.adapter3

import app.posts.GetPostImageQuery.ImageUser
import listreading.ListReading
import listwriting.ListWriting

/**
 * Image author. Unlike UserAdapter3, RESPONSE_NAMES starts with permalink, not id. The branch
 * numbers below follow this list.
 */
internal object AuthorAdapter : P3.a_2<ImageUser> {
    val RESPONSE_NAMES = listOf("permalink", "fullNameOrPermalink", "avatarImgproxyUrl", "id")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): ImageUser {
        var permalink: String? = null
        var fullNameOrPermalink: String? = null
        var avatarImgproxyUrl: List<String?>? = null
        var id: String? = null

        while (true) {
            // None of the four fields uses !!, so missing ones stay null.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> permalink = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> avatarImgproxyUrl = ListReading.readNullableList(P3.c_2.a, reader, customScalarAdapters)
                3 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                else -> return ImageUser(
                    permalink = permalink,
                    fullNameOrPermalink = fullNameOrPermalink,
                    avatarImgproxyUrl = avatarImgproxyUrl,
                    id = id
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: ImageUser
    ) {
        // b writes keys in RESPONSE_NAMES order, with id last.
        writer.V0("permalink")
        P3.c_2.e.b(writer, customScalarAdapters, value.permalink)
        writer.V0("fullNameOrPermalink")
        P3.c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.V0("avatarImgproxyUrl")
        ListWriting.nullableListOf(P3.c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
    }
}
