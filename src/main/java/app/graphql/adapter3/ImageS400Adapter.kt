package app.graphql.adapter3

import app.posts.GetPostImageQuery.S3Image

/**
 * S3Image holds a single s400x400 string, which stays null when the field is absent.
 */
internal object ImageS400Adapter : P3.a_2<S3Image> {
    val RESPONSE_NAMES = listOf("s400x400")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): S3Image {
        var s400x400: String? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // A later value at index 0 overwrites an earlier one.
                0 -> s400x400 = P3.c_2.e.a(reader, customScalarAdapters)
                else -> return S3Image(
                    s400x400 = s400x400
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: S3Image
    ) {
        writer.V0("s400x400")
        P3.c_2.e.b(writer, customScalarAdapters, value.s400x400)
    }
}
