/*
 * Reads and writes the top-level data of the course-description query, whose only field is course.
 * The nested course goes to ListItemAdapter through obj(true), which buffers the whole object
 * before ListItemAdapter reads it. It also passes through nullable(), so a JSON null course gives
 * a null field.
 */
package app.graphql.adapter2

import app.courses4.CourseDescriptionQuery.CourseRef
import app.courses4.CourseDescriptionQuery.CourseDescriptionData as CourseWrapperData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseFieldAdapter : Adapter<CourseWrapperData> {
    val RESPONSE_NAMES = listOf("course")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseWrapperData {
        var course: CourseRef? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> course = ListItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as CourseRef?
                else -> break
            }
        }
        // If the course key is missing, course stays null and the wrapper is still built.
        return CourseWrapperData(course = course)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseWrapperData) {
        writer.name("course")
        ListItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.course)
    }
}
