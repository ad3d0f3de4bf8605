package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.UserProjectsQuery

object ProjectsEdgesDataAdapter : a_2<UserProjectsQuery.Data> {
    val RESPONSE_NAMES = listOf("projects")

    override fun a(reader: d_2, customScalarAdapters: y_2): UserProjectsQuery.Data {
        var projects: UserProjectsQuery.Projects? = null

        // The loop continues only while the reader returns index 0. A missing projects key leaves
        // projects null.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            // The writer below uses the same wrapping of PaginatedCoursesAdapter, so written data
            // keeps the shape it is read with.
            projects = P3.c_2.a(P3.c_2.b(PaginatedCoursesAdapter, false)).a(reader, customScalarAdapters)
        }
        return UserProjectsQuery.Data(
                projects = projects
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: UserProjectsQuery.Data) {
        writer.V0("projects")
        P3.c_2.a(P3.c_2.b(PaginatedCoursesAdapter, false)).b(writer, customScalarAdapters, value.projects)
    }
}
