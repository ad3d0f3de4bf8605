/*
 * Describes one page of a project's comments as an Apollo query. The constructor values are
 * written out as the variables projectId, first and after. The document selects the page info and
 * each comment edge with its author. ProjectCommentsAdapter reads the response into Data.
 * rootField pairs the "data" root with the query type and the selections in ProjectCommentsQuery,
 * so the document, those selections and the nested data classes all describe the same response
 * shape.
 */
package app.comment

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import app.comments.adapters.ProjectCommentsAdapter
import app.graphql.QueryType
import app.queries.ProjectCommentsQuery

/**
 * The document declares $after as String!, and the property is non-null, so every request must
 * carry a cursor value. Equality and hashing of the query cover all three values.
 */
data class GetProjectCommentsQuery(val projectId: Int, val first: Int, val after: String) : Query<GetProjectCommentsQuery.Data> {

    companion object

    /**
     * Mirrors the nullable projectComments field, so a response without that connection gives
     * Data(null).
     */
    data class Data(val projectComments: ProjectComments?) : Query.Data

    /**
     * Under the usual connection convention, a page's endCursor is what goes into after for the
     * following page, while hasNextPage is true.
     */
    data class PageInfo(val endCursor: String?,
                             val startCursor: String?,
                             val hasPreviousPage: Boolean,
                             val hasNextPage: Boolean)

    data class User2(val id: String?,
                  val email: String?,
                  val permalink: String?,
                  val avatarUrl: List<String>?,
                  val avatarImgproxyUrl: List<String>?,
                  val fullNameOrPermalink: String?,
                  val proPlus: Boolean?,
                  val isTeacher: Boolean?)

    /**
     * Every field is nullable, and createdAt and updatedAt are read as Int rather than as date
     * strings.
     */
    data class Node(val id: String?,
                    val body: String?,
                    val bodyMd: String?,
                    val user: User2?,
                    val votesCount: Int?,
                    val votedByUser: Boolean?,
                    val createdAt: Int?,
                    val updatedAt: Int?,
                    val language: String?)

    data class Edge(val node: Node?)

    data class ProjectComments(val pageInfo: PageInfo,
                               val edges: List<Edge>?) {
        companion object {
            /**
             * A page as its adapter reads it: the adapter declares its list as nodes, but its item
             * adapter reads edges, so only the edges in it are kept.
             */
            operator fun invoke(pageInfo: PageInfo, edges: List<Node?>?) =
                ProjectComments(pageInfo, (edges as List<Any?>?)?.filterIsInstance<Edge>())
        }
    }


    // Operation id
    override fun id(): String = "daa96d54ee0c71d2c1f46473280a5b3fb42c5d7aec3a4ab1e0488c3445b96fa6"

    // Operation document
    override fun document(): String {
        return "query GetProjectComments(\$projectId: Int!, \$first: Int!, \$after: String!) { projectComments(projectId: \$projectId, first: \$first, after: \$after) { pageInfo { endCursor startCursor hasPreviousPage hasNextPage } edges { node { id body bodyMd user { id email permalink avatarUrl avatarImgproxyUrl fullNameOrPermalink proPlus isTeacher } votesCount votedByUser createdAt updatedAt language } } } }"
    }

    override fun name(): String {
        return "GetProjectComments"

    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        val type = QueryType.Companion.type
        return CompiledField.Builder("data", type)
                .selections(ProjectCommentsQuery.query)
                .build()
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data> {
        // obj(false) wraps the adapter as an object adapter that reads fields without buffering
        // them first.
        return ProjectCommentsAdapter.obj(false)
    }

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Each variable is written under the name the document declares, and always, since none of
        // them is wrapped in Optional.
        writer.name("projectId")
        IntAdapter.toJson(writer, customScalarAdapters, projectId)
        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, first)
        writer.name("after")
        StringAdapter.toJson(writer, customScalarAdapters, after)
    }
}
