/*
 * Reads and writes the data of the full landing course query, whose only field is course. That
 * object goes to NodeConnectionAdapter through obj(true), which buffers it in full before reading.
 * NodeConnectionAdapter depends on this buffering, because it calls rewind on the reader to read
 * the same object twice.
 */
package app.graphql.adapter2

import app.courses4.FullLandingCourseQuery.FullLandingCourseCourse
import app.courses4.FullLandingCourseQuery.FullLandingCourseData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseHolderAdapter : Adapter<FullLandingCourseData> {
    val RESPONSE_NAMES = listOf("course")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullLandingCourseData {
        var course: FullLandingCourseCourse? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the response has no course key, course stays null and the data object is
                // still built.
                0 -> course = NodeConnectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as FullLandingCourseCourse?
                else -> break
            }
        }
        return FullLandingCourseData(course = course)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullLandingCourseData) {
        writer.name("course")
        NodeConnectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.course)
    }
}
