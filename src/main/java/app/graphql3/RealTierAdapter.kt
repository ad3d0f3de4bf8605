package app.graphql3

/**
 * Same names and branch layout as BaseTierAdapter and BaseTierForUsaAdapter, but a separate target
 * type. Editing one list leaves the others unchanged.
 */
object RealTierAdapter : P3.a_2<app.course3.GetCoursePriceQuery.RealTier> {

  val RESPONSE_NAMES: List<String> = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

  /**
   * Every field is optional. For example, input with only "countryCode" and "retailPrice" yields
   * tierStem, tierName and currencyCode as null.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): app.course3.GetCoursePriceQuery.RealTier {

    var tierStem: String? = null
    var tierName: String? = null
    var countryCode: String? = null
    var currencyCode: String? = null
    var retailPrice: Double? = null

    loop@while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> tierStem = P3.c_2.e.a(reader, customScalarAdapters)
        1 -> tierName = P3.c_2.e.a(reader, customScalarAdapters)
        2 -> countryCode = P3.c_2.e.a(reader, customScalarAdapters)
        3 -> currencyCode = P3.c_2.e.a(reader, customScalarAdapters)
        4 -> retailPrice = P3.c_2.f.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return app.course3.GetCoursePriceQuery.RealTier(
      tierStem = tierStem,
      tierName = tierName,
      countryCode = countryCode,
      currencyCode = currencyCode,
      retailPrice = retailPrice
    )
  }

  /**
   * Keys are written in RESPONSE_NAMES order. Each name goes to the writer whether or not its
   * value is null.
   */
  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: app.course3.GetCoursePriceQuery.RealTier) {
    writer.V0("tierStem")
    P3.c_2.e.b(writer, customScalarAdapters, value.tierStem)
    writer.V0("tierName")
    P3.c_2.e.b(writer, customScalarAdapters, value.tierName)
    writer.V0("countryCode")
    P3.c_2.e.b(writer, customScalarAdapters, value.countryCode)
    writer.V0("currencyCode")
    P3.c_2.e.b(writer, customScalarAdapters, value.currencyCode)
    writer.V0("retailPrice")
    P3.c_2.f.b(writer, customScalarAdapters, value.retailPrice)
  }
}
