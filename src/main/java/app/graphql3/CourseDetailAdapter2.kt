package app.graphql3

import app.course3.GetRecommendedCoursesQuery
import app.graphql.api.adapter.Adapter2
import app.graphql.api.adapter.Adapters
import app.graphql.api.adapter.CustomScalarAdapters
import app.graphql.json.stream.JsonReader2
import app.graphql.json.stream.JsonWriter
import app.util.collections.ListFactory

/**
 * Maps one recommended-course node with 23 optional fields. The cover, four tier objects, teacher
 * and main category are handed to their own adapters.
 */
object CourseDetailAdapter2 : Adapter2<GetRecommendedCoursesQuery.Node> {
    /**
     * Position N here is branch N in fromJson, so id is 0 and purchasesCount is 22. Adding,
     * removing or reordering a name shifts every later branch, and the change must be mirrored
     * there and in toJson.
     */
    val fieldNames: List<String> = ListFactory.of("id", "title", "aasmState", "isBasic", "isTopSales", "openForPlusV2Until", "openUntil", "coverColor", "directoryHidden", "highlighted", "overallVideoDuration", "cover", "realPrice", "finalPriceInApp", "realTier", "baseTier", "realTierForUsa", "baseTierForUsa", "teacher", "mainCategory", "votesUpRate", "votesUpCount", "purchasesCount")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.Node {
        var id: String? = null
        var title: String? = null
        var aasmState: String? = null
        var isBasic: Boolean? = null
        var isTopSales: Boolean? = null
        var openForPlusV2Until: Int? = null
        var openUntil: Int? = null
        var coverColor: String? = null
        var directoryHidden: Boolean? = null
        var highlighted: Boolean? = null
        var overallVideoDuration: Int? = null
        var cover: GetRecommendedCoursesQuery.Cover? = null
        var realPrice: Double? = null
        var finalPriceInApp: Double? = null
        var realTier: GetRecommendedCoursesQuery.RealTier? = null
        var baseTier: GetRecommendedCoursesQuery.BaseTier? = null
        var realTierForUsa: GetRecommendedCoursesQuery.RealTierForUsa? = null
        var baseTierForUsa: GetRecommendedCoursesQuery.BaseTierForUsa? = null
        var teacher: GetRecommendedCoursesQuery.Teacher2? = null
        var mainCategory: GetRecommendedCoursesQuery.MainCategory? = null
        var votesUpRate: Double? = null
        var votesUpCount: Int? = null
        var purchasesCount: Int? = null
        // Any selectName result outside 0..22 ends the loop and builds the node from the fields
        // seen so far. Unseen fields stay null, and a repeated name keeps its last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> aasmState = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isBasic = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> isTopSales = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                // openForPlusV2Until, openUntil and overallVideoDuration are typed Int. Changing
                // that type means changing both this branch and the matching toJson line.
                5 -> openForPlusV2Until = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> openUntil = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> coverColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> directoryHidden = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> highlighted = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                10 -> overallVideoDuration = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // Nested objects go through nullable wrappers, so a JSON null gives a null field
                // rather than a nested object.
                11 -> cover = Adapters.nullable(Adapters.adapterOf(CoverAdapter, false)).fromJson(reader, customScalarAdapters)
                12 -> realPrice = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                13 -> finalPriceInApp = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                // Each of the four tier fields uses the adapter for its own generated type.
                // realTier uses TierPriceAdapter3, baseTier uses TierInfoAdapter, realTierForUsa
                // uses TierPriceVariantAdapter, and baseTierForUsa uses TierPriceAdapter2.
                14 -> realTier = Adapters.nullable(Adapters.adapterOf(TierPriceAdapter3, false)).fromJson(reader, customScalarAdapters)
                15 -> baseTier = Adapters.nullable(Adapters.adapterOf(TierInfoAdapter, false)).fromJson(reader, customScalarAdapters)
                16 -> realTierForUsa = Adapters.nullable(Adapters.adapterOf(TierPriceVariantAdapter, false)).fromJson(reader, customScalarAdapters)
                17 -> baseTierForUsa = Adapters.nullable(Adapters.adapterOf(TierPriceAdapter2, false)).fromJson(reader, customScalarAdapters)
                18 -> teacher = Adapters.nullable(Adapters.adapterOf(OwnerNameAdapter, false)).fromJson(reader, customScalarAdapters)
                19 -> mainCategory = Adapters.nullable(Adapters.adapterOf(TagIdAdapter, false)).fromJson(reader, customScalarAdapters)
                // votesUpRate is a Double, while votesUpCount and purchasesCount are Int.
                20 -> votesUpRate = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                21 -> votesUpCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                22 -> purchasesCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetRecommendedCoursesQuery.Node(id, title, aasmState, isBasic, isTopSales, openForPlusV2Until, openUntil, coverColor, directoryHidden, highlighted, overallVideoDuration, cover, realPrice, finalPriceInApp, realTier, baseTier, realTierForUsa, baseTierForUsa, teacher, mainCategory, votesUpRate, votesUpCount, purchasesCount)
            }
        }
    }

    /**
     * Writes all 23 names in the same order as fieldNames, nulls included. No object delimiters
     * are written here, so the caller owns them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.Node) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("aasmState")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
        writer.name("isBasic")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
        writer.name("isTopSales")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isTopSales)
        writer.name("openForPlusV2Until")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.openForPlusV2Until)
        writer.name("openUntil")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.openUntil)
        writer.name("coverColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
        writer.name("directoryHidden")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.directoryHidden)
        writer.name("highlighted")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.highlighted)
        writer.name("overallVideoDuration")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.overallVideoDuration)
        writer.name("cover")
        Adapters.nullable(Adapters.adapterOf(CoverAdapter, false)).toJson(writer, customScalarAdapters, value.cover)
        writer.name("realPrice")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.realPrice)
        writer.name("finalPriceInApp")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.finalPriceInApp)
        writer.name("realTier")
        Adapters.nullable(Adapters.adapterOf(TierPriceAdapter3, false)).toJson(writer, customScalarAdapters, value.realTier)
        writer.name("baseTier")
        Adapters.nullable(Adapters.adapterOf(TierInfoAdapter, false)).toJson(writer, customScalarAdapters, value.baseTier)
        writer.name("realTierForUsa")
        Adapters.nullable(Adapters.adapterOf(TierPriceVariantAdapter, false)).toJson(writer, customScalarAdapters, value.realTierForUsa)
        writer.name("baseTierForUsa")
        Adapters.nullable(Adapters.adapterOf(TierPriceAdapter2, false)).toJson(writer, customScalarAdapters, value.baseTierForUsa)
        writer.name("teacher")
        Adapters.nullable(Adapters.adapterOf(OwnerNameAdapter, false)).toJson(writer, customScalarAdapters, value.teacher)
        writer.name("mainCategory")
        Adapters.nullable(Adapters.adapterOf(TagIdAdapter, false)).toJson(writer, customScalarAdapters, value.mainCategory)
        writer.name("votesUpRate")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.votesUpRate)
        writer.name("votesUpCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.votesUpCount)
        writer.name("purchasesCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.purchasesCount)
    }
}
