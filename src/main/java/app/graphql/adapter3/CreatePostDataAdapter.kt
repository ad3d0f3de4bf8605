package app.graphql.adapter3

import app.posts.CreatePostMutation.CreatePost
import app.posts.CreatePostMutation.Data

/**
 * Top-level data of the create-post mutation. createPost stays null when it is absent from the
 * input.
 */
internal object CreatePostDataAdapter : P3.a_2<Data> {
    val RESPONSE_NAMES = listOf("createPost")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): Data {
        var createPost: CreatePost? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Uses PostPayloadAdapter in the same chain as b, so nested reading and writing
                // stay matched.
                0 -> createPost =
                    P3.c_2.a(P3.c_2.b(PostPayloadAdapter, false)).a(reader, customScalarAdapters)
                else -> return Data(
                    createPost = createPost
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: Data
    ) {
        writer.V0("createPost")
        P3.c_2.a(P3.c_2.b(PostPayloadAdapter, false)).b(
            writer,
            customScalarAdapters,
            value.createPost
        )
    }
}
