/*
 * Fetches projects for a list of ids as an Apollo query and reads them through the projectContent
 * fragment. The width and countryCode values are passed into that fragment: width sizes each
 * content item's embedThumbnailUrlHq, and countryCode picks the realTier and baseTier prices, both
 * requested for os "android". ProjectsDataAdapter reads the response into Data, whose nodes pair
 * __typename with a ProjectContent. rootField supplies the selections held in ProjectsQuery for
 * the "data" root.
 */
package app.comment

import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.comments.adapters.ProjectsDataAdapter
import app.data.adapter2.ProjectContent
import app.graphql.QueryType
import app.queries.ProjectsQuery

/**
 * With the default, id is not an Optional.Present, so serializeVariables leaves the variable out. The document allows that
 * because $id, declared as [Int!], has no trailing !.
 */
data class GetProjectQuery(val id: Optional<List<Int>> = Optional.Absent,
                      val width: Int,
                      val countryCode: String) : Query<GetProjectQuery.Data> {

    companion object {}

    // Operation id
    override fun id(): String = "431abc37420ce2f6ae944e2d40a00e4a0cf645ae614d2d14329942973677e9cd"

    // Operation document
    override fun document(): String {
        // The projects field is aliased to its own name, and the fragment reads each Project's
        // content items, latest comments, course and pricing tiers in one request.
        return "query GetProject(\$id: [Int!], \$width: Int!, \$countryCode: String!) { projects: projects(ids: \$id) { nodes { __typename ...projectContent } } }  fragment projectContent on Project { id name course { id title mainCategory { id } areas { id } cover { imgproxyUrl } coverColor isTopSales purchasesCount realTier(countryCode: \$countryCode, os: \"android\") { tierStem tierName countryCode currencyCode retailPrice } baseTier(countryCode: \$countryCode, os: \"android\") { tierStem tierName countryCode currencyCode retailPrice } votesUpCount votesUpRate isBasic teacher { fullNameOrPermalink } overallVideoDuration aasmState startsAt highlighted userAccess } cover { imgproxyUrl } public sharedVisibility featured madeAt url user { id email permalink avatarUrl avatarImgproxyUrl fullNameOrPermalink isFollowing } votesCount publishedCommentsCount latestComments { id body bodyMd language votedByUser createdAt user { id email permalink avatarUrl avatarImgproxyUrl fullNameOrPermalink isTeacher proPlus } } createdAt firstDisplayableContentItem { id } createdAt contentItems { id itemType humanizedItemType url embedType embedThumbnailUrlHq(width: \$width) htmlContent caption s3ImageWidth s3ImageHeight s3ImageMainColor } votedByUser }"
    }

    override fun name(): String {
        return "GetProject"
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        val type = QueryType.Companion.type
        return CompiledField.Builder("data", type)
                .selections(ProjectsQuery.query)
                .build()
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data> {
        // Uses the same unbuffered object wrapping as the other query, here around
        // ProjectsDataAdapter.
        return ProjectsDataAdapter.obj(false)
    }

    // Writes the query variables; "id" only when present
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        val idFilter = this.id
        // Only a Present value is written, for example Optional.Present(listOf(1, 2)) writes "id":
        // [1, 2]. Optional.Absent writes nothing, so the variable is left out entirely.
        if (idFilter is Optional.Present<*>) {
            writer.name("id")
            // The cast restores the element type lost by the star-projected check. present()
            // unwraps the Optional, and nullable() lets a Present(null) be written as a JSON null.
            ListAdapter(IntAdapter).nullable().present().toJson(writer, customScalarAdapters, idFilter as Optional.Present<List<Int>?>)
        }

        // width and countryCode are required by the document, so they are written every time,
        // after the optional id.
        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, width)
        writer.name("countryCode")
        StringAdapter.toJson(writer, customScalarAdapters, countryCode)
    }

    /**
     * The document selects __typename next to ...projectContent, so each node carries its type
     * name beside the fragment's data.
     */
    data class Node(val __typename: String,
                    val projectContent: ProjectContent)

    /**
     * projects is nullable to match the field in the response.
     */
    data class Data(val projects: Projects?) : Query.Data

    /**
     * The list itself can be null, but each node inside it is declared non-null.
     */
    data class Projects(val nodes: List<Node>?)
}
