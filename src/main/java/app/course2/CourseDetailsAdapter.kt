package app.course2

import app.network.adapters.Adapter2
import app.network.adapters.Adapters
import app.network.adapters.CustomScalarAdapters
import app.network.json.JsonReader2
import app.network.json.JsonWriter

/**
 * Reads and writes CourseChild as a flat set of named fields. Every field is optional on read: a
 * name that never appears leaves its property null.
 */
object CourseDetailsAdapter : Adapter2<CourseChild> {
    /**
     * The position of each name in this list is the index selectName returns and the when in
     * fromJson matches on, so 0 is "id" and 24 is "finalProject". Inserting or reordering a name
     * here shifts every later branch, so add the branch in the same slot.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "id",
        "title",
        "titleDe",
        "titleEn",
        "titleEs",
        "titlePt",
        "titleFr",
        "titleIt",
        "aasmState",
        "isBasic",
        "openUntil",
        "courseLessonsCount",
        "language",
        "availableAudioLanguages",
        "overallVideoDuration",
        "cover",
        "finalPriceInApp",
        "teacher",
        "teacherRole",
        "mainCategory",
        "votesUpRate",
        "votesUpCount",
        "purchasesCount",
        "courseUnits",
        "finalProject",
    )

    /**
     * Input order does not matter, because each name is looked up in FIELD_NAMES. If a name occurs
     * twice, the later value overwrites the earlier one. The result is built with positional
     * arguments, and the eight title strings share one type, so swapping two of them still
     * compiles and silently exchanges their values.
     */
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): CourseChild {
        var id: String? = null
        var title: String? = null
        var titleDe: String? = null
        var titleEn: String? = null
        var titleEs: String? = null
        var titlePt: String? = null
        var titleFr: String? = null
        var titleIt: String? = null
        var aasmState: String? = null
        var isBasic: Boolean? = null
        var openUntil: Int? = null
        var courseLessonsCount: Int? = null
        var language: String? = null
        var availableAudioLanguages: List<Any>? = null
        var overallVideoDuration: Int? = null
        var cover: CourseChild.Cover? = null
        var finalPriceInApp: Double? = null
        var teacher: CourseChild.Teacher2? = null
        var teacherRole: String? = null
        var mainCategory: CourseChild.MainCategory? = null
        var votesUpRate: Double? = null
        var votesUpCount: Int? = null
        var purchasesCount: Int? = null
        var courseUnits: List<CourseChild.CourseUnit2>? = null
        var finalProject: CourseChild.FinalProject2? = null
        // The only way out is the else branch, taken on any index outside 0..24. It builds
        // CourseChild from whatever has been read so far.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    titleDe = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                3 -> {
                    titleEn = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                4 -> {
                    titleEs = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                5 -> {
                    titlePt = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                6 -> {
                    titleFr = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                7 -> {
                    titleIt = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                8 -> {
                    aasmState = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                9 -> {
                    isBasic = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                }

                10 -> {
                    openUntil = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                }

                11 -> {
                    courseLessonsCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                }

                12 -> {
                    language = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                13 -> {
                    availableAudioLanguages =
                        Adapters.anyAdapter.list().fromJson(reader, customScalarAdapters)
                }

                14 -> {
                    overallVideoDuration = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                }

                15 -> {
                    // The single nested objects (cover, teacher, mainCategory, finalProject) go
                    // through nullable(), so a null in the input gives a null property.
                    cover = Adapters.adapterOf(CoverAdapter2, false).nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                16 -> {
                    finalPriceInApp = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
                }

                17 -> {
                    teacher =
                        Adapters.adapterOf(UserSummaryAdapter, false).nullable()
                            .fromJson(reader, customScalarAdapters)
                }

                18 -> {
                    teacherRole = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                19 -> {
                    mainCategory =
                        Adapters.adapterOf(IdHolderAdapter, false).nullable()
                            .fromJson(reader, customScalarAdapters)
                }

                20 -> {
                    votesUpRate = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
                }

                21 -> {
                    votesUpCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                }

                22 -> {
                    purchasesCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                }

                23 -> {
                    courseUnits =
                        Adapters.adapterOf(
                            CourseUnitAdapter,
                            false
                        ).list().fromJson(reader, customScalarAdapters)
                }

                24 -> {
                    finalProject =
                        Adapters.adapterOf(FinalProjectAdapter, false).nullable()
                            .fromJson(reader, customScalarAdapters)
                }

                else -> return CourseChild(
                    id,
                    title,
                    titleDe,
                    titleEn,
                    titleEs,
                    titlePt,
                    titleFr,
                    titleIt,
                    aasmState,
                    isBasic,
                    openUntil,
                    courseLessonsCount,
                    language,
                    availableAudioLanguages,
                    overallVideoDuration,
                    cover,
                    finalPriceInApp,
                    teacher,
                    teacherRole,
                    mainCategory,
                    votesUpRate,
                    votesUpCount,
                    purchasesCount,
                    courseUnits,
                    finalProject,
                )
            }
        }
    }

    /**
     * Only names and values are written. No object is opened or closed here, so the caller does
     * that around this call. Every name is written, in the same order as FIELD_NAMES.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseChild,
    ) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("titleDe")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.titleDe)
        writer.name("titleEn")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.titleEn)
        writer.name("titleEs")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.titleEs)
        writer.name("titlePt")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.titlePt)
        writer.name("titleFr")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.titleFr)
        writer.name("titleIt")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.titleIt)
        writer.name("aasmState")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
        writer.name("isBasic")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
        writer.name("openUntil")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.openUntil)
        writer.name("courseLessonsCount")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.courseLessonsCount)
        writer.name("language")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("availableAudioLanguages")
        Adapters.anyAdapter.list().toJson(writer, customScalarAdapters, value.availableAudioLanguages)
        writer.name("overallVideoDuration")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.overallVideoDuration)
        writer.name("cover")
        // Each nested adapter here must be the same one fromJson uses for that field
        // (CoverAdapter2, UserSummaryAdapter, IdHolderAdapter, CourseUnitAdapter,
        // FinalProjectAdapter). Otherwise output written here will not read back into the same
        // shape.
        Adapters.adapterOf(CoverAdapter2, false).nullable()
            .toJson(writer, customScalarAdapters, value.cover)
        writer.name("finalPriceInApp")
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.finalPriceInApp)
        writer.name("teacher")
        Adapters.adapterOf(UserSummaryAdapter, false).nullable()
            .toJson(writer, customScalarAdapters, value.teacher)
        writer.name("teacherRole")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.teacherRole)
        writer.name("mainCategory")
        Adapters.adapterOf(IdHolderAdapter, false).nullable()
            .toJson(writer, customScalarAdapters, value.mainCategory)
        writer.name("votesUpRate")
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.votesUpRate)
        writer.name("votesUpCount")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.votesUpCount)
        writer.name("purchasesCount")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.purchasesCount)
        writer.name("courseUnits")
        Adapters.adapterOf(
            CourseUnitAdapter,
            false
        ).list().toJson(writer, customScalarAdapters, value.courseUnits)
        writer.name("finalProject")
        Adapters.adapterOf(FinalProjectAdapter, false).nullable()
            .toJson(writer, customScalarAdapters, value.finalProject)
    }
}
