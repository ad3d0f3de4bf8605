/*
 * Converts one price tier (stem, name, country, currency and retail price) between JSON and
 * AdditionalInfoCourse.BaseTier. fromJson collects the five keys into nullable locals and builds
 * the tier. toJson writes the same five keys in responseFields order. CourseDetailsAdapter3 uses
 * it for the baseTier key, wrapped in obj(false).nullable().
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object TierPriceAdapter : Adapter<AdditionalInfoCourse.BaseTier> {
  /**
   * selectName indexes this list, so index 4 must stay retailPrice to match the last when branch.
   */
  val responseFields = listOf<String>("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdditionalInfoCourse.BaseTier {
    var tierStem: String? = null
    var tierName: String? = null
    var countryCode: String? = null
    var currencyCode: String? = null
    var retailPrice: Double? = null

    // Example: {"tierName":"A","retailPrice":9.99,"extra":1} gives tierName A and retailPrice
    // 9.99. selectName skips extra, and the other three fields stay null.
    while (true) {
      when (reader.selectName(responseFields)) {
        0 -> tierStem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> tierName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> retailPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AdditionalInfoCourse.BaseTier(
        tierStem = tierStem,
        tierName = tierName,
        countryCode = countryCode,
        currencyCode = currencyCode,
        retailPrice = retailPrice
    )
  }

  /**
   * Each name is written even when its value is null, so the output always has all five keys.
   */
  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AdditionalInfoCourse.BaseTier,
  ) {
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
