/*
 * Converts a course unit, aliased here as Node, between JSON and the CourseContentFragment2 types
 * in both directions. fromJson fills eight nullable locals from the object's known keys and then
 * builds the unit. toJson writes the same eight keys in the same order. Lessons, tasks, resources
 * and files each have their own element adapter, used for both reading and writing, so a change to
 * one of those element types must keep both directions in step.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import app.collections.CollectionAdapters
import nullableadapters.NullableAdapters
import app.course2.CourseContentFragment2.CourseUnit as Node
import app.course2.CourseContentFragment2.CourseContentLesson as CourseLessonsNode
import app.course2.CourseContentFragment2.CourseContentTask as CourseTasksNode
import app.course2.CourseContentFragment2.CourseContentResource as CourseResourcesNode
import app.course2.CourseContentFragment2.CourseContentFile as CourseFilesNode

object CourseSectionAdapter2 : Adapter<Node> {
    /**
     * Indices here drive the when in fromJson, from 0 for id to 7 for courseFiles. Reordering the
     * list without reordering the branches would put values into the wrong fields.
     */
    val responseFields = listOf<String>(
        "id",
        "title",
        "body",
        "completedByUser",
        "courseLessons",
        "courseTasks",
        "courseResources",
        "courseFiles"
    )
    /**
     * Every scalar here uses a nullable adapter, so a JSON null or a missing key yields a null
     * property. The loop ends when selectName returns -1 at the end of the object, after it has
     * skipped any unknown keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var completedByUser: Boolean? = null
        var courseLessons: List<CourseLessonsNode>? = null
        var courseTasks: List<CourseTasksNode>? = null
        var courseResources: List<CourseResourcesNode>? = null
        var courseFiles: List<CourseFilesNode>? = null
        while (true) {
            when (reader.selectName(responseFields)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> completedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // List fields are read through CollectionAdapters.readList but written through
                // NullableAdapters.listAdapter in toJson; both take the same obj(false) element
                // adapter.
                4 -> courseLessons = CollectionAdapters.readList(LessonAdapter2.obj(false), reader, customScalarAdapters) as List<CourseLessonsNode>?
                5 -> courseTasks = CollectionAdapters.readList(ExerciseAdapter2.obj(false), reader, customScalarAdapters) as List<CourseTasksNode>?
                6 -> courseResources = CollectionAdapters.readList(ArticleAdapter.obj(false), reader, customScalarAdapters) as List<CourseResourcesNode>?
                7 -> courseFiles = CollectionAdapters.readList(ResourceAdapter.obj(false), reader, customScalarAdapters) as List<CourseFilesNode>?
                else -> break
            }
        }
        return Node(
            id = id,
            title = title,
            body = body,
            completedByUser = completedByUser,
            courseLessons = courseLessons,
            courseTasks = courseTasks,
            courseResources = courseResources,
            courseFiles = courseFiles
        )
    }

    /**
     * Writes only name/value pairs; beginning and ending the enclosing object is left to the
     * caller, as the obj wrapper does. Each of the eight names is written unconditionally, and
     * null scalars go out as JSON null through the nullable adapters.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("completedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.completedByUser)
        writer.name("courseLessons")
        NullableAdapters.listAdapter(LessonAdapter2.obj(false)).toJson(writer, customScalarAdapters, value.courseLessons)
        writer.name("courseTasks")
        NullableAdapters.listAdapter(ExerciseAdapter2.obj(false)).toJson(writer, customScalarAdapters, value.courseTasks)
        writer.name("courseResources")
        NullableAdapters.listAdapter(ArticleAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courseResources)
        writer.name("courseFiles")
        NullableAdapters.listAdapter(ResourceAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courseFiles)

    }

}
