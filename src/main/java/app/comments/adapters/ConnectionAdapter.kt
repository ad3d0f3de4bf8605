package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.GetProjectCommentsQuery

object ConnectionAdapter: a_2<GetProjectCommentsQuery.ProjectComments> {
    val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetProjectCommentsQuery.ProjectComments {
        var pageInfo: GetProjectCommentsQuery.PageInfo? = null
        var edges: List<GetProjectCommentsQuery.Node?>? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> pageInfo = P3.c_2.b(PageInfoAdapter, false).a(reader, customScalarAdapters)
                // The cast to List<Node?> is unchecked for elements, so a mismatched element fails
                // only where it is used. Null entries are allowed.
                1 -> edges =
                        K.g_2.d(P3.c_2.a(P3.c_2.b(ProjectCommentNodeAdapter, false)), reader, customScalarAdapters) as List<GetProjectCommentsQuery.Node?>?
                else -> break
            }
        }
        // pageInfo is required, and `!!` throws if its key never appeared. A missing edges key
        // only leaves edges null.
        return GetProjectCommentsQuery.ProjectComments(
                pageInfo = pageInfo!!,
                edges = edges
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2,
            value: GetProjectCommentsQuery.ProjectComments) {
        writer.V0("pageInfo")
        P3.c_2.b(PageInfoAdapter, false).b(writer, customScalarAdapters, value.pageInfo)
        writer.V0("edges")
        Gh.b_2.e(P3.c_2.a(P3.c_2.b(ProjectCommentNodeAdapter, false))).b(writer, customScalarAdapters, value.edges)

    }
}
