/*
 * Reads and writes a price tier as AdditionalInfoCourse.RealTier: four string fields and a Double
 * retail price, each nullable. fromJson gathers values key by key into locals and builds the tier
 * once selectName no longer matches RESPONSE_NAMES. toJson writes all five keys, nulls included,
 * in the same order as that list.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceTierAdapter : Adapter<AdditionalInfoCourse.RealTier> {
    /**
     * The list position is the when branch number: tierStem is 0 and retailPrice is 4, so this
     * list and the branches must change together.
     */
    val RESPONSE_NAMES = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdditionalInfoCourse.RealTier {
        var tierStem: String? = null
        var tierName: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        var retailPrice: Double? = null
        // JSON key order does not matter. An object with only currencyCode and retailPrice hits
        // branches 3 then 4, and the first three fields stay null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tierStem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tierName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // retailPrice is a Double read through NullableDoubleAdapter, and the same adapter writes it in
                // b().
                4 -> retailPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return AdditionalInfoCourse.RealTier(
                tierStem = tierStem,
                tierName = tierName,
                countryCode = countryCode,
                currencyCode = currencyCode,
                retailPrice = retailPrice
        )
    }

    /**
     * No beginObject or endObject call happens here, so the caller must supply the enclosing
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdditionalInfoCourse.RealTier) {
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
