package app.course2

import app.network.adapters.Adapter2
import app.network.adapters.Adapters
import app.network.adapters.CustomScalarAdapters
import app.network.json.JsonReader2
import app.network.json.JsonWriter

/**
 * Maps CourseChild.CourseLesson, the element type CourseUnitAdapter reads for "courseLessons".
 */
object LessonAdapter : Adapter2<CourseChild.CourseLesson> {
    /**
     * Position here is the branch number in fromJson: 0 is "id" and 4 is "videoItem". Reordering
     * one without the other sends values to the wrong properties.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "id",
        "title",
        "body",
        "isPublic",
        "videoItem",
    )

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): CourseChild.CourseLesson {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var isPublic: Boolean? = null
        var videoItem: CourseChild.VideoItem2? = null
        // The loop exits only through the else branch, on an index outside 0..4. Names not yet
        // seen leave their properties null, and a repeated name keeps its last value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    body = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                3 -> {
                    isPublic = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                }

                4 -> {
                    // TypenamedItemAdapter is used with true as the second argument, and toJson
                    // uses the same pairing so written output reads back alike.
                    videoItem = Adapters.adapterOf(TypenamedItemAdapter, true).nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                else -> return CourseChild.CourseLesson(
                    id,
                    title,
                    body,
                    isPublic,
                    videoItem,
                )
            }
        }
    }

    /**
     * Only names and values are written. The caller opens and closes the enclosing object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseChild.CourseLesson,
    ) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("isPublic")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
        writer.name("videoItem")
        Adapters.adapterOf(TypenamedItemAdapter, true).nullable()
            .toJson(
                writer,
                customScalarAdapters,
                value.videoItem,
            )
    }
}
