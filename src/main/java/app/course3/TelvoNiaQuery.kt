/*
 * Defines a GraphQL query that fetches up to 30 projects of one course, each with its name, cover
 * image URLs, owning user and content items. The text from document() is sent together with the
 * courseId that serializeVariables writes, and adapter() parses the reply into the nested Data,
 * MiveRoProjects, Edge and Node classes. rootField takes its selections from MiveRoQuery, so those
 * must match the fields in document().
 */
package app.course3

import app.graphql.QueryType
import app.graphql.courses.MiveRoQuery
import app.graphql3.LandingProjectsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class TelvoNiaQuery(
    public val courseId: Int,
) : Query<TelvoNiaQuery.Data> {

    /**
     * Operation name, which must equal the name after "query" in document().
     */
    override fun name(): String {
        return "TelvoNia"
    }

    /**
     * Fixed identifier for this operation, returned unchanged on every call.
     */
    override fun id(): String {
        return "de09b6852558ac7fc22190322cf078a1a875ae6ca920345b05d3688de1b65109"
    }

    /**
     * The argument first: 30 caps each reply at 30 edges, and the single $courseId variable is
     * filled in by serializeVariables.
     */
    override fun document(): String {
        return "" +
                "query TelvoNia(\$courseId: Int!) { " +
                "miveRoProjects(" +
                "courseId: \$courseId" +
                ", first: 30" +
                ") { " +
                "edges { " +
                "node { " +
                "id name " +
                "cover { " +
                "imgproxyUrl" +
                " } " +
                "user { " +
                "id permalink avatarImgproxyUrl" +
                " } " +
                "contentItems { " +
                "id itemType url s3ImageMainColor" +
                " } " +
                "} " +
                "} " +
                "} " +
                "}"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = QueryType.type
        ).apply {
            // These selections come from MiveRoQuery and must list the same fields as the
            // document.
            selections(MiveRoQuery.miveRoProjectsSelection)
        }.build()
    }

    /**
     * Parses the reply JSON into Data, with obj wrapping the adapter as an object adapter.
     */
    override fun adapter(): Adapter<Data> {
        return LandingProjectsAdapter.obj(false)
    }

    /**
     * Writes exactly one variable under the key "courseId", which has to match $courseId in
     * document().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        with(writer) {
            name("courseId")
            IntAdapter.toJson(this, customScalarAdapters, value = courseId)
        }
    }

    companion object

    /**
     * Every field from here down is nullable, so callers must check for null at each level,
     * including items inside the lists.
     */
    data class Data(val miveRoProjects: MiveRoProjects?) : Query.Data

    data class MiveRoProjects(val edges: List<Edge>?)

    data class Edge(val node: Node?)

    data class Node(
        val id: String?,
        val name: String?,
        val cover: Cover?,
        val user: User2?,
        val contentItems: List<ContentItem?>?
    )

    data class Cover(val imgproxyUrl: List<String?>?)

    data class User2(
        val id: String?,
        val permalink: String?,
        val avatarImgproxyUrl: List<String?>?
    )

    data class ContentItem(
        val id: String?,
        val itemType: Int?,
        val url: String?,
        val s3ImageMainColor: String?
    )
}
