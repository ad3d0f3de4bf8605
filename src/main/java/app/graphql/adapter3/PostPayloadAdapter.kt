package app.graphql.adapter3

import app.posts.CreatePostMutation.CreatePost
import app.posts.CreatePostMutation.Post2
import listreading.ListReading
import listwriting.ListWriting

/**
 * Payload of createPost. post and errors are both optional, so a result carrying neither still
 * builds.
 */
internal object PostPayloadAdapter : P3.a_2<CreatePost> {
    val RESPONSE_NAMES = listOf("post", "errors")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): CreatePost {
        var post: Post2? = null
        var errors: List<String?>? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Same adapter chain as in b. Change both together so a written value reads back
                // the same way.
                0 -> post = P3.c_2.a(P3.c_2.b(PostIdAdapter, false)).a(reader, customScalarAdapters)
                1 -> errors = ListReading.readNullableList(P3.c_2.a, reader, customScalarAdapters)
                else -> return CreatePost(
                    post = post,
                    errors = errors
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: CreatePost
    ) {
        writer.V0("post")
        P3.c_2.a(P3.c_2.b(PostIdAdapter, false)).b(
            writer,
            customScalarAdapters,
            value.post
        )
        writer.V0("errors")
        // errors is typed List<String?>, so single entries may be null.
        ListWriting.nullableListOf(P3.c_2.a).b(writer, customScalarAdapters, value.errors)
    }
}
