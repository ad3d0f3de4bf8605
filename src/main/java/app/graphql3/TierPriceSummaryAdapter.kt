/*
 * Converts GetPackCoursesQuery.BaseTier between JSON and Kotlin using five keys: four nullable
 * strings and a nullable Double retailPrice. CourseAdapter2 uses it for a course's baseTier,
 * wrapped in obj(false) and nullable(), so a JSON null tier becomes null. fromJson gathers keys in
 * any order and builds the tier after the loop, while toJson writes all five keys in
 * RESPONSE_NAMES order. The logic matches TierInfoAdapter and TierPriceAdapter, which build other
 * query types.
 */
package app.graphql3

import app.course3.GetPackCoursesQuery.BaseTier
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TierPriceSummaryAdapter : Adapter<BaseTier> {
    /**
     * Index order matches the branches: tierStem is 0, tierName 1, countryCode 2, currencyCode 3
     * and retailPrice 4.
     */
    val RESPONSE_NAMES = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseTier {
        var tierStem: String? = null
        var tierName: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        // Read through NullableDoubleAdapter, so 4.99 in the JSON gives 4.99, and a null or
        // missing value leaves it null.
        var retailPrice: Double? = null
        // Each pass consumes one key. A selectName result with no branch ends the loop.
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
        return BaseTier(
            tierStem = tierStem,
            tierName = tierName,
            countryCode = countryCode,
            currencyCode = currencyCode,
            retailPrice = retailPrice
        )
    }

    /**
     * Writes every key, with nulls as JSON null. The braces come from the obj(false) wrapper in
     * CourseAdapter2.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseTier) {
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
