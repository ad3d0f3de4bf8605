/*
 * Converts one base price tier object between JSON and GetCoursePriceQuery.BaseTier: four nullable
 * strings and a nullable double retailPrice. fromJson fills the fields from an object that is
 * already open and builds the model once the reader stops matching names. toJson writes the same
 * five pairs in a fixed order. Neither method opens or closes the braces, so callers wrap this
 * adapter with obj(), as ProductAdapter does.
 */
package app.graphql3

import app.course3.GetCoursePriceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BaseTierAdapter : Adapter<GetCoursePriceQuery.BaseTier> {
  /**
   * selectName returns a position in this list, and the when branches in fromJson map positions 0
   * to 4 to fields, so reordering the list alone would put values into the wrong fields.
   */
  val RESPONSE_NAMES: List<String> = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursePriceQuery.BaseTier {
    var tierStem: String? = null
    var tierName: String? = null
    var countryCode: String? = null
    var currencyCode: String? = null
    var retailPrice: Double? = null

    // Each pass stores one recognised field, and an index outside 0..4 leaves the loop. A key
    // absent from the JSON keeps its null, and a key seen twice keeps the later value.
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

    return GetCoursePriceQuery.BaseTier(
      tierStem = tierStem,
      tierName = tierName,
      countryCode = countryCode,
      currencyCode = currencyCode,
      retailPrice = retailPrice
    )
  }

  /**
   * Every field is written even when null, so the output always carries all five keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursePriceQuery.BaseTier) {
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
