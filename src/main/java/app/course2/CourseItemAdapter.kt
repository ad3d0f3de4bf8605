/*
 * Reads and writes a course item whose concrete shape depends on its __typename. fromJson first
 * scans for __typename. Then, for each type that matches, it rewinds the reader and hands the
 * whole object to that type's fragment reader, so it relies on the reader supporting rewind.
 * toJson writes __typename and then lets whichever fragment is present write its fields into the
 * same object.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CourseItemAdapter : Adapter<ProgressSyncItem.VideoItemable> {
    val RESPONSE_NAMES : List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : ProgressSyncItem.VideoItemable {
        var typename : String? = null
        mainLoop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@mainLoop
            }
        }
        // A missing __typename makes check throw IllegalStateException, because both type tests
        // below need it.
        check(typename != null) { "__typename was not found" }

        // The test is true when typename is in the set. For "CourseLesson" the lesson fragment is
        // read here; for "CourseExercise" this yields null and the next test reads the exercise.
        // The two sets share no name, so at most one fragment is filled.
        val onCourseLesson = if (BooleanExpression.Element(BPossibleTypes(setOf(
                    "CourseLesson"
                ))).evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null))
            reader.run {
                // rewind() goes back to the start of the object, so the fragment reader sees the
                // fields already passed while looking for __typename.
                rewind()
                CourseUnitAdapter3.readCourseUnit(reader, customScalarAdapters)
            }
        else
            null

        var onCourseExercise : ProgressSyncItem.OnCourseExercise? = null

            if (BooleanExpression.Element(BPossibleTypes(setOf(
                        "CourseExercise"
                    ))).evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null))
                onCourseExercise = reader.run {
                    rewind()
                    OnCourseExerciseAdapter.read(reader, customScalarAdapters)
                }


        return ProgressSyncItem.VideoItemable(
            __typename = typename,
            onCourseLesson = onCourseLesson,
            onCourseExercise = onCourseExercise
        )
    }

    override fun toJson(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : ProgressSyncItem.VideoItemable) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onCourseLesson?.let { CourseUnitAdapter3.writeCourseUnit(writer, customScalarAdapters, it) }
        value.onCourseExercise?.let { OnCourseExerciseAdapter.write(writer, customScalarAdapters, it) }
    }
}
