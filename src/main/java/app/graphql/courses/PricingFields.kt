/*
 * Builds the compiled selection tree for a course's pricing, rooted at a `courses` connection
 * aliased to `course` and filtered by the `id` variable. Each course node asks for its id, two
 * prices, credits to redeem and four pricing tiers. These are the real and base tiers for the
 * `countryCode` variable, plus real and base tiers for the USA that take no country argument. All
 * four tiers pass the `platform` variable as `os`, so callers must supply `id`, `countryCode` and
 * `platform`. Tier lists sit above priceFields because object properties initialize in declaration
 * order.
 */
package app.graphql.courses

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.core.TaskCallbacks
import app.graphql.AppPricingTierType
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType

object PricingFields {
    /**
     * Requests the same five tier fields as the three lists below. It differs only in building
     * tierStem and retailPrice directly with CompiledField rather than through
     * TaskCallbacks.buildRequest.
     */
    val tierFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("tierStem", StringScalarType.type).build(),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        CompiledField.Builder("retailPrice", FloatScalarType.type).build()
    )

    /**
     * Kept as a separate list for `baseTier`, though its five entries match realTierForUsaFields
     * and baseTierForUsaFields field for field.
     */
    val baseTierFields: List<CompiledSelection> = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type)
    )

    val realTierForUsaFields: List<CompiledSelection> = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type)
    )

    val baseTierForUsaFields: List<CompiledSelection> = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type)
    )

    /**
     * Fields for each priced course. The four tier fields reuse AppPricingTierType and differ only
     * in their arguments and selection lists; `proProgramCreditsToRedeem` is Int while both prices
     * are Float.
     */
    val priceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        TaskCallbacks.buildRequest("realPrice", FloatScalarType.type),
        TaskCallbacks.buildRequest("finalPriceInApp", FloatScalarType.type),
        CompiledField.Builder("proProgramCreditsToRedeem", IntScalarType.type).build(),
        CompiledField.Builder("realTier", AppPricingTierType.type).apply {
            // The schema argument `os` takes the operation variable named `platform`, and
            // `countryCode` takes its same-named variable; both are resolved at execution.
            arguments(listOf(
                CompiledArgument.Builder("countryCode", CompiledVariable("countryCode")).build(),
                CompiledArgument.Builder("os", CompiledVariable("platform")).build()
            ))
            selections(tierFields)
        }.build(),
        CompiledField.Builder("baseTier", AppPricingTierType.type).apply {
            arguments(listOf(
                CompiledArgument.Builder("countryCode", CompiledVariable("countryCode")).build(),
                CompiledArgument.Builder("os", CompiledVariable("platform")).build()
            ))
            selections(baseTierFields)
        }.build(),
        CompiledField.Builder("realTierForUsa", AppPricingTierType.type).apply {
            // The USA tiers pass only `os`, with no countryCode argument, so `platform` is their
            // sole input.
            arguments(listOf(CompiledArgument.Builder("os", CompiledVariable("platform")).build()))
            selections(realTierForUsaFields)
        }.build(),
        CompiledField.Builder("baseTierForUsa", AppPricingTierType.type).apply {
            arguments(listOf(CompiledArgument.Builder("os", CompiledVariable("platform")).build()))
            selections(baseTierForUsaFields)
        }.build()
    )

    /**
     * `nodes` and its entries are nullable, so a price node may come back null.
     */
    val priceNodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("nodes", CourseType.type.list()).apply {
            selections(priceFields)
        }.build()
    )

    val priceCourseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("courses", CourseConnectionType.type).apply {
            // The alias makes the response key `course`, and the `id` variable picks the course
            // whose pricing is returned.
            alias("course")
            arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
            selections(priceNodeFields)
        }.build()
    )
}
