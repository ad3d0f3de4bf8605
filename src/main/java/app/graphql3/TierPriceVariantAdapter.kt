/*
 * Converts the RealTierForUsa type of GetRecommendedCoursesQuery to and from JSON using the same
 * five keys and value adapters as TierPriceAdapter3: four nullable strings and a nullable double,
 * retailPrice. Reading stores each matched key in its own local until selectName returns an
 * unlisted index, then builds the object. Writing emits the keys in RESPONSE_NAMES order.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableDoubleAdapter as DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.course3.GetRecommendedCoursesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TierPriceVariantAdapter : Adapter<GetRecommendedCoursesQuery.RealTierForUsa> {
  /**
   * Changing this order means renumbering the when branches; retailPrice at index 4 is the only
   * key read with DoubleAdapter.
   */
  val RESPONSE_NAMES = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.RealTierForUsa {
    var tierStem: String? = null
    var tierName: String? = null
    var countryCode: String? = null
    var currencyCode: String? = null
    var retailPrice: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> tierStem = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> tierName = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> currencyCode = StringAdapter.fromJson(reader, customScalarAdapters)
        // A retailPrice that is JSON null or missing leaves the local null, and it is passed
        // unchanged into RealTierForUsa.
        4 -> retailPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetRecommendedCoursesQuery.RealTierForUsa(
        tierStem = tierStem,
        tierName = tierName,
        countryCode = countryCode,
        currencyCode = currencyCode,
        retailPrice = retailPrice
    )
  }

  /**
   * Every value, null or not, is written under its name, so the output always carries all five
   * keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.RealTierForUsa) {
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
