package app.graphql.adapter3

import app.posts.GetPostImageQuery.ImageUser
import app.posts.GetPostImageQuery.Node
import app.posts.GetPostImageQuery.S3Image

/**
 * One related-image node. All four fields are optional. user and s3Image are nested objects
 * handled by AuthorAdapter and ImageS400Adapter.
 */
internal object PostAdapter4 : P3.a_2<Node> {
    val RESPONSE_NAMES = listOf("id", "htmlContent", "user", "s3Image")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): Node {
        var id: String? = null
        var htmlContent: String? = null
        var user: ImageUser? = null
        var s3Image: S3Image? = null

        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES. Reordering the list without the
            // branches would assign values to the wrong fields.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> htmlContent = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> user = P3.c_2.a(P3.c_2.b(AuthorAdapter, false)).a(reader, customScalarAdapters)
                3 -> s3Image = P3.c_2.a(P3.c_2.b(ImageS400Adapter, false)).a(reader, customScalarAdapters)
                else -> return Node(
                    id = id,
                    htmlContent = htmlContent,
                    user = user,
                    s3Image = s3Image
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: Node
    ) {
        // Write order follows RESPONSE_NAMES, and user and s3Image use the same chains as the
        // reader.
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("htmlContent")
        P3.c_2.e.b(writer, customScalarAdapters, value.htmlContent)
        writer.V0("user")
        P3.c_2.a(P3.c_2.b(AuthorAdapter, false)).b(
            writer,
            customScalarAdapters,
            value.user
        )
        writer.V0("s3Image")
        P3.c_2.a(P3.c_2.b(ImageS400Adapter, false)).b(
            writer,
            customScalarAdapters,
            value.s3Image
        )
    }
}
