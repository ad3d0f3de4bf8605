package app.comment

import P3.K_2
import P3.P_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.comments.adapters.ProjectCommentsAdapter
import app.graphql.QueryType
import app.queries.ProjectCommentsQuery

/**
 * All three arguments map to non-null variables ($projectId: Int!, $first: Int!, $after: String!),
 * so after must hold a value even when there is no earlier page.
 */
data class GetProjectCommentsQuery(val projectId: Int, val first: Int, val after: String) : P_2<GetProjectCommentsQuery.Data> {

    companion object

    data class Data(val projectComments: ProjectComments?) : P_2.a_2

    /**
     * endCursor is nullable but the after argument is not, so a null endCursor cannot be passed
     * back as after unchanged.
     */
    data class PageInfo(val endCursor: String?,
                             val startCursor: String?,
                             val hasPreviousPage: Boolean,
                             val hasNextPage: Boolean)

    data class User(val id: String?,
                  val email: String?,
                  val permalink: String?,
                  val avatarUrl: List<String>?,
                  val avatarImgproxyUrl: List<String>?,
                  val fullNameOrPermalink: String?,
                  val proPlus: Boolean?,
                  val isTeacher: Boolean?)

    data class Node(val id: String?,
                    val body: String?,
                    val bodyMd: String?,
                    val user: User?,
                    val votesCount: Int?,
                    val votedByUser: Boolean?,
                    val createdAt: Int?,
                    val updatedAt: Int?,
                    val language: String?)

    data class Edge(val node: Node?)

    /**
     * pageInfo is non-null, but edges and each edge's node may be null.
     */
    data class ProjectComments(val pageInfo: PageInfo,
                               val edges: List<Edge>?)


    // Operation id
    override fun c(): String = "daa96d54ee0c71d2c1f46473280a5b3fb42c5d7aec3a4ab1e0488c3445b96fa6"

    // Operation document
    override fun d(): String {
        return "query GetProjectComments(\$projectId: Int!, \$first: Int!, \$after: String!) { projectComments(projectId: \$projectId, first: \$first, after: \$after) { pageInfo { endCursor startCursor hasPreviousPage hasNextPage } edges { node { id body bodyMd user { id email permalink avatarUrl avatarImgproxyUrl fullNameOrPermalink proPlus isTeacher } votesCount votedByUser createdAt updatedAt language } } } }"
    }

    override fun name(): String {
        return "GetProjectComments"

    }

    // Root "data" field with its selections
    override fun a(): p_2 {
        val type = QueryType.Companion.type
        return p_2.a_2("data", type)
                .b(ProjectCommentsQuery.query)
                .a()
    }

    // Adapter for the response data
    override fun b(): K_2<Data> {
        return P3.c_2.b(ProjectCommentsAdapter, false)
    }

    // Writes the query variables
    override fun e(writer: e_2, customScalarAdapters: y_2) {
        // The names written must match the $-variables in d(). projectId and first are Int and
        // share one writer; after is a String and uses another.
        writer.V0("projectId")
        P3.c_2.b.b(writer, customScalarAdapters, projectId)
        writer.V0("first")
        P3.c_2.b.b(writer, customScalarAdapters, first)
        writer.V0("after")
        P3.c_2.a.b(writer, customScalarAdapters, after)
    }
}
