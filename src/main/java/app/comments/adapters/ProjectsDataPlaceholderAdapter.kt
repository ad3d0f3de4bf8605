package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.GetProjectQuery

/**
 * Both directions throw IllegalStateException, so data must never be passed to this adapter for
 * reading or writing.
 */
object ProjectsDataPlaceholderAdapter: a_2<GetProjectQuery> {
    override fun a(reader: d_2, customScalarAdapters: y_2): GetProjectQuery {
        error("Not implemented")
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetProjectQuery) {
        error("Not implemented")
    }
}
