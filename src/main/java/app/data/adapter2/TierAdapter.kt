package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.data.adapter2.ProjectDetails.BaseTier

object TierAdapter : a_2<BaseTier> {
   /**
    * The position of each name here is the branch number in a, so reordering this list without
    * renumbering the branches puts values into the wrong fields.
    */
   val RESPONSE_FIELDS: List<String> = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

   override fun a(reader: d_2, customScalarAdapters: y_2): BaseTier {
      var tierStem: String? = null
      var tierName: String? = null
      var countryCode: String? = null
      var currencyCode: String? = null
      var retailPrice: Double? = null

      while(true) {
         when(reader.I0(TierAdapter.RESPONSE_FIELDS)) {
            0 -> tierStem = c_2.e.a(reader, customScalarAdapters)
            1 -> tierName = c_2.e.a(reader, customScalarAdapters)
            2 -> countryCode = c_2.e.a(reader, customScalarAdapters)
            3 -> currencyCode = c_2.e.a(reader, customScalarAdapters)
            // retailPrice is the only Double, so it uses a different adapter from the four String
            // fields. Its write step must use the same one.
            4 -> retailPrice = c_2.f.a(reader, customScalarAdapters)
            else -> return BaseTier(tierStem, tierName, countryCode, currencyCode, retailPrice)
         }
      }
   }

   /**
    * Writes all five names in RESPONSE_FIELDS order, whether or not the value is null.
    */
   override fun b(writer: e_2, customScalarAdapters: y_2, value: BaseTier) {
      writer.V0("tierStem")
      c_2.e.b(writer, customScalarAdapters, value.tierStem)
      writer.V0("tierName")
      c_2.e.b(writer, customScalarAdapters, value.tierName)
      writer.V0("countryCode")
      c_2.e.b(writer, customScalarAdapters, value.countryCode)
      writer.V0("currencyCode")
      c_2.e.b(writer, customScalarAdapters, value.currencyCode)
      writer.V0("retailPrice")
      c_2.f.b(writer, customScalarAdapters, value.retailPrice)
   }
}
