package app.course2

import app.network.adapters.Adapter2
import app.network.adapters.Adapters
import app.network.adapters.CustomScalarAdapters
import app.network.json.JsonReader2
import app.network.json.JsonWriter

/**
 * Same shape as LoggedHomeCoverAdapter but produces CourseChild.Cover, which CourseDetailsAdapter
 * uses for "cover".
 */
object CoverAdapter2 : Adapter2<CourseChild.Cover> {
    private val FIELD_NAMES = listOf("imgproxyUrl")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): CourseChild.Cover {
        var imgproxyUrl: List<Any>? = null
        // Only index 0 keeps the loop going. The first other result ends it and leaves imgproxyUrl
        // null if the name never came.
        while (reader.selectName(FIELD_NAMES) == 0) {
            imgproxyUrl = Adapters.anyAdapter.list().fromJson(reader, customScalarAdapters)
        }
        return CourseChild.Cover(imgproxyUrl)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseChild.Cover,
    ) {
        writer.name("imgproxyUrl")
        Adapters.anyAdapter.list()
            .toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
