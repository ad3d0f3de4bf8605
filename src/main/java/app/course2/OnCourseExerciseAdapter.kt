/*
 * Reads and writes the exercise part of a progress sync item, ProgressSyncItem.OnCourseExercise,
 * with id, title and showUrl. It does not implement Adapter, so callers invoke read and write
 * directly. Both methods expect the enclosing object to be open already.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import kotlin.collections.listOf

object OnCourseExerciseAdapter {

   fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSyncItem.OnCourseExercise {
        var id:String? = null
        var title:String? = null
        var showUrl:String? = null
        while (true) {
            // Values are read with the non-null StringAdapter but written with
            // NullableStringAdapter. When no more names match, any field not seen stays null in
            // the result.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> showUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProgressSyncItem.OnCourseExercise(
                id = id,
                title = title,
                showUrl = showUrl
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSyncItem.OnCourseExercise) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("showUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.showUrl)
    }
    private val RESPONSE_NAMES = listOf("id", "title", "showUrl")
}
