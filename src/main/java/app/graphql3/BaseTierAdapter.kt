package app.graphql3

import app.course3.GetCoursePriceQuery

object BaseTierAdapter : P3.a_2<GetCoursePriceQuery.BaseTier> {
  /**
   * Branch 4 reads retailPrice as a Double, while branches 0 to 3 read strings. The list and the
   * branch numbers must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

  /**
   * Every field is optional. For example, input with only "tierName" and "retailPrice" yields
   * tierStem, countryCode and currencyCode as null.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursePriceQuery.BaseTier {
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

    return GetCoursePriceQuery.BaseTier(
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
  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursePriceQuery.BaseTier) {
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
