/*
 * Reads and writes a course unit (FullCourseContent.CourseUnit2) as JSON: four nullable scalars
 * plus four lists of nested objects, with each list element handled by another adapter wrapped in
 * obj(false). Reading collects fields into locals as selectName matches them and builds the unit
 * once a non-matching index comes back, dropping null list elements. Writing emits all eight names
 * in FIELD_NAMES order. Apollo's nullable adapters are imported under the names BooleanAdapter and
 * StringAdapter, so every scalar here accepts null.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter as BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import kotlin.collections.listOf
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.collections.CollectionAdapters
import nullableadapters.NullableAdapters
import com.apollographql.apollo3.api.nullable

object CourseAdapter2: Adapter<FullCourseContent.CourseUnit2> {
    /**
     * Each name's position is the branch number in fromJson's when, so reordering this list means
     * renumbering those branches.
     */
    val FIELD_NAMES = listOf("id", "title", "body", "completedByUser", "courseLessons", "courseTasks", "courseResources", "courseFiles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullCourseContent.CourseUnit2 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var completedByUser: Boolean? = null
        var courseLessons: List<FullCourseContent.CourseLesson?>? = null
        var courseTasks: List<FullCourseContent.CourseTask?>? = null
        var courseResources: List<LessonContent3?>? = null
        var courseFiles: List<Resource2?>? = null
        // The loop stops on any index outside 0..7. For example, courseLessons [a, null, b]
        // becomes [a, b], while an absent list stays null because filterNotNull runs only through
        // the safe call.
        while (true) {
            // A key repeated in the input is read again, and the later value replaces the earlier
            // one.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> completedByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Each list is read with CollectionAdapters.readList and cast to a list of
                // nullable elements; nulls are removed only when the unit is built.
                4 -> courseLessons = CollectionAdapters.readList(app.course2.LessonAdapter6.instance.obj(false), reader, customScalarAdapters) as List<FullCourseContent.CourseLesson?>?
                5 -> courseTasks = CollectionAdapters.readList(app.course2.ExerciseAdapter.obj(false), reader, customScalarAdapters) as List<FullCourseContent.CourseTask?>?
                6 -> courseResources = CollectionAdapters.readList(LessonContentAdapter.obj(false), reader, customScalarAdapters) as List<LessonContent3?>?
                7 -> courseFiles = CollectionAdapters.readList(ResourceAdapter2.obj(false), reader, customScalarAdapters) as List<Resource2?>?
                else -> return FullCourseContent.CourseUnit2(id, title, body, completedByUser, courseLessons?.filterNotNull(), courseTasks?.filterNotNull(), courseResources?.filterNotNull(), courseFiles?.filterNotNull())
            }
        }
    }

    /**
     * Writes every field, including nulls, in FIELD_NAMES order inside an object the caller has
     * already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullCourseContent.CourseUnit2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        StringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("completedByUser")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.completedByUser)
        writer.name("courseLessons")
        // Lists are written with the same element adapters that fromJson reads them with, each
        // wrapped by NullableAdapters.wrapList instead of CollectionAdapters.
        NullableAdapters.wrapList(app.course2.LessonAdapter6.instance.obj(false)).toJson(writer, customScalarAdapters, value.courseLessons)
        writer.name("courseTasks")
        NullableAdapters.wrapList(app.course2.ExerciseAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courseTasks)
        writer.name("courseResources")
        NullableAdapters.wrapList(LessonContentAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courseResources)
        writer.name("courseFiles")
        NullableAdapters.wrapList(ResourceAdapter2.obj(false)).toJson(writer, customScalarAdapters, value.courseFiles)
    }
}
