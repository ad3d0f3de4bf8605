package app.course2

import app.api.CustomScalarAdapters
import app.api.JsonReader2
import app.api.JsonWriter
import app.api.Adapters
import app.util.ListFactory

/**
 * Unlike the Adapter2 objects, this one implements no interface and has plain read and write
 * functions.
 */
object OnCourseExerciseAdapter {

   fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ProgressSyncItem.OnCourseExercise {
        var id:String? = null
        var title:String? = null
        var showUrl:String? = null
        // Stops at the first result outside 0..2. Any key not read leaves its field null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.string.fromJson(reader, customScalarAdapters)
                2 -> showUrl = Adapters.string.fromJson(reader, customScalarAdapters)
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
        Adapters.string.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.string.toJson(writer, customScalarAdapters, value.title)
        writer.name("showUrl")
        Adapters.string.toJson(writer, customScalarAdapters, value.showUrl)
    }
    private val RESPONSE_NAMES = ListFactory.of("id", "title", "showUrl")
}
