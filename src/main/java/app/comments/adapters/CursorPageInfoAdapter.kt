package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.UserProjectsQuery

/**
 * Unlike PageInfoAdapter, this page info has no startCursor or hasPreviousPage. Only hasNextPage
 * is required.
 */
object CursorPageInfoAdapter : a_2<UserProjectsQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun a(reader: d_2, customScalarAdapters: y_2): UserProjectsQuery.PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> endCursor = P3.c_2.e.a(reader, customScalarAdapters)

                // The cast throws ClassCastException if the value is neither a Boolean nor null.
                1 -> hasNextPage = P3.c_2.c.a(reader, customScalarAdapters) as Boolean?

                else -> break
            }
        }
        // `!!` throws NullPointerException when hasNextPage never appeared, while endCursor may
        // stay null.
        return UserProjectsQuery.PageInfo(
                endCursor = endCursor,
                hasNextPage = hasNextPage!!
        )    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: UserProjectsQuery.PageInfo) {
        writer.V0("endCursor")
        P3.c_2.e.b(writer, customScalarAdapters, value.endCursor)

        writer.V0("hasNextPage")
        P3.c_2.c.b(writer, customScalarAdapters, value.hasNextPage)
    }
}
