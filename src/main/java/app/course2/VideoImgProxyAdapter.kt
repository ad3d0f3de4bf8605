package app.course2

import api.Adapter2
import api.Adapters
import api.CustomScalarAdapters
import app.course.item.SharedHelpers
import collections.Collections2
import json.JsonReader2
import json.JsonWriter
import readers.ListAdapters

object VideoImgProxyAdapter : Adapter2<FullCourseContent.Cover1> {
    /**
     * With one name, only index 0 reads a value. Any other result from selectName ends the read.
     */
    val FIELD_NAMES = Collections2.listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): FullCourseContent.Cover1 {
        var imgproxyUrl: List<String?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> imgproxyUrl = ListAdapters.readList(Adapters.urlAdapter, reader, customScalarAdapters) as List<String?>?
                else -> return FullCourseContent.Cover1(imgproxyUrl)
            }
        }
    }

    /**
     * Writes with urlAdapter, the same element adapter fromJson reads with.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullCourseContent.Cover1) {
        writer.name("imgproxyUrl")
        SharedHelpers.wrapFlow(Adapters.urlAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
