/*
 * Converts GetRecommendedCoursesQuery.BaseTier between JSON and Kotlin. Four keys are nullable
 * strings, and retailPrice is a nullable Double. fromJson gathers the keys as they appear and
 * builds the tier once the key loop ends. toJson writes all five keys in RESPONSE_NAMES order. The
 * key list and reading steps match TierPriceAdapter and TierPriceSummaryAdapter, which build other
 * query types.
 */
package app.graphql3

import app.course3.GetRecommendedCoursesQuery.BaseTier
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TierInfoAdapter : Adapter<BaseTier> {
    /**
     * Index order matches the branches: tierStem is 0, tierName 1, countryCode 2, currencyCode 3
     * and retailPrice 4. Adding a key means appending it here and adding a branch with that index.
     */
    val RESPONSE_NAMES = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseTier {
        var tierStem: String? = null
        var tierName: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        // Read through NullableDoubleAdapter, so a JSON number 9.99 becomes 9.99, while a JSON
        // null or a missing key leaves it null.
        var retailPrice: Double? = null
        // Each pass handles one key. Any selectName result outside 0 to 4 ends the loop.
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
     * Null fields are written as JSON null, so all five keys always appear, in list order.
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
