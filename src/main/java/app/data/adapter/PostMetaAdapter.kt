package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import post.Post.NamedLink
import post.Post.PostMeta

/**
 * The index that I0 returns points into FIELD_NAMES, so the order of this list fixes which when
 * branch fills which property.
 */
object PostMetaAdapter : a_2<PostMeta> {
    @JvmField
    val FIELD_NAMES = listOf("id", "user", "createdAt")

    override fun a(reader: d_2, customScalarAdapters: y_2): PostMeta {
        var id: String? = null
        var user: NamedLink? = null
        var createdAt: Int? = null

        // Keys can arrive in any order. The loop stops at the first index outside 0..2, and any
        // key that never appears leaves its property null.
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> user = c_2.a(c_2.b(NamedLinkAdapter, false)).a(
                    reader,
                    customScalarAdapters
                )
                2 -> createdAt = c_2.g.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return PostMeta(id, user, createdAt)
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: PostMeta
    ) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("user")
        c_2.a(c_2.b(NamedLinkAdapter, false)).b(
            writer,
            customScalarAdapters,
            value.user
        )
        writer.V0("createdAt")
        c_2.g.b(writer, customScalarAdapters, value.createdAt)
    }
}
