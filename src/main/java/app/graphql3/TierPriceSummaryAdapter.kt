package app.graphql3

import app.course3.GetPackCoursesQuery.BaseTier

/**
 * This has the same field layout as TierPriceAdapter but is bound to GetPackCoursesQuery.BaseTier.
 * An edit to one tier adapter must be repeated in the others.
 */
object TierPriceSummaryAdapter : P3.a_2<BaseTier> {
    /**
     * Positions here are the branch numbers below, so keep both in step.
     */
    val RESPONSE_NAMES = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): BaseTier {
        var tierStem: String? = null
        var tierName: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        // retailPrice is the only field that is not a String.
        var retailPrice: Double? = null
        while (true) {
            // An index past 4 stops reading. A repeated key overwrites the earlier value.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> tierStem = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> tierName = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> countryCode = P3.c_2.e.a(reader, customScalarAdapters)
                3 -> currencyCode = P3.c_2.e.a(reader, customScalarAdapters)
                4 -> retailPrice = P3.c_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Missing fields stay null.
        return BaseTier(
            tierStem = tierStem,
            tierName = tierName,
            countryCode = countryCode,
            currencyCode = currencyCode,
            retailPrice = retailPrice
        )
    }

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
