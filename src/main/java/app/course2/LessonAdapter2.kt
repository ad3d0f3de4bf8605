package app.course2

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.JsonReader2
import app.api.JsonWriter
import app.util.ListFactory

object LessonAdapter2 : Adapter2<CourseContentFragment2.CourseContentLesson> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2.CourseContentLesson {
        var id:String? = null
        var title:String? = null
        var body:String? = null
        // This variable is named public but is stored as isPublic. The JSON key is "isPublic" when
        // reading and when writing.
        var public:Boolean? = null
        var videoItem:CourseContentFragment2.CourseContentVideoItem? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.string.fromJson(reader, customScalarAdapters)
                2 -> body = Adapters.string.fromJson(reader, customScalarAdapters)
                3 -> public = Adapters.boolean.fromJson(reader, customScalarAdapters)
                // A null or absent videoItem both leave the field null. toJson uses the same
                // nullable wrapper, so reading and writing treat it alike.
                4 -> videoItem = Adapters.nullable(Adapters.obj(TypedNodeAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2.CourseContentLesson(
                id = id,
                title = title,
                body = body,
                isPublic = public,
                videoItem = videoItem
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseContentFragment2.CourseContentLesson) {
        writer.name("id")
        Adapters.string.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.string.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        Adapters.string.toJson(writer, customScalarAdapters, value.body)
        writer.name("isPublic")
        Adapters.boolean.toJson(writer, customScalarAdapters, value.isPublic)
        writer.name("videoItem")
        Adapters.nullable(Adapters.obj(TypedNodeAdapter, true)).toJson(writer, customScalarAdapters, value.videoItem)
    }
    /**
     * Index 3 is "isPublic" and index 4 is "videoItem". Keep this list in step with the branch
     * numbers in fromJson.
     */
    private val RESPONSE_NAMES = ListFactory.of("id", "title", "body", "isPublic", "videoItem")
}
