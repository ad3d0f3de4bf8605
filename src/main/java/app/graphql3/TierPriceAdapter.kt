/*
 * Converts GetCoursePriceQuery.RealTierForUsa between JSON and Kotlin. It uses the same five keys
 * and scalar adapters as TierInfoAdapter and TierPriceSummaryAdapter, and differs from them only
 * in the type it builds. fromJson fills five nullable locals as keys arrive, in any order, and
 * constructs the result once selectName returns a number with no branch. toJson writes every key
 * in the order of RESPONSE_NAMES, including those whose value is null.
 */
package app.graphql3

import app.course3.GetCoursePriceQuery.RealTierForUsa
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TierPriceAdapter : Adapter<RealTierForUsa> {
    /**
     * Position is the branch number: tierStem is 0 and retailPrice is 4. This list and the when
     * branches must change together.
     */
    val RESPONSE_NAMES = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RealTierForUsa {
        var tierStem: String? = null
        var tierName: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        // Read through NullableDoubleAdapter, so 12.5 in the JSON gives 12.5. A JSON null or an
        // absent key leaves it null.
        var retailPrice: Double? = null
        // Keys are consumed one per pass until selectName returns a value with no branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tierStem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tierName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> retailPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RealTierForUsa(
            tierStem = tierStem,
            tierName = tierName,
            countryCode = countryCode,
            currencyCode = currencyCode,
            retailPrice = retailPrice
        )
    }

    /**
     * Writes only the key-value pairs, and nulls come out as JSON null. The object braces come
     * from whatever wrapper the caller applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RealTierForUsa) {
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
