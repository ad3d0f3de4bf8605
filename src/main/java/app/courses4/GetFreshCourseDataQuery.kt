/*
 * Defines an Apollo GraphQL query that fetches statistics, state, video duration and Android price
 * tiers for courses, looked up by id and priced for one country. The ids argument uses Optional to
 * tell three cases apart: Absent leaves the variable out entirely, Present(null) sends an explicit
 * null, and Present(list) sends the list. The companion invoke builds the query from loosely typed
 * inputs. CourseConnectionAdapter parses the response into the Data to Node tree.
 */
package app.courses4

import app.graphql.adapter2.CourseConnectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.selections.CourseTiersSelections
import app.graphql.QueryType

data class GetFreshCourseDataQuery(
    val ids: Optional<List<Int>?> = Optional.Absent,
    val countryCode: String
) : Query<GetFreshCourseDataQuery.Data> {
    override fun name(): String = "GetFreshCourseData"
    override fun id(): String = "46780a683a4b0e5241a058115454a6663cf49b6a19d1634d42aa760252328c5f"
    /**
     * The same countryCode variable feeds both realTier and baseTier, and os is fixed to
     * "android", so both tiers are priced for the same country and platform.
     */
    override fun document(): String =
        "query GetFreshCourseData(\$ids: [Int!], \$countryCode: String!) { courses(ids: \$ids) { edges { node { id isTopSales highlighted purchasesCount votesUpCount votesUpRate aasmState startsAt realTier(countryCode: \$countryCode, os: \"android\") { tierStem tierName countryCode currencyCode retailPrice } baseTier(countryCode: \$countryCode, os: \"android\") { tierStem tierName countryCode currencyCode retailPrice } overallVideoDuration openForPlusV2Until } } } }"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = QueryType.type)
            .selections(CourseTiersSelections.coursesSelections)
            .build()

    override fun adapter(): Adapter<Data> = CourseConnectionAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // absent ids are left out of the variables
        if (ids is Optional.Present<*>) {
            writer.name("ids")
            // The cast is needed because the check above only establishes a star-projected
            // Present. The nullable().present() chain writes Present(null) as JSON null and
            // Present(list) as an array of ints.
            ListAdapter(IntAdapter).nullable().present().toJson(writer, customScalarAdapters, ids as Optional.Present<List<Int>?>)
        }
        writer.name("countryCode")
        // countryCode is declared String!, so it is always written.
        StringAdapter.toJson(writer, customScalarAdapters, countryCode)
    }

    /**
     * The companion invoke maps Optional inputs as follows. Present([3, null, 5]) becomes
     * Present([3, 5]). Present([null]) becomes Present of an empty list. Absent and Present(null)
     * both become Absent, because getOrNull() yields null. A null countryCode becomes "".
     */
    companion object {
        /** The query for possibly-null course ids and country code: null ids are dropped. */
        operator fun invoke(ids: Optional<List<Int?>>, countryCode: String?): GetFreshCourseDataQuery =
            GetFreshCourseDataQuery(Optional.presentIfNotNull(ids.getOrNull()?.filterNotNull()), countryCode.orEmpty())
    }

    /**
     * All fields are nullable, so missing parts of the response are read as null.
     */
    data class Data(
        val courses: Courses?
    ) : Query.Data

    data class Courses(
        val edges: List<Edge?>?
    )

    data class Edge(
        val node: Node?
    )

    data class Node(
        val id: String?,
        val isTopSales: Boolean?,
        val highlighted: Boolean?,
        val purchasesCount: Int?,
        val votesUpCount: Int?,
        val votesUpRate: Double?,
        val aasmState: String?,
        val startsAt: Int?,
        val realTier: RealTier?,
        val baseTier: BaseTier?,
        val overallVideoDuration: Int?,
        val openForPlusV2Until: Int?
    )

    /**
     * RealTier and BaseTier have the same fields but stay separate classes, one for each of the
     * two selections in the query.
     */
    data class RealTier(
        val tierStem: String?,
        val tierName: String?,
        val countryCode: String?,
        val currencyCode: String?,
        val retailPrice: Double?
    )

    data class BaseTier(
        val tierStem: String?,
        val tierName: String?,
        val countryCode: String?,
        val currencyCode: String?,
        val retailPrice: Double?
    )
}
