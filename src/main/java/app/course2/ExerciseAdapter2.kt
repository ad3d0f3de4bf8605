/*
 * Converts an exercise task, CourseContentFragment2.CourseContentTask, between JSON and its seven
 * fields: id, title, body, isExercise, practiceNumber, topicId and completedByUser. Every field is
 * read and written through a nullable adapter. A JSON null and a missing key both end up as null
 * in the object, and toJson writes null back as a JSON null. The reading branches and the writing
 * sequence both follow the order of RESPONSE_NAMES, and the caller must already have opened the
 * object.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object ExerciseAdapter2 : Adapter<CourseContentFragment2.CourseContentTask> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2.CourseContentTask {
        var id:String? = null
        var title:String? = null
        var body:String? = null
        var isExercise:Boolean? = null
        var practiceNumber:String? = null
        var topicId:Int? = null
        var completedByUser:Boolean? = null
        while (true) {
            // Each branch number is the field's index in RESPONSE_NAMES. With
            // {"topicId":12,"isExercise":true} the reader yields 5 and then 3, giving topicId 12
            // and isExercise true, while the other five fields stay null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isExercise = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // practiceNumber is read as a string, not a number, so a value such as "3" keeps
                // its text form.
                4 -> practiceNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> topicId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> completedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2.CourseContentTask(
                id = id,
                title = title,
                body = body,
                isExercise = isExercise,
                practiceNumber = practiceNumber,
                topicId = topicId,
                completedByUser = completedByUser
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseContentFragment2.CourseContentTask) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("isExercise")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExercise)
        writer.name("practiceNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.practiceNumber)
        writer.name("topicId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.topicId)
        writer.name("completedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.completedByUser)
    }
    /**
     * Inserting or reordering names here shifts the indices that the when branches in fromJson
     * depend on.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "body", "isExercise", "practiceNumber", "topicId", "completedByUser")
}
