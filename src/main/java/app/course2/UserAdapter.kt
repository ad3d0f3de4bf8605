package app.course2

import app.lists.ListReaders
import app.wrappers.ListWriters

object UserAdapter : P3.a_2<User2> {
    val FIELD_NAMES = listOf("fullNameOrPermalink", "avatarImgproxyUrl", "id")

    override fun a(
        reader: T3.d_2, customScalarAdapters: P3.y_2
    ): User2 {
        var _v0: String? = null
        var _v1: List<String>? = null
        var _v2: String? = null
        loop@while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> _v0 = P3.c_2.e.a(reader, customScalarAdapters)
                // avatarImgproxyUrl is a list of strings, not a single URL, and a null list stays
                // null.
                1 -> _v1 = ListReaders.readList(
                    P3.c_2.a, reader, customScalarAdapters
                ) as List<String>?
                2 -> _v2 = P3.c_2.e.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return User2(fullNameOrPermalink = _v0, avatarImgproxyUrl = _v1, id = _v2)
    }

    override fun b(
        writer: T3.e_2, customScalarAdapters: P3.y_2, value: User2
    ) {
        writer.V0("fullNameOrPermalink")
        val e1: P3.J_2<String> = P3.c_2.e
        e1.b(
            writer, customScalarAdapters, value.fullNameOrPermalink
        )
        writer.V0("avatarImgproxyUrl")
        // This writes with ListWriters.wrapFlow while a() reads with ListReaders.readList, so
        // change both together to keep the value round-tripping.
        ListWriters.wrapFlow(
            P3.c_2.a
        ).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.V0("id")
        e1.b(writer, customScalarAdapters, value.id)
    }

}
