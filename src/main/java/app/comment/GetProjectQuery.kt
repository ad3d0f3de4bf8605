package app.comment

import P3.H_2
import P3.K_2
import P3.N_2
import P3.P_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.comments.adapters.ProjectsDataAdapter
import app.data.adapter2.ProjectContent
import app.graphql.QueryType
import app.queries.ProjectsQuery

/**
 * With the default, id is not an N_2.c_2, so e() leaves the variable out. The document allows that
 * because $id, declared as [Int!], has no trailing !.
 */
data class GetProjectQuery(val id: N_2<List<Int>> = N_2.a_2.b,
                      val width: Int,
                      val countryCode: String) : P_2<GetProjectQuery.Data> {

    companion object

    // Operation id
    override fun c(): String = "431abc37420ce2f6ae944e2d40a00e4a0cf645ae614d2d14329942973677e9cd"

    // Operation document
    override fun d(): String {
        // width is used only by embedThumbnailUrlHq, and countryCode only by realTier and
        // baseTier. The os argument is fixed to "android" in the text rather than passed as a
        // variable.
        return "query GetProject(\$id: [Int!], \$width: Int!, \$countryCode: String!) { projects: projects(ids: \$id) { nodes { __typename ...projectContent } } }  fragment projectContent on Project { id name course { id title mainCategory { id } areas { id } cover { imgproxyUrl } coverColor isTopSales purchasesCount realTier(countryCode: \$countryCode, os: \"android\") { tierStem tierName countryCode currencyCode retailPrice } baseTier(countryCode: \$countryCode, os: \"android\") { tierStem tierName countryCode currencyCode retailPrice } votesUpCount votesUpRate isBasic teacher { fullNameOrPermalink } overallVideoDuration aasmState startsAt highlighted userAccess } cover { imgproxyUrl } public sharedVisibility featured madeAt url user { id email permalink avatarUrl avatarImgproxyUrl fullNameOrPermalink isFollowing } votesCount publishedCommentsCount latestComments { id body bodyMd language votedByUser createdAt user { id email permalink avatarUrl avatarImgproxyUrl fullNameOrPermalink isTeacher proPlus } } createdAt firstDisplayableContentItem { id } createdAt contentItems { id itemType humanizedItemType url embedType embedThumbnailUrlHq(width: \$width) htmlContent caption s3ImageWidth s3ImageHeight s3ImageMainColor } votedByUser }"
    }

    override fun name(): String {
        return "GetProject"
    }

    // Root "data" field with its selections
    override fun a(): p_2 {
        val type = QueryType.Companion.type
        return p_2.a_2("data", type)
                .b(ProjectsQuery.query)
                .a()
    }

    // Adapter for the response data
    override fun b(): K_2<Data> {
        return P3.c_2.b(ProjectsDataAdapter, false)
    }

    // Writes the query variables; "id" only when present
    override fun e(writer: e_2, customScalarAdapters: y_2) {
        val idFilter = this.id
        if (idFilter is N_2.c_2) {
            writer.V0("id")
            // The list writer is built on the same element writer used for the Int variables,
            // matching the declared element type Int!.
            P3.c_2.c(P3.c_2.a(H_2(P3.c_2.b))).b(writer, customScalarAdapters, idFilter)
        }

        writer.V0("width")
        P3.c_2.b.b(writer, customScalarAdapters, width)
        writer.V0("countryCode")
        P3.c_2.a.b(writer, customScalarAdapters, countryCode)
    }

    /**
     * __typename is selected beside the projectContent fragment spread in each node.
     */
    data class Node(val __typename: String,
                    val projectContent: ProjectContent)

    data class Data(val projects: Projects?) : P_2.a_2

    data class Projects(val nodes: List<Node>?)
}
