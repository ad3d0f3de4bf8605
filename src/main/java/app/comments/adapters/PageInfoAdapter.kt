package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.GetProjectCommentsQuery

/**
 * Unlike the comment fields, both page flags are required here, while either cursor may be absent.
 */
object PageInfoAdapter : a_2<GetProjectCommentsQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetProjectCommentsQuery.PageInfo {
        var endCursor: String? = null
        var startCursor: String? = null
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> endCursor = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> startCursor = P3.c_2.e.a(reader, customScalarAdapters)
                // The cast throws ClassCastException if the value read is neither a Boolean nor
                // null.
                2 -> hasPreviousPage = P3.c_2.c.a(reader, customScalarAdapters) as Boolean?
                3 -> hasNextPage = P3.c_2.c.a(reader, customScalarAdapters) as Boolean?
                else -> break
            }
        }
        // `!!` throws NullPointerException when hasPreviousPage or hasNextPage never appeared. A
        // page info without either flag aborts the whole read.
        return GetProjectCommentsQuery.PageInfo(
                endCursor = endCursor,
                startCursor = startCursor,
                hasPreviousPage = hasPreviousPage!!,
                hasNextPage = hasNextPage!!
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2,
            value: GetProjectCommentsQuery.PageInfo) {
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
