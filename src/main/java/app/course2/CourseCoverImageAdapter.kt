package app.course2

import app.network.adapters.Adapter2
import app.network.adapters.Adapters
import app.network.adapters.CustomScalarAdapters
import app.network.json.JsonReader2
import app.network.json.JsonWriter

/**
 * Holds only "imgproxyUrl", as a list of untyped values.
 */
object CourseCoverImageAdapter : Adapter2<FullCourseContent.LoggedHomeCover1> {
    private val FIELD_NAMES: List<String> = listOf("imgproxyUrl")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): FullCourseContent.LoggedHomeCover1 {
        var imgproxyUrl: List<Any>? = null
        // Reading continues only while the next name is "imgproxyUrl". Any other index stops at
        // once, so a repeated field keeps its last value and a missing one leaves the list null.
        while (reader.selectName(FIELD_NAMES) == 0) {
            imgproxyUrl = Adapters.anyAdapter.list().fromJson(reader, customScalarAdapters)
        }
        return FullCourseContent.LoggedHomeCover1(imgproxyUrl)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FullCourseContent.LoggedHomeCover1,
    ) {
        writer.name("imgproxyUrl")
        Adapters.anyAdapter.list().toJson(
            writer,
            customScalarAdapters,
            value.imgproxyUrl
        )
    }
}
