package app.graphql.adapter2

import app.courses4.GetFreshCourseDataQuery.BaseTier
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object TierPriceAdapter : Adapter<BaseTier> {
    /**
     * Positions 0 to 4 of this list are the branch keys in fromJson, so the order here and the
     * branch numbers must change together.
     */
    val RESPONSE_NAMES = listOf(
        "tierStem",
        "tierName",
        "countryCode",
        "currencyCode",
        "retailPrice",
    )

    /**
     * Deserializes nullable fields from a JSON reader.
     *
     * @param reader the JSON reader that will deliver data in sequence.
     * @param customScalarAdapters the custom scalar adapters to utilize.
     * @return an instance of T from a data reader.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BaseTier {
        // Every field starts null. A tier object missing any key still builds a BaseTier with that
        // field null, and {} gives all five null.
        var tierStem: String? = null
        var tierName: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        var retailPrice: Double? = null
        // Each pass reads one field. selectName skips keys not in RESPONSE_NAMES and returns -1 at
        // the end of the object, which reaches the break. A repeated key overwrites the earlier
        // value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tierStem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tierName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // retailPrice is a Double, so a JSON integer such as 10 is read as 10.0.
                4 -> retailPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BaseTier(
            tierStem = tierStem,
            tierName = tierName,
            countryCode = countryCode,
            currencyCode = currencyCode,
            retailPrice = retailPrice
        )
    }

    /**
     * Serializes the value to a JSON writer.
     *
     * @param writer the JSON writer to serialize to.
     * @param customScalarAdapters the custom scalar adapters to utilize.
     * @param value the value to serialize.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BaseTier,
    ) {
        // Only name/value pairs are written. The surrounding object is opened and closed by the
        // obj() wrapper callers apply.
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
