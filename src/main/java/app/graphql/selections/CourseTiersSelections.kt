/*
 * Declares the field tree for fetching several courses by the ids variable, with their sales,
 * rating, state, timing and pricing data. Data runs from courses through edges and node to
 * productSelections, which nests two pricing-tier objects. Both tier fields take the countryCode
 * variable and a second argument built from os and android, so one countryCode value drives both
 * prices. Lists appear in nesting order because object properties initialize top to bottom.
 */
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
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object CourseTiersSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val tierSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("tierStem", StringScalarType.type).build(),
            TaskCallbacks.buildRequest("tierName", StringScalarType.type),
            TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
            TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
            CompiledField.Builder("retailPrice", FloatScalarType.type).build()
        )

    /**
     * Has the same five field names as tierSelections, each built through
     * TaskCallbacks.buildRequest, and is used for baseTier.
     */
    val tierPriceSelections: List<CompiledSelection> =
        listOf(
            TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
            TaskCallbacks.buildRequest("tierName", StringScalarType.type),
            TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
            TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
            TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type)
        )

    /**
     * Per-course fields. realTier and baseTier are separate object fields with identical
     * arguments, so they differ only in field name and in the tier list each nests.
     */
    val productSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("isTopSales", BooleanScalarType.type).build(),
            TaskCallbacks.buildRequest("highlighted", BooleanScalarType.type),
            CompiledField.Builder("purchasesCount", IntScalarType.type).build(),
            TaskCallbacks.buildRequest("votesUpCount", IntScalarType.type),
            TaskCallbacks.buildRequest("votesUpRate", FloatScalarType.type),
            TaskCallbacks.buildRequest("aasmState", StringScalarType.type),
            TaskCallbacks.buildRequest("startsAt", IntScalarType.type),
            CompiledField
                .Builder("realTier", AppPricingTierType.type)
                .apply {
                    // countryCode binds to the operation variable of the same name. The os entry
                    // comes from DeeplinkCallback.buildRequest, which must yield a
                    // CompiledArgument for this list to type-check.
                    arguments(listOf(
                        CompiledArgument.Builder("countryCode", CompiledVariable("countryCode")).build(),
                        DeeplinkCallback.buildRequest("os", "android")
                    ))
                }.apply { selections(tierSelections) }
                .build(),
            CompiledField
                .Builder("baseTier", AppPricingTierType.type)
                .apply {
                    // These arguments are identical to realTier's, so both tiers are read for the
                    // same countryCode and os value.
                    arguments(listOf(
                        CompiledArgument.Builder("countryCode", CompiledVariable("countryCode")).build(),
                        DeeplinkCallback.buildRequest("os", "android")
                    ))
                }.apply { selections(tierPriceSelections) }
                .build(),
            TaskCallbacks.buildRequest("overallVideoDuration", IntScalarType.type),
            TaskCallbacks.buildRequest("openForPlusV2Until", IntScalarType.type)
        )

    val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", CourseType.type).apply { selections(productSelections) }.build()
    )

    val edgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", CourseEdgeType.type.list()).apply { selections(nodeSelections) }.build()
    )

    /**
     * The ids argument binds to the ids variable. edges is a list of nullable edges, and each edge
     * holds one nullable node.
     */
    val coursesSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("courses", CourseConnectionType.type)
                .apply { arguments(listOf(CompiledArgument.Builder("ids", CompiledVariable("ids")).build())) }
                .apply { selections(edgeSelections) }
                .build()
        )
}
