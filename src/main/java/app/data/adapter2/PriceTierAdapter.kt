/*
 * Converts a price tier object into RealTier and back: a tier stem and name, country and currency
 * codes, and a retail price read as a Double. It calls only Apollo's nullable scalar adapters. The
 * object's braces are left to an obj() wrapper at the call site.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.ProjectContent.RealTier

object PriceTierAdapter : Adapter<RealTier> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RealTier {
        var tierStem: String? = null
        var tierName: String? = null
        // country and currency hold the countryCode and currencyCode keys, which RealTier exposes
        // under those longer names, as toJson shows.
        var country: String? = null
        var currency: String? = null
        var price: Double? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> tierStem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tierName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // NullableDoubleAdapter accepts any JSON number, so a retailPrice of 9 reads as
                // 9.0.
                4 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Positional arguments must stay in RealTier's constructor order.
                    return RealTier(tierStem, tierName, country, currency, price)
                }
            }
        }


    }

    /**
     * Key names here must match fieldNames, so that a tier written out can be read back by
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RealTier) {
        writer.name("tierStem")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tierStem)
        writer.name("tierName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tierName)
        writer.name("countryCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
        writer.name("currencyCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
        writer.name("retailPrice")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.retailPrice)
    }

}
