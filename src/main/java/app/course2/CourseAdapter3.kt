/*
 * Converts a course content object between JSON and FullCourseContent. fromJson matches each key
 * against a fixed key list, decodes its value into a local variable and builds the result once the
 * reader stops yielding listed keys. toJson writes every key back in the same order. Nested values
 * go through the package's other adapters, each wrapped by obj(false), which opens and closes the
 * object brackets around the inner adapter, and by nullable() or list() as the field allows. The
 * caller owns the reader and writer, and the object keeps no state besides its key list.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object CourseAdapter3 : Adapter<FullCourseContent> {
    /**
     * Each name's position here is the number matched in fromJson's when branches, so inserting,
     * removing or reordering a name means renumbering those branches. toJson writes its names as
     * literals and does not read this list.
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

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FullCourseContent {
        // Every local starts as null and keeps that value when its key is absent, so
        // FullCourseContent receives null rather than a default for any missing key. When a key
        // appears twice, the later value replaces the earlier one.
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
        var teachers: List<FullCourseContent.Teacher1>? = null
        var openForPlusV2Until: Int? = null
        var cover: FullCourseContent.Cover? = null
        var loggedHomeCover: FullCourseContent.LoggedHomeCover? = null
        var courseUnits: List<Any?>? = null
        var finalProject: FullCourseContent.FinalProject2? = null
        var courses: List<Any?>? = null
        while (true) {
            // selectName gives the current key's index in FIELD_NAMES, and any other result
            // reaches the else branch. That branch is the loop's only exit and returns the object
            // built from the values read so far.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // StringAdapter is Apollo's non-null string adapter, so an explicit JSON null
                    // here is not accepted; the variable is nullable only to cover an absent key.
                    // The same holds for the other StringAdapter, BooleanAdapter and IntAdapter
                    // branches.
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    title = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 ->
                    isBasic = BooleanAdapter.fromJson(reader, customScalarAdapters)

                3 ->
                    specialization = BooleanAdapter.fromJson(reader, customScalarAdapters)

                4 ->
                    guidedProject = BooleanAdapter.fromJson(reader, customScalarAdapters)

                5 ->
                    url = StringAdapter.fromJson(reader, customScalarAdapters)


                6 ->
                    supportsDubbing = BooleanAdapter.fromJson(reader, customScalarAdapters)

                7 ->
                    coverColor = StringAdapter.fromJson(reader, customScalarAdapters)


                8 -> purchasedByUser =
                    BooleanAdapter.fromJson(reader, customScalarAdapters)

                9 -> startsAt = IntAdapter.fromJson(reader, customScalarAdapters)

                10 -> {
                    language = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                // The nested single objects are wrapped in nullable(), so a JSON null stores null
                // without entering the inner adapter. A non-null value is opened by obj(false)
                // before the inner adapter reads its keys.
                11 -> mainCategory =
                    IdOnlyAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)

                12 -> {
                    teacher = MemberCardDataAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                // teachers is read with list() and no nullable(), so an array is expected at this
                // key, and each element is read as an object through UserProfileAdapter2.
                // courseUnits and courses follow the same rule.
                13 -> teachers =
                    UserProfileAdapter2.obj(false)
                        .list()
                        .fromJson(reader, customScalarAdapters)

                14 -> {
                    // Among the scalars, only this key uses the nullable Int adapter, so a JSON
                    // null here reads as null, unlike startsAt.
                    openForPlusV2Until = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                }

                15 -> {
                    cover = ImgProxyAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                16 -> loggedHomeCover =
                    LoggedHomeCoverAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)

                17 -> {
                    // The list is held as List<Any?> and typed only at the return. Because
                    // generics are erased, that cast checks only that the value is a list or null,
                    // and an element of another type fails only where it is later used.
                    courseUnits = CourseAdapter2.obj(false)
                        .list()
                        .fromJson(reader, customScalarAdapters)


                }

                18 -> finalProject =
                    FinalProjectInCourseAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)

                19 -> courses =
                    CourseSummaryAdapter.obj(false)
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
                    courseUnits as List<FullCourseContent.CourseUnit2>?,
                    finalProject,
                    courses as List<FullCourseContent.Course2>?
                )

            }
        }
    }
    /** Writes the fields in FIELD_NAMES order, each through the adapter fromJson reads it with; the caller opens and closes the object. */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullCourseContent) {
        // All twenty keys are written, including those whose value is null, so the output always
        // carries every key, with an explicit JSON null where the value is null.
        writer.name("id")
        // Writing uses the nullable scalar adapters even for keys that fromJson reads as non-null.
        // For example, a FullCourseContent built with a null id writes "id": null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("isBasic")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
        writer.name("specialization")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.specialization)
        writer.name("guidedProject")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.guidedProject)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("supportsDubbing")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsDubbing)
        writer.name("coverColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
        writer.name("purchasedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.purchasedByUser)
        writer.name("startsAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.startsAt)
        writer.name("language")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("mainCategory")
        IdOnlyAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.mainCategory)
        writer.name("teacher")
        MemberCardDataAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.teacher)
        writer.name("teachers")
        // A list written through list().nullable() becomes JSON null when null; otherwise it
        // becomes an array whose elements are each bracketed by obj(false).
        UserProfileAdapter2.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.teachers)
        writer.name("openForPlusV2Until")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.openForPlusV2Until)
        writer.name("cover")
        ImgProxyAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
        writer.name("loggedHomeCover")
        LoggedHomeCoverAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.loggedHomeCover)
        writer.name("courseUnits")
        CourseAdapter2.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.courseUnits)
        writer.name("finalProject")
        FinalProjectInCourseAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.finalProject)
        writer.name("courses")
        CourseSummaryAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.courses)
    }

    /** The fragment's fields read from an object the caller has opened, as the content node adapter reads them. */
    fun readFullCourseContent(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullCourseContent =
        fromJson(reader, customScalarAdapters)
}
