/*
 * Reads a course content fragment from JSON into CourseContentFragment2; it has no writing
 * counterpart. Scalars come from the library adapters, and CollectionAdapters reads each of the
 * two lists with its own element adapter. Fields whose names never come up stay null in the
 * result.
 */
package app.course2

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import app.collections.CollectionAdapters
import kotlin.collections.listOf

object CourseAdapter4 {
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2 {
        var id: String? = null
        var isBasic: Boolean? = null
        var url: String? = null
        var courseUnits: List<CourseContentFragment2.CourseUnit>? = null
        var courses: List<CourseContentFragment2.CourseContentCourse>? = null
        while (true) {
            // id, isBasic and url use the non-null adapters rather than the nullable ones used
            // elsewhere, so these keys are expected to carry non-null values.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isBasic = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each courseUnits element goes through CourseSectionAdapter2 wrapped by
                // obj(false), which reads it in place without buffering. Elements of courses use
                // IdOnlyAdapter2 in the same way.
                3 -> courseUnits = CollectionAdapters.read(CourseSectionAdapter2.obj(false), reader, customScalarAdapters)
                4 -> courses = CollectionAdapters.read(IdOnlyAdapter2.obj(false), reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2(
                id = id,
                isBasic = isBasic,
                url = url,
                courseUnits = courseUnits,
                courses = courses
        )
    }

    private val RESPONSE_NAMES = listOf("id", "isBasic", "url", "courseUnits", "courses")
}
