package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.GetProjectQuery

object ProjectsDataAdapter : a_2<GetProjectQuery.Data> {
    val RESPONSE_NAMES = listOf("projects")

    /**
     * A missing projects key yields Data with projects set to null.
     */
    override fun a(reader: d_2, customScalarAdapters: y_2): GetProjectQuery.Data {
        var projects: GetProjectQuery.Projects? = null

        // Only index 0 keeps the loop going. A repeated projects key replaces the earlier value.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            projects = P3.c_2.a(P3.c_2.b(ProjectNodesAdapter, false)).a(reader, customScalarAdapters)
        }
        return GetProjectQuery.Data(
                projects = projects
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetProjectQuery.Data) {
        writer.V0("projects")
        P3.c_2.a(P3.c_2.b(ProjectNodesAdapter, false)).b(writer, customScalarAdapters, value.projects)
    }
}
