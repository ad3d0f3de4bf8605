package app.course2

object TierPriceAdapter3 : P3.a_2<RealTierForUsa> {
    /**
     * Branch numbers in a() refer to positions in this list, so reordering the names without
     * renumbering the branches puts values in the wrong fields.
     */
    val FIELD_NAMES =
        listOf("tierStem", "tierName", "countryCode", "currencyCode", "retailPrice")

    override fun a(
        reader: T3.d_2, customScalarAdapters: P3.y_2
    ): RealTierForUsa {
        var _v0: String? = null
        var _v1: String? = null
        var _v2: String? = null
        var _v3: String? = null
        var _v4: Double? = null
        loop@while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> _v0 = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> _v1 = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> _v2 = P3.c_2.e.a(reader, customScalarAdapters)
                3 -> _v3 = P3.c_2.e.a(reader, customScalarAdapters)
                4 -> _v4 = P3.c_2.f.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return RealTierForUsa(
            tierStem = _v0,
            tierName = _v1,
            countryCode = _v2,
            currencyCode = _v3,
            retailPrice = _v4
        )
    }

    /**
     * Keys are written in FIELD_NAMES order. The one String adapter held in e is reused for all
     * four text fields.
     */
    override fun b(
        writer: T3.e_2, customScalarAdapters: P3.y_2, value: RealTierForUsa
    ) {
        writer.V0("tierStem")
        val e: P3.J_2<String> = P3.c_2.e
        e.b(writer, customScalarAdapters, value.tierStem)
        writer.V0("tierName")
        e.b(writer, customScalarAdapters, value.tierName)
        writer.V0("countryCode")
        e.b(writer, customScalarAdapters, value.countryCode)
        writer.V0("currencyCode")
        e.b(writer, customScalarAdapters, value.currencyCode)
        writer.V0("retailPrice")
        P3.c_2.f.b(writer, customScalarAdapters, value.retailPrice)
    }

}
