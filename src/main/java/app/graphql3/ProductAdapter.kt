package app.graphql3

object ProductAdapter : P3.a_2<app.course3.GetCoursePriceQuery.Node> {

  /**
   * Eight fields, in branch order 0 to 7. The two prices are Doubles, proProgramCreditsToRedeem is
   * an Int, and the four tiers each use their own adapter. Reordering this list means renumbering
   * the branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "realPrice", "finalPriceInApp", "proProgramCreditsToRedeem", "realTier", "baseTier", "realTierForUsa", "baseTierForUsa")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): app.course3.GetCoursePriceQuery.Node {
    var id: String? = null
    var realPrice: Double? = null
    var finalPriceInApp: Double? = null
    var proProgramCreditsToRedeem: Int? = null
    var realTier: app.course3.GetCoursePriceQuery.RealTier? = null
    var baseTier: app.course3.GetCoursePriceQuery.BaseTier? = null
    var realTierForUsa: app.course3.GetCoursePriceQuery.RealTierForUsa? = null
    var baseTierForUsa: app.course3.GetCoursePriceQuery.BaseTierForUsa? = null

    loop@while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        1 -> realPrice = P3.c_2.f.a(reader, customScalarAdapters)
        2 -> finalPriceInApp = P3.c_2.f.a(reader, customScalarAdapters)
        3 -> proProgramCreditsToRedeem = P3.c_2.g.a(reader, customScalarAdapters)
        4 -> realTier = P3.c_2.a(P3.c_2.b(RealTierAdapter, false)).a(reader, customScalarAdapters)
        5 -> baseTier = P3.c_2.a(P3.c_2.b(BaseTierAdapter, false)).a(reader, customScalarAdapters)
        // realTierForUsa goes through TierPriceAdapter rather than an adapter named after its
        // type. The writer uses the same one, so both must change together.
        6 -> realTierForUsa = P3.c_2.a(P3.c_2.b(TierPriceAdapter, false)).a(reader, customScalarAdapters)
        7 -> baseTierForUsa = P3.c_2.a(P3.c_2.b(BaseTierForUsaAdapter, false)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A key missing from the input leaves its field null. For example, a node with only "id" and
    // "realPrice" comes back with the other six fields null.
    return app.course3.GetCoursePriceQuery.Node(
      id= id,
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
   * Write order matches RESPONSE_NAMES. Each nested tier uses the same adapter and flag as its
   * read branch.
   */
  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: app.course3.GetCoursePriceQuery.Node) {
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("realPrice")
    P3.c_2.f.b(writer, customScalarAdapters, value.realPrice)
    writer.V0("finalPriceInApp")
    P3.c_2.f.b(writer, customScalarAdapters, value.finalPriceInApp)
    writer.V0("proProgramCreditsToRedeem")
    P3.c_2.g.b(writer, customScalarAdapters, value.proProgramCreditsToRedeem)
    writer.V0("realTier")
    P3.c_2.a(P3.c_2.b(RealTierAdapter, false)).b(writer, customScalarAdapters, value.realTier)
    writer.V0("baseTier")
    P3.c_2.a(P3.c_2.b(BaseTierAdapter, false)).b(writer, customScalarAdapters, value.baseTier)
    writer.V0("realTierForUsa")
    P3.c_2.a(P3.c_2.b(TierPriceAdapter, false)).b(writer, customScalarAdapters, value.realTierForUsa)
    writer.V0("baseTierForUsa")
    P3.c_2.a(P3.c_2.b(BaseTierForUsaAdapter, false)).b(writer, customScalarAdapters, value.baseTierForUsa)
  }
}
