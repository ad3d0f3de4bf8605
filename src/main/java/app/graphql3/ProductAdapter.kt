/*
 * Translates one product node of the course price query between JSON and GetCoursePriceQuery.Node.
 * A node carries an id, two prices, an Int credit count and four tier objects. Each tier key is
 * delegated to its own adapter (RealTierAdapter, BaseTierAdapter, TierPriceAdapter,
 * BaseTierForUsaAdapter) wrapped in obj(false).nullable(). ProductListAdapter calls this adapter
 * for every entry of its nodes list, and the JSON key "id" maps to the model property nodeId in
 * both directions.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductAdapter : Adapter<app.course3.GetCoursePriceQuery.Node> {

  /**
   * These positions are the indices matched in fromJson's when. For example, index 6 is
   * realTierForUsa, which is read by TierPriceAdapter and not by an adapter named after the key.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "realPrice", "finalPriceInApp", "proProgramCreditsToRedeem", "realTier", "baseTier", "realTierForUsa", "baseTierForUsa")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.course3.GetCoursePriceQuery.Node {
    var id: String? = null
    var realPrice: Double? = null
    var finalPriceInApp: Double? = null
    var proProgramCreditsToRedeem: Int? = null
    var realTier: app.course3.GetCoursePriceQuery.RealTier? = null
    var baseTier: app.course3.GetCoursePriceQuery.BaseTier? = null
    var realTierForUsa: app.course3.GetCoursePriceQuery.RealTierForUsa? = null
    var baseTierForUsa: app.course3.GetCoursePriceQuery.BaseTierForUsa? = null

    // Each matched key fills one variable. Keys that are absent leave their variable null, and the
    // first unmatched index ends the loop.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> realPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> finalPriceInApp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> proProgramCreditsToRedeem = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) opens and closes each tier object, and nullable() turns a JSON null tier into
        // null instead of an error.
        4 -> realTier = RealTierAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        5 -> baseTier = BaseTierAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        6 -> realTierForUsa = TierPriceAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        7 -> baseTierForUsa = BaseTierForUsaAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The value read under "id" becomes nodeId, while every other property keeps its JSON key as
    // its name.
    return app.course3.GetCoursePriceQuery.Node(
      nodeId= id,
      realPrice = realPrice,
      finalPriceInApp = finalPriceInApp,
      proProgramCreditsToRedeem = proProgramCreditsToRedeem,
      realTier = realTier,
      baseTier = baseTier,
      realTierForUsa = realTierForUsa,
      baseTierForUsa = baseTierForUsa
    )
  }

  /**
   * Writes all eight keys in RESPONSE_NAMES order, including null values, so the output has the
   * same shape whichever tiers are present.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.course3.GetCoursePriceQuery.Node) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nodeId)
    writer.name("realPrice")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.realPrice)
    writer.name("finalPriceInApp")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.finalPriceInApp)
    writer.name("proProgramCreditsToRedeem")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.proProgramCreditsToRedeem)
    writer.name("realTier")
    RealTierAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.realTier)
    writer.name("baseTier")
    BaseTierAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.baseTier)
    writer.name("realTierForUsa")
    // The USA real tier is written back with TierPriceAdapter, the same adapter that reads it, so
    // reading and writing stay symmetric.
    TierPriceAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.realTierForUsa)
    writer.name("baseTierForUsa")
    BaseTierForUsaAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.baseTierForUsa)
  }
}
