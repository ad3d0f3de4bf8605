package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Same names and branch layout as BaseTierAdapter and BaseTierForUsaAdapter, but a separate target
 * type. Editing one list leaves the others unchanged.
 */
object RealTierAdapter : Adapter<app.course3.GetCoursePriceQuery.RealTier> {

  val RESPONSE_NAMES: List<String> = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

  /**
   * Every field is optional. For example, input with only "countryCode" and "retailPrice" yields
   * tierStem, tierName and currencyCode as null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.course3.GetCoursePriceQuery.RealTier {

    var tierStem: String? = null
    var tierName: String? = null
    var countryCode: String? = null
    var currencyCode: String? = null
    var retailPrice: Double? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> tierStem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> tierName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> retailPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return app.course3.GetCoursePriceQuery.RealTier(
      tierStem = tierStem,
      tierName = tierName,
      countryCode = countryCode,
      currencyCode = currencyCode,
      retailPrice = retailPrice
    )
  }

  /**
   * Keys are written in RESPONSE_NAMES order. Each name goes to the writer whether or not its
   * value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.course3.GetCoursePriceQuery.RealTier) {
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
