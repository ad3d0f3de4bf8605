package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import post.Post.AvatarRef
import post.Post.IdUserRef

/**
 * Pairs an id with a nested user object; both reading and writing the nested object go through
 * AvatarAdapter.
 */
object IdUserAdapter : a_2<IdUserRef> {
    @JvmField
    val FIELD_NAMES = listOf("id", "user")

    override fun a(reader: d_2, customScalarAdapters: y_2): IdUserRef {
        var id: String? = null
        var user: AvatarRef? = null

        // Runs until I0 returns an index with no branch, and fields never seen stay null in the
        // IdUserRef.
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> user = c_2.a(c_2.b(AvatarAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return IdUserRef(id, user)
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: IdUserRef
    ) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("user")
        c_2.a(c_2.b(AvatarAdapter, false)).b(writer, customScalarAdapters, value.user)
    }
}
