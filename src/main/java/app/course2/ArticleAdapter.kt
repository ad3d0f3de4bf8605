package app.course2

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.JsonReader2
import app.api.JsonWriter
import app.util.ListFactory

/**
 * Maps a CourseContentResource to and from the keys id, title and bodyHtml. bodyHtml is kept as a
 * plain string.
 */
object ArticleAdapter : Adapter2<CourseContentFragment2.CourseContentResource> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2.CourseContentResource {
        var id:String? = null
        var title:String? = null
        var bodyHtml:String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.string.fromJson(reader, customScalarAdapters)
                2 -> bodyHtml = Adapters.string.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2.CourseContentResource(
                id = id,
                title = title,
                bodyHtml = bodyHtml
        )
    }

    /**
     * Emits only the three name/value pairs. No object start or end is written here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseContentFragment2.CourseContentResource) {
        writer.name("id")
        Adapters.string.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.string.toJson(writer, customScalarAdapters, value.title)
        writer.name("bodyHtml")
        Adapters.string.toJson(writer, customScalarAdapters, value.bodyHtml)
    }
    private val RESPONSE_NAMES = ListFactory.of("id", "title", "bodyHtml")
}
