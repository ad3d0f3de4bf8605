/*
 * Converts one recommended-course node of GetRecommendedCoursesQuery between JSON and its 23-field
 * Kotlin object. fromJson keeps a nullable local for every field and fills them as keys arrive. It
 * returns the Node when selectName yields a position outside 0..22. toJson emits all 23 keys in
 * fieldNames order, writing null for empty values. Scalars use Apollo's nullable String, Boolean,
 * Int and Double adapters; cover, the four tier objects, teacher and mainCategory are delegated to
 * their own adapters, and CoursePageAdapter reads each element of its nodes list through this one.
 */
package app.graphql3

import app.course3.GetRecommendedCoursesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter as BooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter as DoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter as IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

/**
 * Holds no per-call state; all decoding state lives in the locals of fromJson, so the single
 * instance serves every call.
 */
object CourseDetailAdapter2 : Adapter<GetRecommendedCoursesQuery.Node> {
    /**
     * The index of each name is its branch number in fromJson: for example "realTier" sits at
     * position 14, so selectName returns 14 and the value goes to TierPriceAdapter3. Adding a
     * field means appending a name here and adding, in step, a local, a branch, a constructor
     * argument and a toJson pair.
     */
    val fieldNames: List<String> = listOf("id", "title", "aasmState", "isBasic", "isTopSales", "openForPlusV2Until", "openUntil", "coverColor", "directoryHidden", "highlighted", "overallVideoDuration", "cover", "realPrice", "finalPriceInApp", "realTier", "baseTier", "realTierForUsa", "baseTierForUsa", "teacher", "mainCategory", "votesUpRate", "votesUpCount", "purchasesCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.Node {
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
        // Each pass consumes one key and its value; keys may come in any order, a missing key
        // leaves its local null and a repeated key keeps the last value.
        while (true) {
            // Any result outside 0..22 reaches the else branch, which builds the Node from
            // whatever locals were filled; the constructor arguments are positional, so they must
            // line up with Node's constructor.
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> aasmState = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isBasic = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> isTopSales = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Kept as a nullable Int with no further conversion in this adapter; openUntil
                // below is handled the same way.
                5 -> openForPlusV2Until = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> openUntil = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> coverColor = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> directoryHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> highlighted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                10 -> overallVideoDuration = IntAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) opens and closes the JSON object around CoverAdapter, and nullable()
                // turns a JSON null into a null cover instead of trying to open an object.
                11 -> cover = CoverAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                12 -> realPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
                13 -> finalPriceInApp = DoubleAdapter.fromJson(reader, customScalarAdapters)
                // Each of the four tier fields has its own adapter and target type, so realTier,
                // baseTier, realTierForUsa and baseTierForUsa cannot share one adapter without
                // changing those types.
                14 -> realTier = TierPriceAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
                15 -> baseTier = TierInfoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                16 -> realTierForUsa = TierPriceVariantAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                17 -> baseTierForUsa = TierPriceAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                18 -> teacher = OwnerNameAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                19 -> mainCategory = TagIdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                20 -> votesUpRate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                21 -> votesUpCount = IntAdapter.fromJson(reader, customScalarAdapters)
                22 -> purchasesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetRecommendedCoursesQuery.Node(id, title, aasmState, isBasic, isTopSales, openForPlusV2Until, openUntil, coverColor, directoryHidden, highlighted, overallVideoDuration, cover, realPrice, finalPriceInApp, realTier, baseTier, realTierForUsa, baseTierForUsa, teacher, mainCategory, votesUpRate, votesUpCount, purchasesCount)
            }
        }
    }

    /**
     * Emits name/value pairs only; the surrounding braces come from the obj() wrapper that calls
     * this adapter, and every key is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("aasmState")
        StringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
        writer.name("isBasic")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
        writer.name("isTopSales")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isTopSales)
        writer.name("openForPlusV2Until")
        IntAdapter.toJson(writer, customScalarAdapters, value.openForPlusV2Until)
        writer.name("openUntil")
        IntAdapter.toJson(writer, customScalarAdapters, value.openUntil)
        writer.name("coverColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
        writer.name("directoryHidden")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.directoryHidden)
        writer.name("highlighted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.highlighted)
        writer.name("overallVideoDuration")
        IntAdapter.toJson(writer, customScalarAdapters, value.overallVideoDuration)
        writer.name("cover")
        // Uses the same CoverAdapter chain with obj and nullable as the read side, so the written
        // cover has the shape fromJson expects.
        CoverAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
        writer.name("realPrice")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.realPrice)
        writer.name("finalPriceInApp")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.finalPriceInApp)
        writer.name("realTier")
        TierPriceAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.realTier)
        writer.name("baseTier")
        TierInfoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.baseTier)
        writer.name("realTierForUsa")
        TierPriceVariantAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.realTierForUsa)
        writer.name("baseTierForUsa")
        TierPriceAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.baseTierForUsa)
        writer.name("teacher")
        OwnerNameAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.teacher)
        writer.name("mainCategory")
        TagIdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.mainCategory)
        writer.name("votesUpRate")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.votesUpRate)
        writer.name("votesUpCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.votesUpCount)
        writer.name("purchasesCount")
        // Last pair written; closing the object is left to the caller's wrapper.
        IntAdapter.toJson(writer, customScalarAdapters, value.purchasesCount)
    }
}
