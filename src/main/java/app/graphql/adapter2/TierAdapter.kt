package app.graphql.adapter2

import app.courses4.GetFreshCourseDataQuery.RealTier
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object TierAdapter : Adapter<RealTier> {
    /**
     * Same names as TierPriceAdapter. The positions in this list drive the when in fromJson, so
     * the order must match branches 0 to 4.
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
    ): RealTier {
        // All five fields start null, so {} still yields a RealTier with every field null.
        var tierStem: String? = null
        var tierName: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        var retailPrice: Double? = null
        // selectName skips keys not in RESPONSE_NAMES and returns -1 once the object is exhausted,
        // which reaches the break. A key seen twice keeps its later value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tierStem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tierName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // retailPrice is a Double, so an integer JSON value such as 25 is read as 25.0.
                4 -> retailPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RealTier(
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
        value: RealTier,
    ) {
        // Writes field pairs only. Opening and closing the object is left to the obj() wrapper.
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
