package app.data.adapter

import adapters.ListAdapters
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.course.item.SharedHelpers

object UserAvatarAdapter : a_2<TopicBasicData.UserAvatar> {
    private val RESPONSE_NAMES = listOf("id", "avatarImgproxyUrl")

    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): TopicBasicData.UserAvatar {
        var id: String? = null
        var avatarImgproxyUrl: List<String?>? = null
        while (true) {
            // Branch numbers follow RESPONSE_NAMES order. Any other result returns the avatar,
            // leaving unseen fields null.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> avatarImgproxyUrl =
                    ListAdapters.readList(c_2.a, reader, customScalarAdapters)
                else -> return TopicBasicData.UserAvatar(id, avatarImgproxyUrl)
            }
        }
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: TopicBasicData.UserAvatar
    ) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("avatarImgproxyUrl")
        // Wrapped around the same element adapter, c_2.a, that readList uses when reading this
        // field.
        SharedHelpers.wrapFlow(c_2.a)
            .b(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
