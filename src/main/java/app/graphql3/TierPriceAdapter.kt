package app.graphql3

import app.course3.GetCoursePriceQuery.RealTierForUsa

/**
 * Reads the five tier fields of RealTierForUsa. Every field is nullable, so a partial object still
 * builds.
 */
object TierPriceAdapter : P3.a_2<RealTierForUsa> {
    /**
     * The branch numbers in a follow these positions. Reorder the list only together with the
     * branches.
     */
    val RESPONSE_NAMES = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): RealTierForUsa {
        var tierStem: String? = null
        var tierName: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        var retailPrice: Double? = null
        while (true) {
            // Any index outside 0..4 ends the loop. A field that comes twice keeps its last value.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> tierStem = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> tierName = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> countryCode = P3.c_2.e.a(reader, customScalarAdapters)
                3 -> currencyCode = P3.c_2.e.a(reader, customScalarAdapters)
                4 -> retailPrice = P3.c_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fields that never appeared stay null.
        return RealTierForUsa(
            tierStem = tierStem,
            tierName = tierName,
            countryCode = countryCode,
            currencyCode = currencyCode,
            retailPrice = retailPrice
        )
    }

    /**
     * Keys are written with the same spelling and order as RESPONSE_NAMES, which keeps this output
     * in line with what a reads.
     */
    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: RealTierForUsa) {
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
