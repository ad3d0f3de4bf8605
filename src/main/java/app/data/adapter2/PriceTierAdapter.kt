package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

object PriceTierAdapter : a_2<RealTier> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")


    /**
     * The input keys countryCode and currencyCode land in the locals country and currency.
     * retailPrice is read into a Double.
     */
    override fun a(reader: d_2, customScalarAdapters: y_2): RealTier {
        var tierStem: String? = null
        var tierName: String? = null
        var country: String? = null
        var currency: String? = null
        var price: Double? = null

        while (true) {
            when (reader.I0(fieldNames)) {
                0 -> tierStem = c_2.e.a(reader, customScalarAdapters)
                1 -> tierName = c_2.e.a(reader, customScalarAdapters)
                2 -> country = c_2.e.a(reader, customScalarAdapters)
                3 -> currency = c_2.e.a(reader, customScalarAdapters)
                4 -> price = c_2.f.a(reader, customScalarAdapters)
                else -> {
                    // Arguments are positional, so this order must match the RealTier constructor:
                    // stem, name, country, currency, price.
                    return RealTier(tierStem, tierName, country, currency, price)
                }
            }
        }


    }

    /**
     * Writes the five keys in fieldNames order, so the output maps to the same indices when read
     * back.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: RealTier) {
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
