package app.course2

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.JsonReader2
import app.api.JsonWriter
import app.util.ListFactory

object ResourceAdapter : Adapter2<CourseContentFragment2.CourseContentFile> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2.CourseContentFile {
        var id:String? = null
        var title:String? = null
        var body:String? = null
        var url:String? = null
        while (true) {
            // If a key comes twice, the later value wins, because each branch only reassigns its
            // variable.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.string.fromJson(reader, customScalarAdapters)
                2 -> body = Adapters.string.fromJson(reader, customScalarAdapters)
                3 -> url = Adapters.string.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2.CourseContentFile(
                id = id,
                title = title,
                body = body,
                url = url
        )
    }

    /**
     * Writes the four fields in the same order as RESPONSE_NAMES and opens or closes no object
     * itself. The caller must wrap these name/value pairs in an enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseContentFragment2.CourseContentFile) {
        writer.name("id")
        Adapters.string.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.string.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        Adapters.string.toJson(writer, customScalarAdapters, value.body)
        writer.name("url")
        Adapters.string.toJson(writer, customScalarAdapters, value.url)
    }
    private val RESPONSE_NAMES = ListFactory.of("id", "title", "body", "url")
}
