/*
 * Reads one course node object from a JSON response into a Node and writes it back out with the
 * same twelve keys. Each of the ten scalar fields goes through a nullable scalar adapter. The two
 * tier objects are nested JSON objects handled by TierAdapter and TierPriceAdapter. EdgeAdapter
 * reads and writes every edge's node through this object, so fromJson always runs inside an object
 * that the caller's obj wrapper has opened.
 */
package app.graphql.adapter2

import app.courses4.GetFreshCourseDataQuery.BaseTier
import app.courses4.GetFreshCourseDataQuery.Node
import app.courses4.GetFreshCourseDataQuery.RealTier
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object ProductDetailsAdapter : Adapter<Node> {
    /**
     * The position of each name is the branch number in fromJson, so reordering or inserting a
     * name without renumbering the when branches sends values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "isTopSales",
        "highlighted",
        "purchasesCount",
        "votesUpCount",
        "votesUpRate",
        "aasmState",
        "startsAt",
        "realTier",
        "baseTier",
        "overallVideoDuration",
        "openForPlusV2Until",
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
    ): Node {
        // Every field starts as null, so a key absent from the response stays null in the Node.
        // For example, {"id":"a","votesUpRate":0.9} yields id "a", votesUpRate 0.9 and the other
        // ten null. If a key repeats, the later value overwrites the earlier one.
        var id: String? = null
        var isTopSales: Boolean? = null
        var highlighted: Boolean? = null
        var purchasesCount: Int? = null
        var votesUpCount: Int? = null
        var votesUpRate: Double? = null
        var aasmState: String? = null
        var startsAt: Int? = null
        var realTier: RealTier? = null
        var baseTier: BaseTier? = null
        var overallVideoDuration: Int? = null
        var openForPlusV2Until: Int? = null
        // selectName gives the index of the next name in RESPONSE_NAMES. Any result outside 0..11
        // reaches the else branch and ends the loop, so the object's end stops the read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isTopSales = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> highlighted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> purchasesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> votesUpCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> votesUpRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> aasmState = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> startsAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null tier. obj(false) opens and closes the
                // nested object around TierAdapter's own field loop.
                8 -> realTier =
                    TierAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                // baseTier has the same five keys as realTier but is read into the separate
                // BaseTier type.
                9 -> baseTier =
                    TierPriceAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                10 -> overallVideoDuration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> openForPlusV2Until = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is checked for presence, so a response missing every key still builds a Node of
        // all nulls.
        return Node(
            id = id,
            isTopSales = isTopSales,
            highlighted = highlighted,
            purchasesCount = purchasesCount,
            votesUpCount = votesUpCount,
            votesUpRate = votesUpRate,
            aasmState = aasmState,
            startsAt = startsAt,
            realTier = realTier,
            baseTier = baseTier,
            overallVideoDuration = overallVideoDuration,
            openForPlusV2Until = openForPlusV2Until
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
        value: Node,
    ) {
        // Only name/value pairs are written here, and the enclosing begin and end of the object
        // come from the caller's obj wrapper. Every key is written even when its value is null, in
        // the same order as RESPONSE_NAMES.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isTopSales")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTopSales)
        writer.name("highlighted")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.highlighted)
        writer.name("purchasesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.purchasesCount)
        writer.name("votesUpCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesUpCount)
        writer.name("votesUpRate")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.votesUpRate)
        writer.name("aasmState")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
        writer.name("startsAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.startsAt)
        // The tiers are written as nested objects, or as JSON null when the field is null, so
        // fromJson can read this output back.
        writer.name("realTier")
        TierAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.realTier)
        writer.name("baseTier")
        TierPriceAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.baseTier)
        writer.name("overallVideoDuration")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.overallVideoDuration)
        writer.name("openForPlusV2Until")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.openForPlusV2Until)
    }
}
