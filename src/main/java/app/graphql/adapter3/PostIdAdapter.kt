package app.graphql.adapter3

import app.posts.CreatePostMutation.Post2

/**
 * Post2 holds only id. It stays null if branch 0 is never taken before the loop ends.
 */
internal object PostIdAdapter : P3.a_2<Post2> {
    val RESPONSE_NAMES = listOf("id")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): Post2 {
        var id: String? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                else -> return Post2(
                    id = id
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: Post2
    ) {
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
    }
}
