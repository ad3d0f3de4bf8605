package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import post.Post.AvatarRef

/**
 * The avatar URL is a list of strings, read through F4.a_2.e and written through Bd.c_2.d, both
 * built on c_2.a.
 */
object AvatarAdapter : a_2<AvatarRef> {
    @JvmField
    val FIELD_NAMES = listOf("id", "avatarImgproxyUrl")

    override fun a(reader: d_2, customScalarAdapters: y_2): AvatarRef {
        var id: String? = null
        var avatarImgproxyUrl: List<String>? = null

        // Stops at any index outside 0..1. An absent key leaves id or the list null.
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> avatarImgproxyUrl = F4.a_2.e(c_2.a, reader, customScalarAdapters) as List<String>?
                else -> break
            }
        }

        return AvatarRef(id, avatarImgproxyUrl)
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: AvatarRef
    ) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("avatarImgproxyUrl")
        Bd.c_2.d(c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
