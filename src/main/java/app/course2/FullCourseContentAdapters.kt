/*
 * Reads and writes the nested objects of the full course content: a unit's tasks and resources,
 * the same shapes for a child course's units, and a child course's unit as a whole. The task and
 * resource adapters keep their field loop in readTask and readResource, and their output in
 * writeTask and writeResource. These helpers return or take plain values in response-name order.
 * The adapters for the child-course variants call the same helpers and only build their own model
 * type from the values. Reading a unit hands each nested list to its element adapter wrapped in
 * obj(false).list().nullable().
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// The full course content's nested objects and their adapters, under the names the content's
// adapters (FullCourseContentNodeAdapter, CourseAdapter2) use for them.
typealias LessonContent3 = FullCourseContent.CourseResource
typealias Resource2 = FullCourseContent.CourseFile
typealias FullCourseContentAdapter = CourseAdapter3
typealias FullCourseContentMainCategoryAdapter = IdOnlyAdapter
typealias FullCourseContentTeacherAdapter = MemberCardDataAdapter
typealias FullCourseContentTeachersItemAdapter = UserProfileAdapter2
typealias FullCourseContentCoverAdapter = ImgProxyAdapter
typealias FullCourseContentLoggedHomeCoverAdapter = LoggedHomeCoverAdapter
typealias FullCourseContentCourseUnitAdapter = CourseAdapter2
typealias FullCourseContentFinalProjectAdapter = FinalProjectInCourseAdapter
/**
 * Unlike the aliases above, this one is internal, so only code in the same module can name
 * CourseSummaryAdapter this way.
 */
internal typealias FullCourseContentCourseAdapter = CourseSummaryAdapter

/** The adapter of a course unit's lessons, as the unit adapter reaches it. */
object LessonAdapter6 {
    /**
     * The assignment compiles only while LessonRowFragment is an Adapter of
     * FullCourseContent.CourseLesson.
     */
    val instance: Adapter<FullCourseContent.CourseLesson> = LessonRowFragment
}

