package app.graphql.selections

import app.graphql.AppPricingTierType
import app.graphql.BooleanScalarType
import app.graphql.CourseConnectionType
import app.graphql.CourseEdgeType
import app.graphql.CourseType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.core.TaskCallbacks
import app.links.DeeplinkCallback
import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

object CourseTiersSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val tierSelections: List<v_2> =
        listOf(
            p_2.a_2("tierStem", StringScalarType.type).a(),
            TaskCallbacks.buildRequest("tierName", StringScalarType.type),
            TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
            TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
            p_2.a_2("retailPrice", FloatScalarType.type).a()
        )

    /**
     * These are the same five fields as tierSelections. The two are separate lists, so editing one
     * leaves the other tier's selection unchanged.
     */
    val tierPriceSelections: List<v_2> =
        listOf(
            TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
            TaskCallbacks.buildRequest("tierName", StringScalarType.type),
            TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
            TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
            TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type)
        )

    /**
     * Declared after both tier lists and before nodeSelections, since object properties initialize
     * in order and each list is read when the next one is built.
     */
    val productSelections: List<v_2> =
        listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2("isTopSales", BooleanScalarType.type).a(),
            TaskCallbacks.buildRequest("highlighted", BooleanScalarType.type),
            p_2.a_2("purchasesCount", IntScalarType.type).a(),
            TaskCallbacks.buildRequest("votesUpCount", IntScalarType.type),
            TaskCallbacks.buildRequest("votesUpRate", FloatScalarType.type),
            TaskCallbacks.buildRequest("aasmState", StringScalarType.type),
            TaskCallbacks.buildRequest("startsAt", IntScalarType.type),
            p_2
                .a_2("realTier", AppPricingTierType.type)
                .apply {
                    // realTier and baseTier take the same arguments: the "countryCode" variable,
                    // and os fixed to "android". Both prices are therefore asked for one country
                    // and one platform.
                    e = listOf(
                        n_2.a_2("countryCode", x_2("countryCode")).a(),
                        DeeplinkCallback.buildRequest("os", "android")
                    )
                }.apply { f = tierSelections }
                .a(),
            p_2
                .a_2("baseTier", AppPricingTierType.type)
                .apply {
                    // Keep this in step with realTier's arguments; if only one changed, the two
                    // tiers could be priced for different countries or platforms.
                    e = listOf(
                        n_2.a_2("countryCode", x_2("countryCode")).a(),
                        DeeplinkCallback.buildRequest("os", "android")
                    )
                }.apply { f = tierPriceSelections }
                .a(),
            TaskCallbacks.buildRequest("overallVideoDuration", IntScalarType.type),
            TaskCallbacks.buildRequest("openForPlusV2Until", IntScalarType.type)
        )

    val nodeSelections: List<v_2> = listOf(
        p_2.a_2("node", CourseType.type).apply { f = productSelections }.a()
    )

    val edgeSelections: List<v_2> = listOf(
        p_2.a_2("edges", r_2.a(CourseEdgeType.type)).apply { f = nodeSelections }.a()
    )

    /**
     * Courses are looked up by the "ids" variable and read through edges and node, unlike the
     * nodes shape used by the course-list selections.
     */
    val coursesSelections: List<v_2> =
        listOf(
            p_2
                .a_2("courses", CourseConnectionType.type)
                .apply { e = listOf(n_2.a_2("ids", x_2("ids")).a()) }
                .apply { f = edgeSelections }
                .a()
        )
}
