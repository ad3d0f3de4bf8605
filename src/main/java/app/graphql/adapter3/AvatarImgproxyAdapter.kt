package app.graphql.adapter3

import app.posts.CommentsQuery.User1
import listreading.ListReading
import listwriting.ListWriting

/**
 * User1 holds only the avatar URL list. If the field is absent, the list stays null rather than
 * empty.
 */
internal object AvatarImgproxyAdapter : P3.a_2<User1> {
    val RESPONSE_NAMES = listOf("avatarImgproxyUrl")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): User1 {
        var avatarImgproxyUrl: List<String?>? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Entries may be null, and the list type is List<String?> both here and in b.
                0 -> avatarImgproxyUrl =
                    ListReading.readNullableList(P3.c_2.a, reader, customScalarAdapters)
                else -> return User1(
                    avatarImgproxyUrl = avatarImgproxyUrl,
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: User1
    ) {
        writer.V0("avatarImgproxyUrl")
        ListWriting.nullableListOf(P3.c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
