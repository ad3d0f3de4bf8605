/*
 * Describes one GraphQL operation that fetches up to 12 courses in a given category, ordered by
 * "bestseller", with prices, tiers, teacher and paging info. The Apollo client reads id(),
 * document() and name() to build the request, writes the three constructor values as variables
 * through serializeVariables, and parses the response with adapter() into the nested Data, Courses
 * and Node classes. rootField() supplies precompiled selections from CourseQueryDefinitions
 * instead of building them here.
 */
package app.course3

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.graphql.courses.CourseQueryDefinitions
import app.graphql3.CoursesAdapter2

/**
 * Being a data class, two queries with the same category, country code and platform compare equal.
 */
data class GetRecommendedCoursesQuery(val mainCategory: Int, val countryCode: String, val platform: String) :
    Query<GetRecommendedCoursesQuery.Data> {

    companion object {
        /**
         * Paging and ordering arguments are literals, so only the category filter and the tier
         * arguments vary between requests; countryCode and platform feed realTier and baseTier,
         * while the two ForUsa fields take platform alone.
         */
        private const val OPERATION_DOCUMENT: String =
            "query getRecommendedCourses(\$mainCategory: Int!, \$countryCode: String!, \$platform: String!) { courses: courses(first: 12, order: \"bestseller\", after: \"\", filter: \"category\", filterParams: \$mainCategory) { nodes { id title aasmState isBasic isTopSales openForPlusV2Until openUntil coverColor directoryHidden highlighted overallVideoDuration cover { imgproxyUrl } realPrice finalPriceInApp realTier(countryCode: \$countryCode, os: \$platform) { tierStem tierName countryCode currencyCode retailPrice } baseTier(countryCode: \$countryCode, os: \$platform) { tierStem tierName countryCode currencyCode retailPrice } realTierForUsa(os: \$platform) { tierStem tierName countryCode currencyCode retailPrice } baseTierForUsa(os: \$platform) { tierStem tierName countryCode currencyCode retailPrice } teacher { fullNameOrPermalink } mainCategory { id } votesUpRate votesUpCount purchasesCount } pageInfo { endCursor startCursor hasPreviousPage hasNextPage } } }"

        /**
         * Returned unchanged by id(); it is kept as an opaque value and must stay paired with
         * OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String = "626bd2dcb077e26ef17576f0e5be00c525bec9903f42441527c1c6b2352c7df8"

    }

    override fun id(): String {
        return OPERATION_ID
    }

    /**
     * Wraps the shared course selections under a root "data" field typed as the query type, giving
     * Apollo the shape of the expected response.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            QueryType.type
        ).selections(CourseQueryDefinitions.coursesQuery).build()
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return "getRecommendedCourses"
    }

    /**
     * Each name passed to V0 must match a $-variable declared in OPERATION_DOCUMENT. mainCategory,
     * an Int, goes through IntAdapter, while both Strings share StringAdapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Each name() call must be followed by exactly one value write; the let receiver is unused
        // and only groups the pair.
        writer.name("mainCategory").let {
            IntAdapter.toJson(
                writer,
                customScalarAdapters,
                mainCategory
            )
        }
        writer.name("countryCode").let {
            StringAdapter.toJson(writer, customScalarAdapters, countryCode)
        }
        writer.name("platform").let {
            StringAdapter.toJson(writer, customScalarAdapters, platform)
        }
    }

    /**
     * Parsing is delegated entirely to CoursesAdapter2; false selects Apollo's non-buffered object
     * adapter.
     */
    override fun adapter(): ObjectAdapter<Data> {
        return CoursesAdapter2.obj(false)
    }

    /**
     * The four tier classes have identical fields but stay separate types, one per tier field in
     * the document.
     */
    data class BaseTier(
        val tierStem: String?,
        val tierName: String?,
        val countryCode: String?,
        val currencyCode: String?,
        val retailPrice: Double?
    )

    data class BaseTierForUsa(
        val tierStem: String?,
        val tierName: String?,
        val countryCode: String?,
        val currencyCode: String?,
        val retailPrice: Double?
    )

    /**
     * nodes may be null and may contain null entries, while pageInfo is always present.
     */
    data class Courses(
        val nodes: List<Node?>?,
        val pageInfo: PageInfo
    )

    /**
     * imgproxyUrl is a list rather than a single URL.
     */
    data class Cover(
        val imgproxyUrl: List<String?>?
    )

    /**
     * Root of the parsed response; courses is null when the server returns no courses object.
     */
    data class Data(
        val courses: Courses?
    ) : Query.Data

    data class MainCategory(
        val id: String?
    )

    /**
     * Fields follow the order of the node selection in OPERATION_DOCUMENT, and all are nullable.
     */
    data class Node(
        val id: String?,
        val title: String?,
        val aasmState: String?,
        val isBasic: Boolean?,
        val isTopSales: Boolean?,
        val openForPlusV2Until: Int?,
        val openUntil: Int?,
        val coverColor: String?,
        val directoryHidden: Boolean?,
        val highlighted: Boolean?,
        val overallVideoDuration: Int?,
        val cover: Cover?,
        val realPrice: Double?,
        val finalPriceInApp: Double?,
        val realTier: RealTier?,
        val baseTier: BaseTier?,
        val realTierForUsa: RealTierForUsa?,
        val baseTierForUsa: BaseTierForUsa?,
        val teacher: Teacher2?,
        val mainCategory: MainCategory?,
        val votesUpRate: Double?,
        val votesUpCount: Int?,
        val purchasesCount: Int?
    )

    /**
     * Only the two page flags are non-null; either cursor may be absent.
     */
    data class PageInfo(
        val endCursor: String?,
        val startCursor: String?,
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean
    )

    data class RealTier(
        val tierStem: String?,
        val tierName: String?,
        val countryCode: String?,
        val currencyCode: String?,
        val retailPrice: Double?
    )

    data class RealTierForUsa(
        val tierStem: String?,
        val tierName: String?,
        val countryCode: String?,
        val currencyCode: String?,
        val retailPrice: Double?
    )

    /**
     * Holds only the single teacher field the document selects.
     */
    data class Teacher2(
        val fullNameOrPermalink: String?
    )
}
