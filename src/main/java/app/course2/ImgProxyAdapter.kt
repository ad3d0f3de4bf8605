/*
 * Maps a cover's single imgproxyUrl field, a list of strings, between JSON and
 * FullCourseContent.Cover. fromJson reads the list with ListAdapters.readList over Apollo's
 * non-null StringAdapter, and toJson writes it through SharedHelpers.wrapFlow over that same
 * adapter.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.course.item.SharedHelpers
import kotlin.collections.listOf
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapters.ListAdapters

object ImgProxyAdapter : Adapter<FullCourseContent.Cover> {
    val FIELD_NAMES = listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullCourseContent.Cover {
        var imgproxyUrl: List<String>? = null
        // Ends on any index other than 0; if imgproxyUrl never appears, the resulting Cover holds
        // null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A repeated imgproxyUrl key replaces the list read before it.
                0 -> imgproxyUrl = ListAdapters.readList(StringAdapter, reader, customScalarAdapters) as List<String>?
                else -> return FullCourseContent.Cover(imgproxyUrl)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullCourseContent.Cover) {
        writer.name("imgproxyUrl")
        SharedHelpers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
