package app.course2

import app.network.adapters.Adapter2
import app.network.adapters.Adapters
import app.network.adapters.CustomScalarAdapters
import app.network.json.JsonReader2

/**
 * Reads FullCourseContent, and only fromJson is defined here. Nested objects go to other adapters,
 * for example FinalProjectInCourseAdapter for "finalProject" and LoggedHomeCoverAdapter for
 * "loggedHomeCover".
 */
object CourseAdapter3 : Adapter2<FullCourseContent> {
    /**
     * There are twenty names, and the index of each is its branch number in fromJson (0 "id"
     * through 19 "courses"). Reordering the list without the branches sends values into the wrong
     * properties. When the swapped names share a type, such as the five Boolean flags, the mix-up
     * still parses without error.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "id",
        "title",
        "isBasic",
        "specialization",
        "guidedProject",
        "url",
        "supportsDubbing",
        "coverColor",
        "purchasedByUser",
        "startsAt",
        "language",
        "mainCategory",
        "teacher",
        "teachers",
        "openForPlusV2Until",
        "cover",
        "loggedHomeCover",
        "courseUnits",
        "finalProject",
        "courses",
    )

    /**
     * The result is built positionally from twenty values, so the argument order must stay aligned
     * with FullCourseContent's constructor.
     */
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): FullCourseContent {
        var id: String? = null
        var title: String? = null
        var isBasic: Boolean? = null
        var specialization: Boolean? = null
        var guidedProject: Boolean? = null
        var url: String? = null
        var supportsDubbing: Boolean? = null
        var coverColor: String? = null
        var purchasedByUser: Boolean? = null
        var startsAt: Int? = null
        var language: String? = null
        var mainCategory: FullCourseContent.MainCategory? = null
        var teacher: FullCourseContent.Teacher3? = null
        var teachers: List<FullCourseContent.Teacher5>? = null
        var openForPlusV2Until: Int? = null
        var cover: FullCourseContent.Cover? = null
        var loggedHomeCover: FullCourseContent.LoggedHomeCover? = null
        var courseUnits: List<Any?>? = null
        var finalProject: FullCourseContent.FinalProject2? = null
        var courses: List<Any?>? = null
        // Input order is free. Any index outside 0..19 returns what has been read so far, with
        // null for every name not seen.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 ->
                    isBasic = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)

                3 ->
                    specialization = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)

                4 ->
                    guidedProject = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)

                5 ->
                    url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)


                6 ->
                    supportsDubbing = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)

                7 ->
                    coverColor = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)


                8 -> purchasedByUser =
                    Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)

                9 -> startsAt = Adapters.intAdapter.fromJson(reader, customScalarAdapters)

                10 -> {
                    language = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                11 -> mainCategory =
                    Adapters.adapterOf(IdOnlyAdapter, false).nullable()
                        .fromJson(reader, customScalarAdapters)

                12 -> {
                    teacher = Adapters.adapterOf(MemberCardDataAdapter, false).nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                13 -> teachers =
                    Adapters.adapterOf(UserProfileAdapter2, false)
                        .list()
                        .fromJson(reader, customScalarAdapters)

                14 -> {
                    openForPlusV2Until = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                }

                15 -> {
                    cover = Adapters.adapterOf(ImgProxyAdapter, false).nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                16 -> loggedHomeCover =
                    Adapters.adapterOf(LoggedHomeCoverAdapter, false).nullable()
                        .fromJson(reader, customScalarAdapters)

                17 -> {
                    // courseUnits and courses are held as List<Any?>, so code reading them has to
                    // cast each element to the type its adapter produces.
                    courseUnits = Adapters.adapterOf(CourseAdapter2, false)
                        .list()
                        .fromJson(reader, customScalarAdapters)


                }

                18 -> finalProject =
                    Adapters.adapterOf(FinalProjectInCourseAdapter, false).nullable()
                        .fromJson(reader, customScalarAdapters)

                19 -> courses =
                    Adapters.adapterOf(CourseSummaryAdapter, false)
                        .list()
                        .fromJson(reader, customScalarAdapters)

                else -> return FullCourseContent(
                    id,
                    title,
                    isBasic,
                    specialization,
                    guidedProject,
                    url,
                    supportsDubbing,
                    coverColor,
                    purchasedByUser,
                    startsAt,
                    language,
                    mainCategory,
                    teacher,
                    teachers,
                    openForPlusV2Until,
                    cover,
                    loggedHomeCover,
                    courseUnits,
                    finalProject,
                    courses
                )

            }
        }
    }
}
