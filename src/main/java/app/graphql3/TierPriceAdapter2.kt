/*
 * Maps the baseTierForUsa object of GetRecommendedCoursesQuery: four nullable strings and a
 * nullable Double retailPrice. fromJson collects them by key position and builds the object when
 * selectName returns anything outside 0..4. toJson writes all five keys in fieldNames order.
 * CourseDetailAdapter2 invokes this adapter at position 17 of its own field list.
 */
package app.graphql3

import app.course3.GetRecommendedCoursesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableDoubleAdapter as DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object TierPriceAdapter2 : Adapter<GetRecommendedCoursesQuery.BaseTierForUsa> {
    /**
     * Positions 0 to 4 match the branches in fromJson; for example "currencyCode" at 3 lands in
     * currencyCode, so reordering this list reroutes values.
     */
    val fieldNames: List<String> = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.BaseTierForUsa {
        var tierStem: String? = null
        var tierName: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        var retailPrice: Double? = null
        // Keys may appear in any order and a repeated key keeps its last value; an unmatched
        // position ends the loop, leaving unseen fields null.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> tierStem = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tierName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> currencyCode = StringAdapter.fromJson(reader, customScalarAdapters)
                // retailPrice goes through the nullable Double adapter, so a JSON null gives null
                // rather than 0.0.
                4 -> retailPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetRecommendedCoursesQuery.BaseTierForUsa(tierStem, tierName, countryCode, currencyCode, retailPrice)
            }
        }
    }

    /**
     * No braces are written here, since the obj() wrapper around this adapter supplies them; each
     * key is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.BaseTierForUsa) {
        writer.name("tierStem")
        StringAdapter.toJson(writer, customScalarAdapters, value.tierStem)
        writer.name("tierName")
        StringAdapter.toJson(writer, customScalarAdapters, value.tierName)
        writer.name("countryCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
        writer.name("currencyCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
        writer.name("retailPrice")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.retailPrice)
    }
}
