/*
 * Converts a RealTierForUsa price tier to and from JSON: four nullable strings plus a nullable
 * Double, retailPrice. fromJson fills five slots by the index selectName returns, so _v0 to _v4
 * follow FIELD_NAMES order and any absent field stays null. toJson writes every key in that same
 * order. It shares one NullableStringAdapter reference across the string fields and uses
 * NullableDoubleAdapter only for retailPrice.
 */
package app.course2

import app.course2.AdditionalInfoCourse.RealTierForUsa
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TierPriceAdapter3 : Adapter<RealTierForUsa> {
    val FIELD_NAMES =
        listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): RealTierForUsa {
        var _v0: String? = null
        var _v1: String? = null
        var _v2: String? = null
        var _v3: String? = null
        var _v4: Double? = null
        loop@while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _v0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _v1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _v2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _v3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // retailPrice goes through NullableDoubleAdapter, so a JSON number such as 19.99
                // becomes the Double 19.99 and a JSON null leaves the price null.
                4 -> _v4 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Named arguments tie each slot to its property, so this call does not depend on the order
        // of the constructor's parameters.
        return RealTierForUsa(
            tierStem = _v0,
            tierName = _v1,
            countryCode = _v2,
            currencyCode = _v3,
            retailPrice = _v4
        )
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RealTierForUsa
    ) {
        writer.name("tierStem")
        val e: NullableAdapter<String> = NullableStringAdapter
        e.toJson(writer, customScalarAdapters, value.tierStem)
        writer.name("tierName")
        e.toJson(writer, customScalarAdapters, value.tierName)
        writer.name("countryCode")
        e.toJson(writer, customScalarAdapters, value.countryCode)
        writer.name("currencyCode")
        e.toJson(writer, customScalarAdapters, value.currencyCode)
        writer.name("retailPrice")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.retailPrice)
    }

}
