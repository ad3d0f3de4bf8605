/*
 * Converts a price tier object between JSON and AdditionalInfoCourse.BaseTierForUsa, with four
 * text fields and a retail price read as a Double. fromJson reads fields by name in any order, and
 * toJson writes them in the list's order; neither handles the object's braces.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TierPriceAdapter2 : Adapter<AdditionalInfoCourse.BaseTierForUsa> {
    val RESPONSE_NAMES : List<String> = listOf(
        "tierStem",
        "tierName",
        "countryCode",
        "currencyCode",
        "retailPrice"
    )

    override fun fromJson(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : AdditionalInfoCourse.BaseTierForUsa {
        var tierStem : String? = null
        var tierName : String? = null
        var countryCode : String? = null
        var currencyCode : String? = null
        var retailPrice : Double? = null

        // Each returned index picks the matching position in RESPONSE_NAMES. For
        // {"tierName":"Basic","retailPrice":9.99}, branches 1 and 4 run, giving tierName "Basic"
        // and retailPrice 9.99, and the other three fields stay null.
        while (true) when(reader.selectName(RESPONSE_NAMES)) {
            0 -> tierStem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> tierName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            4 -> retailPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }

        // Arguments are passed by position, unlike the named arguments in the other adapters, so
        // they must follow the constructor's parameter order; reordering the String parameters
        // there would silently swap these values.
        return AdditionalInfoCourse.BaseTierForUsa(
            tierStem,
            tierName,
            countryCode,
            currencyCode,
            retailPrice
        )
    }

    override fun toJson(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : AdditionalInfoCourse.BaseTierForUsa) {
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
