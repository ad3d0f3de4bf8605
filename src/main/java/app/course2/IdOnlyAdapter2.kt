package app.course2

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.JsonReader2
import app.api.JsonWriter
import app.util.Collections2

/**
 * Reads and writes only a course's id. Any other field in the input is not kept, so a round trip
 * gives back just the id.
 */
object IdOnlyAdapter2 : Adapter2<CourseContentFragment2.CourseContentCourse> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2.CourseContentCourse {
        var id:String? = null
        while (true) {
            // The loop stops on any result other than 0. If the key never comes, id stays null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2.CourseContentCourse(
                id = id
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseContentFragment2.CourseContentCourse) {
        writer.name("id")
        Adapters.string.toJson(writer, customScalarAdapters, value.id)
    }
    private val RESPONSE_NAMES = Collections2.of("id")
}
