package app.course2

import app.network.adapters.Adapter2
import app.network.adapters.Adapters
import app.network.adapters.CustomScalarAdapters
import app.network.json.JsonReader2
import app.network.json.JsonWriter

/**
 * Used by CourseAdapter3 for "loggedHomeCover". The only field is "imgproxyUrl".
 */
object LoggedHomeCoverAdapter : Adapter2<FullCourseContent.LoggedHomeCover> {
    private val FIELD_NAMES: List<String> = listOf("imgproxyUrl")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): FullCourseContent.LoggedHomeCover {
        var imgproxyUrl: List<Any>? = null
        // The loop continues only while selectName returns 0, and anything else returns. An absent
        // field gives null, and a repeated one keeps its last value.
        while (reader.selectName(FIELD_NAMES) == 0) {
            imgproxyUrl = Adapters.anyAdapter.list().fromJson(reader, customScalarAdapters)
        }
        return FullCourseContent.LoggedHomeCover(imgproxyUrl)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FullCourseContent.LoggedHomeCover,
    ) {
        writer.name("imgproxyUrl")
        Adapters.anyAdapter.list().toJson(
            writer,
            customScalarAdapters,
            value.imgproxyUrl
        )
    }
}
