package app.comments.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.UserProjectsQuery

/**
 * Adapter for the projects connection. Reading requires pageInfo, while edges may be absent, and
 * items inside edges may be null.
 */
object PaginatedCoursesAdapter : a_2<UserProjectsQuery.Projects> {

    /**
     * The reader returns positions in this list, so 0 means pageInfo and 1 means edges.
     */
    val FIELD_NAMES = listOf("pageInfo", "edges")

    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): UserProjectsQuery.Projects {
        var pageInfo: UserProjectsQuery.PageInfo? = null
        var edges: List<UserProjectsQuery.Edge?>? = null

        // Any result other than 0 or 1 ends the loop, so fields are read in whatever order they
        // arrive.
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> pageInfo =
                    c_2.b(CursorPageInfoAdapter, false)
                        .a(reader, customScalarAdapters)
                1 -> edges = K.g_2.d(
                    c_2.a(
                        c_2.b(
                            ProjectEdgeAdapter,
                            false
                        )
                    ), reader, customScalarAdapters
                )
                else -> break
            }
        }

        // If pageInfo never arrived, the !! throws NullPointerException. A missing edges field
        // stays null.
        return UserProjectsQuery.Projects(pageInfo!!, edges)
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: UserProjectsQuery.Projects
    ) {
        writer.V0("pageInfo")
        c_2.b(CursorPageInfoAdapter, false)
            .b(writer, customScalarAdapters, value.pageInfo)
        writer.V0("edges")
        Gh.b_2.e(
            c_2.a(
                c_2.b(
                    ProjectEdgeAdapter,
                    false
                )
            )
        ).b(writer, customScalarAdapters, value.edges)
    }
}
