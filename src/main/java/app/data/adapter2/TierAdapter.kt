/*
 * Reads and writes the BaseTier JSON object of four optional strings and one optional double,
 * retailPrice, using the same selectName loop as the other adapters in this package;
 * ProjectAdapter uses it for the baseTier field.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.ProjectContent.BaseTier

object TierAdapter : Adapter<BaseTier> {
   /**
    * Indices 0 to 4 here are the branch numbers in fromJson, so the two must change together.
    */
   val RESPONSE_FIELDS: List<String> = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseTier {
      var tierStem: String? = null
      var tierName: String? = null
      var countryCode: String? = null
      var currencyCode: String? = null
      var retailPrice: Double? = null

      // Example: {"currencyCode":"EUR","retailPrice":9.5} sets index 3 then 4. The next selectName
      // falls to else and returns a BaseTier with tierStem, tierName and countryCode null.
      while(true) {
         when(reader.selectName(TierAdapter.RESPONSE_FIELDS)) {
            0 -> tierStem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> tierName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            4 -> retailPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            else -> return BaseTier(tierStem, tierName, countryCode, currencyCode, retailPrice)
         }
      }
   }

   /**
    * No braces are written here; the obj(false) wrapper in ProjectAdapter opens and closes the
    * object around these five pairs.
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
