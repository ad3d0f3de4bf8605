/*
 * Maps the course-progress Course object, which holds a courseUnits list and a finalProject
 * object, to and from JSON. fromJson reads the list with CollectionAdapters.readCollection over
 * CourseDetailAdapter and reads the project with VideoEntryAdapter. toJson writes the list through
 * NullableAdapters.nullableList over the same CourseDetailAdapter, so both directions use the same
 * element adapter.
 */
package app.graphql.adapter2

import app.courses4.GetCourseProgressQuery.Course as Course2
import app.courses4.GetCourseProgressQuery.CourseLesson1
import app.courses4.GetCourseProgressQuery.FinalProject1
import nullableadapters.NullableAdapters
import app.collections.CollectionAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseContentAdapter : Adapter<Course2> {
    val RESPONSE_NAMES = listOf("courseUnits", "finalProject")
    /**
     * The two keys may arrive in either order, and selectName returning -1 at the end of the
     * object stops the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Course2 {
        var courseUnits: List<CourseLesson1?>? = null
        var finalProject: FinalProject1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> courseUnits = CollectionAdapters.readCollection(CourseDetailAdapter.obj(false), reader, customScalarAdapters) as List<CourseLesson1?>?
                1 -> finalProject = VideoEntryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as FinalProject1?
                else -> break
            }
        }
        return Course2(courseUnits = courseUnits as List<app.courses4.GetCourseProgressQuery.CourseUnit1>?, finalProject = finalProject)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Course2) {
        writer.name("courseUnits")
        NullableAdapters.nullableList(CourseDetailAdapter.obj(false)).toJson(writer, customScalarAdapters, value.courseUnits)
        // Because VideoEntryAdapter is wrapped by nullable(), a null finalProject is written as an
        // explicit JSON null.
        writer.name("finalProject")
        VideoEntryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.finalProject)
    }
}