/** A course unit's task: id, title, body, isExercise, practiceNumber, topicId and completedByUser. */
object ExerciseAdapter : Adapter<FullCourseContent.CourseTask> {
    /**
     * These indices are also the slots of readTask's array and the positions fromJson casts.
     * practiceNumber at 4 is a string, and topicId at 5 is the only int.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "body", "isExercise", "practiceNumber", "topicId", "completedByUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullCourseContent.CourseTask {
        val values = readTask(reader, customScalarAdapters)
        // The casts rely on readTask's slot types. For example, reading {"id":"9","topicId":12}
        // gives ["9", null, null, null, null, 12, null], which builds a task with only id and
        // topicId set.
        return FullCourseContent.CourseTask(
            values[0] as String?, values[1] as String?, values[2] as String?, values[3] as Boolean?,
            values[4] as String?, values[5] as Int?, values[6] as Boolean?
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullCourseContent.CourseTask) =
        writeTask(writer, customScalarAdapters, value.id, value.title, value.body, value.isExercise, value.practiceNumber, value.topicId, value.completedByUser)

    /** The task's seven fields in [RESPONSE_NAMES] order, null where the input lacks one. */
    internal fun readTask(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Array<Any?> {
        // The size 7 matches RESPONSE_NAMES. Adding a name needs a larger array, a branch below,
        // and new casts in both fromJson methods that use this helper.
        val values = arrayOfNulls<Any?>(7)
        while (true) {
            // index is the slot written: strings go to 0, 1, 2 and 4, booleans to 3 and 6, and an
            // int to 5. Any other result returns the array with the slots filled so far.
            when (val index = reader.selectName(RESPONSE_NAMES)) {
                0, 1, 2, 4 -> values[index] = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3, 6 -> values[index] = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> values[index] = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> return values
            }
        }
    }

    /**
     * Takes the fields as plain values so that both CourseTask and CourseTask1 can be written
     * without a shared type. Names are written in RESPONSE_NAMES order.
     */
    internal fun writeTask(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, id: String?, title: String?, body: String?,
        isExercise: Boolean?, practiceNumber: String?, topicId: Int?, completedByUser: Boolean?,
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, body)
        writer.name("isExercise")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, isExercise)
        writer.name("practiceNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, practiceNumber)
        writer.name("topicId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, topicId)
        writer.name("completedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, completedByUser)
    }
}

/** A task of a child course's unit, read and written as [ExerciseAdapter] does a unit's task. */
object ExerciseAdapter1 : Adapter<FullCourseContent.CourseTask1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullCourseContent.CourseTask1 {
        // Reuses ExerciseAdapter's loop, so CourseTask1 has to keep the same seven fields with the
        // same types as CourseTask, or the casts below fail at runtime.
        val values = ExerciseAdapter.readTask(reader, customScalarAdapters)
        return FullCourseContent.CourseTask1(
            values[0] as String?, values[1] as String?, values[2] as String?, values[3] as Boolean?,
            values[4] as String?, values[5] as Int?, values[6] as Boolean?
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullCourseContent.CourseTask1) =
        ExerciseAdapter.writeTask(writer, customScalarAdapters, value.id, value.title, value.body, value.isExercise, value.practiceNumber, value.topicId, value.completedByUser)
}

/** A course unit's resource: id, title and bodyHtml. */
object LessonContentAdapter : Adapter<FullCourseContent.CourseResource> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullCourseContent.CourseResource {
        val values = readResource(reader, customScalarAdapters)
        return FullCourseContent.CourseResource(values[0], values[1], values[2])
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullCourseContent.CourseResource) =
        writeResource(writer, customScalarAdapters, value.id, value.title, value.bodyHtml)

    /**
     * Declared after the methods but set when the object is initialized, before any of its methods
     * can run.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "bodyHtml")

    internal fun readResource(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Array<String?> {
        // Three string slots: 0 id, 1 title, 2 bodyHtml. Every slot has the same type, so unlike
        // readTask the callers need no casts.
        val values = arrayOfNulls<String?>(3)
        while (true) {
            when (val index = reader.selectName(RESPONSE_NAMES)) {
                0, 1, 2 -> values[index] = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return values
            }
        }
    }

    internal fun writeResource(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, id: String?, title: String?, bodyHtml: String?) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, title)
        writer.name("bodyHtml")
        NullableStringAdapter.toJson(writer, customScalarAdapters, bodyHtml)
    }
}

/** A resource of a child course's unit, read and written as [LessonContentAdapter] does a unit's resource. */
object LessonContentAdapter1 : Adapter<FullCourseContent.CourseResource1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullCourseContent.CourseResource1 {
        val values = LessonContentAdapter.readResource(reader, customScalarAdapters)
        // Built from the shared resource loop, so CourseResource1 takes the values in
        // CourseResource's three-field order.
        return FullCourseContent.CourseResource1(values[0], values[1], values[2])
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullCourseContent.CourseResource1) =
        LessonContentAdapter.writeResource(writer, customScalarAdapters, value.id, value.title, value.bodyHtml)
}

/**
 * A unit of a child course (id, title, body, completedByUser and its lessons, tasks, resources and
 * files), as CourseSummaryAdapter reads a child course's courseUnits.
 */
object CourseSectionAdapter : Adapter<FullCourseContent.CourseUnit1> {
    /**
     * Indices 4 to 7 are the nested lists. Their element adapters are the child-course ones:
     * LessonAdapter5, ExerciseAdapter1, LessonContentAdapter1 and ArticleAdapter2.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "body", "completedByUser", "courseLessons", "courseTasks", "courseResources", "courseFiles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullCourseContent.CourseUnit1 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var completedByUser: Boolean? = null
        var courseLessons: List<FullCourseContent.CourseLesson1>? = null
        var courseTasks: List<FullCourseContent.CourseTask1>? = null
        var courseResources: List<FullCourseContent.CourseResource1>? = null
        var courseFiles: List<FullCourseContent.CourseFile1>? = null
        while (true) {
            // The else branch returns directly, so the unit is built as soon as selectName gives a
            // result outside 0..7.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> completedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Each list may be null as a whole, and obj(false) opens each element object
                // around the element adapter's own field loop.
                4 -> courseLessons = LessonAdapter5.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                5 -> courseTasks = ExerciseAdapter1.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                6 -> courseResources = LessonContentAdapter1.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                7 -> courseFiles = ArticleAdapter2.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> return FullCourseContent.CourseUnit1(id, title, body, completedByUser, courseLessons, courseTasks, courseResources, courseFiles)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullCourseContent.CourseUnit1) {
        // Writes the eight names in RESPONSE_NAMES order. The nested lists go through the same
        // wrapped adapters used when reading.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("completedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.completedByUser)
        writer.name("courseLessons")
        LessonAdapter5.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.courseLessons)
        writer.name("courseTasks")
        ExerciseAdapter1.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.courseTasks)
        writer.name("courseResources")
        LessonContentAdapter1.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.courseResources)
        writer.name("courseFiles")
        ArticleAdapter2.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.courseFiles)
    }
}
