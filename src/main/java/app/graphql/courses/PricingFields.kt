package app.graphql.courses

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
import app.core.TaskCallbacks
import app.graphql.AppPricingTierType
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType

/**
 * Selection lists for course prices. Lists are referenced by the lists below them, so declaration
 * order matters.
 */
object PricingFields {
    /**
     * realTier, baseTier, realTierForUsa and baseTierForUsa each own a separate list of the same
     * five names. Editing one list affects only that tier field.
     */
    val tierFields: List<v_2> = listOf(
        p_2.a_2("tierStem", StringScalarType.type).a(),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        p_2.a_2("retailPrice", FloatScalarType.type).a()
    )

    val baseTierFields: List<v_2> = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type)
    )

    val realTierForUsaFields: List<v_2> = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type)
    )

    val baseTierForUsaFields: List<v_2> = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type)
    )

    /**
     * Price fields for one course. Every tier field passes os from the name platform. Only
     * realTier and baseTier also pass countryCode, so the two ForUsa fields do not follow
     * countryCode.
     */
    val priceFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        TaskCallbacks.buildRequest("realPrice", FloatScalarType.type),
        TaskCallbacks.buildRequest("finalPriceInApp", FloatScalarType.type),
        p_2.a_2("proProgramCreditsToRedeem", IntScalarType.type).a(),
        p_2.a_2("realTier", AppPricingTierType.type).apply {
            e = listOf(
                n_2.a_2("countryCode", x_2("countryCode")).a(),
                n_2.a_2("os", x_2("platform")).a()
            )
            f = tierFields
        }.a(),
        p_2.a_2("baseTier", AppPricingTierType.type).apply {
            e = listOf(
                n_2.a_2("countryCode", x_2("countryCode")).a(),
                n_2.a_2("os", x_2("platform")).a()
            )
            f = baseTierFields
        }.a(),
        p_2.a_2("realTierForUsa", AppPricingTierType.type).apply {
            e = listOf(n_2.a_2("os", x_2("platform")).a())
            f = realTierForUsaFields
        }.a(),
        p_2.a_2("baseTierForUsa", AppPricingTierType.type).apply {
            e = listOf(n_2.a_2("os", x_2("platform")).a())
            f = baseTierForUsaFields
        }.a()
    )

    val priceNodeFields: List<v_2> = listOf(
        p_2.a_2("nodes", r_2.a(CourseType.type)).apply {
            f = priceFields
        }.a()
    )

    /**
     * Entry list: courses looked up through "id". Requests using it supply values for the names
     * id, countryCode and platform.
     */
    val priceCourseFields: List<v_2> = listOf(
        p_2.a_2("courses", CourseConnectionType.type).apply {
            c = "course"
            e = listOf(n_2.a_2("id", x_2("id")).a())
            f = priceNodeFields
        }.a()
    )
}
