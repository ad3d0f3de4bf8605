/*
 * Maps a course object between JSON and CourseChild. fromJson matches each key against
 * FIELD_NAMES, decodes its value into a local and returns the assembled CourseChild when the
 * reader yields no further listed key. toJson writes all twenty-five keys in the same order.
 * Scalars go through Apollo's nullable adapters, imported under the plain names. Nested objects go
 * through CoverAdapter2, UserSummaryAdapter, IdHolderAdapter, CourseUnitAdapter and
 * FinalProjectAdapter, each wrapped in obj(false) and nullable().
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter as BooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter as DoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter as IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

/**
 * Because StringAdapter, BooleanAdapter, IntAdapter and DoubleAdapter are aliases of the nullable
 * adapters, an explicit JSON null for any scalar key, such as titleDe or finalPriceInApp, reads as
 * null. Likewise, a null property writes as JSON null.
 */
object CourseDetailsAdapter : Adapter<CourseChild> {
    /**
     * Each name's position is the index matched in fromJson's when, from 0 for id to 24 for
     * finalProject. Reordering or inserting names requires renumbering those branches, while
     * toJson uses literal names and must be edited separately.
     */
    val FIELD_NAMES: List<String> = listOf(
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

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CourseChild {
        // All locals start null, so a key missing from the input leaves the matching CourseChild
        // property null. When a key repeats, the later value replaces the earlier one.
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
        while (true) {
            // Any selectName result that is not 0 to 24 takes the else branch. That branch is the
            // only way out of the loop and builds the CourseChild from what has been read.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    title = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    titleDe = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                3 -> {
                    titleEn = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                4 -> {
                    titleEs = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                5 -> {
                    titlePt = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                6 -> {
                    titleFr = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                7 -> {
                    titleIt = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                8 -> {
                    aasmState = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                9 -> {
                    isBasic = BooleanAdapter.fromJson(reader, customScalarAdapters)
                }

                10 -> {
                    openUntil = IntAdapter.fromJson(reader, customScalarAdapters)
                }

                11 -> {
                    courseLessonsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                }

                12 -> {
                    language = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                13 -> {
                    // AnyAdapter accepts any JSON element type, so the list is held as List<Any>
                    // and cast to List<String>? only at construction. That cast checks the list,
                    // not its elements.
                    availableAudioLanguages =
                        AnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                }

                14 -> {
                    overallVideoDuration = IntAdapter.fromJson(reader, customScalarAdapters)
                }

                15 -> {
                    // nullable() returns null for a JSON null without calling CoverAdapter2.
                    // Otherwise obj(false) opens the nested object, lets CoverAdapter2 read its
                    // keys and closes it.
                    cover = CoverAdapter2.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                16 -> {
                    finalPriceInApp = DoubleAdapter.fromJson(reader, customScalarAdapters)
                }

                17 -> {
                    teacher =
                        UserSummaryAdapter.obj(false).nullable()
                            .fromJson(reader, customScalarAdapters)
                }

                18 -> {
                    teacherRole = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                19 -> {
                    mainCategory =
                        IdHolderAdapter.obj(false).nullable()
                            .fromJson(reader, customScalarAdapters)
                }

                20 -> {
                    votesUpRate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                }

                21 -> {
                    votesUpCount = IntAdapter.fromJson(reader, customScalarAdapters)
                }

                22 -> {
                    purchasesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                }

                23 -> {
                    // A JSON null here gives a null courseUnits, while an empty array gives an
                    // empty list. Each array element is read as an object by CourseUnitAdapter.
                    courseUnits =
                        CourseUnitAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                }

                24 -> {
                    finalProject =
                        FinalProjectAdapter.obj(false).nullable()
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
                    availableAudioLanguages as List<String>?,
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
     * The enclosing object must already be open, since this adapter writes only names and values.
     * null properties become explicit JSON nulls rather than being skipped, so all twenty-five
     * keys always appear.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseChild,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("titleDe")
        StringAdapter.toJson(writer, customScalarAdapters, value.titleDe)
        writer.name("titleEn")
        StringAdapter.toJson(writer, customScalarAdapters, value.titleEn)
        writer.name("titleEs")
        StringAdapter.toJson(writer, customScalarAdapters, value.titleEs)
        writer.name("titlePt")
        StringAdapter.toJson(writer, customScalarAdapters, value.titlePt)
        writer.name("titleFr")
        StringAdapter.toJson(writer, customScalarAdapters, value.titleFr)
        writer.name("titleIt")
        StringAdapter.toJson(writer, customScalarAdapters, value.titleIt)
        writer.name("aasmState")
        StringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
        writer.name("isBasic")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
        writer.name("openUntil")
        IntAdapter.toJson(writer, customScalarAdapters, value.openUntil)
        writer.name("courseLessonsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.courseLessonsCount)
        writer.name("language")
        StringAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("availableAudioLanguages")
        // The audio language list goes back through the same untyped list adapter that read it, so
        // each element is written as whatever value the list holds.
        AnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.availableAudioLanguages)
        writer.name("overallVideoDuration")
        IntAdapter.toJson(writer, customScalarAdapters, value.overallVideoDuration)
        writer.name("cover")
        CoverAdapter2.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.cover)
        writer.name("finalPriceInApp")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.finalPriceInApp)
        writer.name("teacher")
        UserSummaryAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.teacher)
        writer.name("teacherRole")
        StringAdapter.toJson(writer, customScalarAdapters, value.teacherRole)
        writer.name("mainCategory")
        IdHolderAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.mainCategory)
        writer.name("votesUpRate")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.votesUpRate)
        writer.name("votesUpCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.votesUpCount)
        writer.name("purchasesCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.purchasesCount)
        writer.name("courseUnits")
        // A null unit list writes JSON null; otherwise the list is written as an array with each
        // unit bracketed by obj(false).
        CourseUnitAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.courseUnits)
        writer.name("finalProject")
        FinalProjectAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.finalProject)
    }
}
