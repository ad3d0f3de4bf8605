/*
 * Decodes and encodes the Node object of GetCourseDetailQuery, a course record with 34 fields.
 * fromJson walks the object's keys through selectName and sends scalar fields to the library's
 * nullable scalar adapters. It sends nested objects, and lists of them, to adapters in this
 * package such as AccountAdapter, TeacherAdapter, ReviewAdapter and SoftwareAdapter, then builds
 * one Node at the end. toJson writes all 34 keys in RESPONSE_KEYS order, each through the same
 * adapter chain used for reading, so a value that is read and written again keeps its shape.
 * Neither method opens or closes the surrounding JSON object; the caller does that.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course3.GetCourseDetailQuery

object CourseAdapter : Adapter<GetCourseDetailQuery.Node> {
    /**
     * Reads keys until selectName gives a result outside 0..33, then returns. Example: for
     * {"title":"Intro","teacher":null}, index 1 stores "Intro" and index 17 runs the nullable
     * object adapter and stores null. The remaining 32 properties stay at their initial null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.Node {
        // Each property starts as null so that keys missing from the response produce null in the
        // Node; a repeated key overwrites the earlier value.
        var id: String? = null
        var title: String? = null
        var purchasedByUser: Boolean? = null
        var aasmState: String? = null
        var isBasic: Boolean? = null
        var specialization: Boolean? = null
        var courseLessonsCount: Int? = null
        var availableAudioLanguages: List<String>? = null
        var startsAt: Int? = null
        var overallVideoDuration: Int? = null
        var url: String? = null
        var votesUpRate: Double? = null
        var votesUpCount: Int? = null
        var purchasesCount: Int? = null
        var language: String? = null
        // Lists of objects are first held with nullable elements, matching what the nullable
        // element adapter can return; the constructor call narrows them with casts.
        var courses: List<GetCourseDetailQuery.CourseRef?>? = null
        var teacherRole: String? = null
        var teacher: GetCourseDetailQuery.TeacherDetail? = null
        var teachers: List<GetCourseDetailQuery.TeacherSummary?>? = null
        var isTopSales: Boolean? = null
        var highlighted: Boolean? = null
        var courseResourcesCount: Int? = null
        var courseTasksCount: Int? = null
        var reviews: List<GetCourseDetailQuery.Review?>? = null
        var reviewsCount: Int? = null
        var availableSubtitleLanguages: List<String>? = null
        var availableForPurchaseByUser: Boolean? = null
        var educationalLevel: String? = null
        var areas: List<GetCourseDetailQuery.Area2?>? = null
        var softwares: List<GetCourseDetailQuery.Software?>? = null
        var shortDescription: String? = null
        var descriptionHtml: String? = null
        var descriptionMd: String? = null
        var prerequisitesMd: String? = null

        loop@ while (true) {
            // Each branch number is the position of its key in RESPONSE_KEYS; the two must change
            // together, or values land in the wrong property.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Booleans use the nullable adapter, so an absent or JSON null value leaves the
                // property null rather than false, and callers see three states.
                2 -> purchasedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> aasmState = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> isBasic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> specialization = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Counts are read as Int through the nullable adapter, so a missing count is null,
                // not zero.
                6 -> courseLessonsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Language lists use the non-null StringAdapter for elements, so only the whole
                // list may be null, not an entry inside it.
                7 -> availableAudioLanguages =
                    StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                8 -> startsAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> overallVideoDuration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // votesUpRate is the only field decoded as a Double; the other numeric fields use
                // the Int adapter.
                11 -> votesUpRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                12 -> votesUpCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                13 -> purchasesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                14 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The adapter chain reads from the inside out: IdHolderAdapter decodes one
                // element, obj() wraps it in the object's braces, nullable() admits a null
                // element, list() reads the array and the outer nullable() admits a null array.
                15 -> courses = IdHolderAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                16 -> teacherRole = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // teacher has no list() step: the response holds one nested object or null here,
                // read by AccountAdapter.
                17 -> teacher = AccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // teachers uses TeacherAdapter and the TeacherSummary class, separate from the
                // AccountAdapter and TeacherDetail used for teacher above.
                18 -> teachers = TeacherAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                19 -> isTopSales = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                20 -> highlighted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                21 -> courseResourcesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                22 -> courseTasksCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // ReviewAdapter decodes each review element and in turn reads the reviewer through
                // UserAdapter.
                23 -> reviews = ReviewAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                24 -> reviewsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                25 -> availableSubtitleLanguages =
                    StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                26 -> availableForPurchaseByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                27 -> educationalLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                28 -> areas = IdOnlyAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // softwares nest two levels, because each SoftwareAdapter element can hold an icon
                // read by ImageAdapter.
                29 -> softwares = SoftwareAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                30 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                31 -> descriptionHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                32 -> descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                33 -> prerequisitesMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The casts only narrow the static element type from nullable to non-null; generic types
        // are erased, so nothing is checked or removed at runtime and the lists are passed on as
        // decoded.
        return GetCourseDetailQuery.Node(
            id = id,
            title = title,
            purchasedByUser = purchasedByUser,
            aasmState = aasmState,
            isBasic = isBasic,
            specialization = specialization,
            courseLessonsCount = courseLessonsCount,
            availableAudioLanguages = availableAudioLanguages,
            startsAt = startsAt,
            overallVideoDuration = overallVideoDuration,
            url = url,
            votesUpRate = votesUpRate,
            votesUpCount = votesUpCount,
            purchasesCount = purchasesCount,
            language = language,
            courses = courses as List<GetCourseDetailQuery.CourseRef>?,
            teacherRole = teacherRole,
            teacher = teacher,
            teachers = teachers as List<GetCourseDetailQuery.TeacherSummary>?,
            isTopSales = isTopSales,
            highlighted = highlighted,
            courseResourcesCount = courseResourcesCount,
            courseTasksCount = courseTasksCount,
            reviews = reviews as List<GetCourseDetailQuery.Review>?,
            reviewsCount = reviewsCount,
            availableSubtitleLanguages = availableSubtitleLanguages,
            availableForPurchaseByUser = availableForPurchaseByUser,
            educationalLevel = educationalLevel,
            areas = areas as List<GetCourseDetailQuery.Area2>?,
            softwares = softwares as List<GetCourseDetailQuery.Software>?,
            shortDescription = shortDescription,
            descriptionHtml = descriptionHtml,
            descriptionMd = descriptionMd,
            prerequisitesMd = prerequisitesMd
        )
    }

    /**
     * Writes every key, including null ones, so a key that was missing when read comes back as an
     * explicit JSON null. The order follows RESPONSE_KEYS, and each field reuses the adapter chain
     * from fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseDetailQuery.Node) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("purchasedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.purchasedByUser)
        writer.name("aasmState")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
        writer.name("isBasic")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
        writer.name("specialization")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.specialization)
        writer.name("courseLessonsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.courseLessonsCount)
        writer.name("availableAudioLanguages")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.availableAudioLanguages)
        writer.name("startsAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.startsAt)
        writer.name("overallVideoDuration")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.overallVideoDuration)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("votesUpRate")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.votesUpRate)
        writer.name("votesUpCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesUpCount)
        writer.name("purchasesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.purchasesCount)
        writer.name("language")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("courses")
        // Writing runs the same chain in reverse: the outer nullable() writes null for a null
        // list, otherwise list() writes the array and obj() wraps each element's fields in braces.
        IdHolderAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.courses)
        writer.name("teacherRole")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.teacherRole)
        writer.name("teacher")
        // nullable() writes a null teacher as JSON null; otherwise obj() opens and closes the
        // object around AccountAdapter's five fields.
        AccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.teacher)
        writer.name("teachers")
        TeacherAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.teachers)
        writer.name("isTopSales")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTopSales)
        writer.name("highlighted")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.highlighted)
        writer.name("courseResourcesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.courseResourcesCount)
        writer.name("courseTasksCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.courseTasksCount)
        writer.name("reviews")
        ReviewAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.reviews)
        writer.name("reviewsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.reviewsCount)
        writer.name("availableSubtitleLanguages")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.availableSubtitleLanguages)
        writer.name("availableForPurchaseByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.availableForPurchaseByUser)
        writer.name("educationalLevel")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.educationalLevel)
        writer.name("areas")
        IdOnlyAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.areas)
        writer.name("softwares")
        SoftwareAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.softwares)
        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("descriptionHtml")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionHtml)
        writer.name("descriptionMd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
        writer.name("prerequisitesMd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.prerequisitesMd)
    }

    /**
     * Holds 34 keys, indexes 0 to 33. The when branches in fromJson depend on this exact order,
     * and toJson writes the same names by hand, so a rename must be made in three places.
     */
    val RESPONSE_KEYS = listOf("id", "title", "purchasedByUser", "aasmState", "isBasic", "specialization", "courseLessonsCount", "availableAudioLanguages", "startsAt", "overallVideoDuration", "url", "votesUpRate", "votesUpCount", "purchasesCount", "language", "courses", "teacherRole", "teacher", "teachers", "isTopSales", "highlighted", "courseResourcesCount", "courseTasksCount", "reviews", "reviewsCount", "availableSubtitleLanguages", "availableForPurchaseByUser", "educationalLevel", "areas", "softwares", "shortDescription", "descriptionHtml", "descriptionMd", "prerequisitesMd")

}
