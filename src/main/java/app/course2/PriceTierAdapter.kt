package app.course2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Reads and writes AdditionalInfoCourse.RealTier. Every field is optional, and absent ones stay
 * null.
 */
object PriceTierAdapter : a_2<AdditionalInfoCourse.RealTier> {
    /**
     * Index order matters: 4 is retailPrice, the only non-string field.
     */
    val RESPONSE_NAMES = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

    override fun a(reader: d_2, customScalarAdapters: y_2): AdditionalInfoCourse.RealTier {
        var tierStem: String? = null
        var tierName: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        var retailPrice: Double? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> tierStem = c_2.e.a(reader, customScalarAdapters)
                1 -> tierName = c_2.e.a(reader, customScalarAdapters)
                2 -> countryCode = c_2.e.a(reader, customScalarAdapters)
                3 -> currencyCode = c_2.e.a(reader, customScalarAdapters)
                // retailPrice is a Double read through c_2.f, and the same adapter writes it in
                // b().
                4 -> retailPrice = c_2.f.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return AdditionalInfoCourse.RealTier(
                tierStem = tierStem,
                tierName = tierName,
                countryCode = countryCode,
                currencyCode = currencyCode,
                retailPrice = retailPrice
        )
    }

    /**
     * Writes all five names in RESPONSE_NAMES order.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: AdditionalInfoCourse.RealTier) {
        writer.V0("tierStem")
        c_2.e.b(writer, customScalarAdapters, value.tierStem)

        writer.V0("tierName")
        c_2.e.b(writer, customScalarAdapters, value.tierName)

        writer.V0("countryCode")
        c_2.e.b(writer, customScalarAdapters, value.countryCode)

        writer.V0("currencyCode")
        c_2.e.b(writer, customScalarAdapters, value.currencyCode)

        writer.V0("retailPrice")
        c_2.f.b(writer, customScalarAdapters, value.retailPrice)
    }
}
