package app.course2

import app.network.adapters.Adapter2
import app.network.adapters.Adapters
import app.network.adapters.CustomScalarAdapters
import app.network.json.JsonReader2
import app.network.json.JsonWriter

/**
 * Reads and writes FullCourseContent.FinalProject2. Any of the four fields missing from the input
 * stays null.
 */
object FinalProjectInCourseAdapter : Adapter2<FullCourseContent.FinalProject2> {
    /**
     * Indices 0..3 in this list are the branch numbers in fromJson, so keep both in step.
     */
    private val FIELD_NAMES = listOf("id", "title", "body", "videoItem")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): FullCourseContent.FinalProject2 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var videoItem: FullCourseContent.VideoItem1? = null
        // Any index outside 0..3 ends the loop and builds the result from what has been read so
        // far. A repeated name keeps its last value.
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
                    // videoItem passes true as the second adapterOf argument, and toJson uses the
                    // same pairing, so written output reads back the same way.
                    videoItem = Adapters.adapterOf(TypenamedRefAdapter, true).nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                else -> return FullCourseContent.FinalProject2(
                    id,
                    title,
                    body,
                    videoItem
                )

            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FullCourseContent.FinalProject2,
    ) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("videoItem")
        Adapters.adapterOf(TypenamedRefAdapter, true).nullable()
            .toJson(writer, customScalarAdapters, value.videoItem)
    }
}
