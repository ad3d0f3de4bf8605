/*
 * Converts the RealTier type of GetRecommendedCoursesQuery to and from JSON with four nullable
 * strings and a nullable double, retailPrice. fromJson keeps a local per key, fills it when
 * selectName returns that key's index, and builds RealTier once the loop exits. toJson writes the
 * five keys in list order with nulls included. TierPriceVariantAdapter handles the same five keys
 * for RealTierForUsa.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableDoubleAdapter as DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.course3.GetRecommendedCoursesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TierPriceAdapter3 : Adapter<GetRecommendedCoursesQuery.RealTier> {
  /**
   * Each name's position selects its when branch; for example, a "currencyCode" key gives index 3
   * and lands in currencyCode.
   */
  val RESPONSE_NAMES = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.RealTier {
    var tierStem: String? = null
    var tierName: String? = null
    var countryCode: String? = null
    var currencyCode: String? = null
    var retailPrice: Double? = null
    // The loop ends on the first result that is not 0 to 4. Fields never seen stay null, so
    // RealTier can end up holding only nulls.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> tierStem = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> tierName = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> currencyCode = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> retailPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetRecommendedCoursesQuery.RealTier(
        tierStem = tierStem,
        tierName = tierName,
        countryCode = countryCode,
        currencyCode = currencyCode,
        retailPrice = retailPrice
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.RealTier) {
    writer.name("tierStem")
    StringAdapter.toJson(writer, customScalarAdapters, value.tierStem)
    writer.name("tierName")
    StringAdapter.toJson(writer, customScalarAdapters, value.tierName)
    writer.name("countryCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    writer.name("currencyCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    writer.name("retailPrice")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.retailPrice)
  }
}
