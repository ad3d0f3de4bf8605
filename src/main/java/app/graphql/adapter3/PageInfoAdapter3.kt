package app.graphql.adapter3

import app.posts.GetPostImageQuery.ImagePageInfo

/**
 * Builds ImagePageInfo with the same four fields. The cursors are optional and both page flags are
 * required.
 */
internal object PageInfoAdapter3 : P3.a_2<ImagePageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): ImagePageInfo {
        var endCursor: String? = null
        var startCursor: String? = null
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null

        while (true) {
            // If the loop ends before both flags arrive, the !! on hasPreviousPage or hasNextPage
            // throws NullPointerException.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> endCursor = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> startCursor = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> hasPreviousPage = P3.c_2.c.a(reader, customScalarAdapters)
                3 -> hasNextPage = P3.c_2.c.a(reader, customScalarAdapters)
                else -> return ImagePageInfo(
                    endCursor = endCursor,
                    startCursor = startCursor,
                    hasPreviousPage = hasPreviousPage!!,
                    hasNextPage = hasNextPage!!
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: ImagePageInfo
    ) {
        writer.V0("endCursor")
        P3.c_2.e.b(writer, customScalarAdapters, value.endCursor)
        writer.V0("startCursor")
        P3.c_2.e.b(writer, customScalarAdapters, value.startCursor)
        writer.V0("hasPreviousPage")
        P3.c_2.c.b(writer, customScalarAdapters, value.hasPreviousPage)
        writer.V0("hasNextPage")
        P3.c_2.c.b(writer, customScalarAdapters, value.hasNextPage)
    }
}
