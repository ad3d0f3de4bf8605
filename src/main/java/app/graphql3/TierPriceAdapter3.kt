package app.graphql3

import api.Adapter2
import api.Adapters
import api.CustomScalarAdapters
import app.course3.GetRecommendedCoursesQuery
import json.JsonReader2
import json.JsonWriter

object TierPriceAdapter3 : Adapter2<GetRecommendedCoursesQuery.RealTier> {
  /**
   * The index of each name here is the branch number in fromJson, so the list and the branches
   * must keep the same order.
   */
  val RESPONSE_NAMES = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.RealTier {
    var tierStem: String? = null
    var tierName: String? = null
    var countryCode: String? = null
    var currencyCode: String? = null
    var retailPrice: Double? = null
    // The loop ends on any selectName result other than 0 to 4. Every field is nullable, so absent
    // keys give null rather than an error.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> tierStem = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> tierName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> countryCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> currencyCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // retailPrice is held as a binary Double, so a price such as 19.99 is not stored as an
        // exact decimal.
        4 -> retailPrice = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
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

  /**
   * Names are written in the same order as RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.RealTier) {
    writer.name("tierStem")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.tierStem)
    writer.name("tierName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.tierName)
    writer.name("countryCode")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    writer.name("currencyCode")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    writer.name("retailPrice")
    Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.retailPrice)
  }
}
