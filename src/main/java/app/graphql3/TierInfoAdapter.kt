package app.graphql3

import app.course3.GetRecommendedCoursesQuery.BaseTier

/**
 * The third copy of the tier layout, here for GetRecommendedCoursesQuery.BaseTier. Keep it aligned
 * with TierPriceAdapter and TierPriceSummaryAdapter by hand.
 */
object TierInfoAdapter : P3.a_2<BaseTier> {
    /**
     * The list order defines branch indices 0..4 below.
     */
    val RESPONSE_NAMES = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): BaseTier {
        var tierStem: String? = null
        var tierName: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        var retailPrice: Double? = null
        while (true) {
            // An index beyond 4 stops reading, and a repeated key overwrites the earlier value.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> tierStem = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> tierName = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> countryCode = P3.c_2.e.a(reader, customScalarAdapters)
                3 -> currencyCode = P3.c_2.e.a(reader, customScalarAdapters)
                4 -> retailPrice = P3.c_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return BaseTier(
            tierStem = tierStem,
            tierName = tierName,
            countryCode = countryCode,
            currencyCode = currencyCode,
            retailPrice = retailPrice
        )
    }

    /**
     * Keys are written with the same order and spelling as RESPONSE_NAMES.
     */
    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: BaseTier) {
        writer.V0("tierStem")
        P3.c_2.e.b(writer, customScalarAdapters, value.tierStem)
        writer.V0("tierName")
        P3.c_2.e.b(writer, customScalarAdapters, value.tierName)
        writer.V0("countryCode")
        P3.c_2.e.b(writer, customScalarAdapters, value.countryCode)
        writer.V0("currencyCode")
        P3.c_2.e.b(writer, customScalarAdapters, value.currencyCode)
        writer.V0("retailPrice")
        P3.c_2.f.b(writer, customScalarAdapters, value.retailPrice)
    }
}
