/*
 * Converts a course cover, whose imgproxyUrl field is a list of strings, between JSON and Cover.
 * CourseAdapter2 calls it through obj(false) for its cover field.
 */
package app.graphql.adapter2

import app.course.item.SharedHelpers
import app.courses4.GetPurchasedCoursesByUserIdQuery.Cover
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImgproxyUrlAdapter2 : Adapter<Cover> {
    val RESPONSE_NAMES = listOf("imgproxyUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cover {
        var imgproxyUrl: List<Any?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements are read with StringAdapter rather than NullableStringAdapter, so the
                // element adapter expects a string value at each position.
                0 -> imgproxyUrl = ListAdapters.readList(StringAdapter, reader, customScalarAdapters) as List<Any?>?
                else -> break
            }
        }
        return Cover(imgproxyUrl = imgproxyUrl as List<String>?)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cover) {
        writer.name("imgproxyUrl")
        // The write side passes StringAdapter to SharedHelpers.wrapFlow instead of using the
        // ListAdapters helper that reading uses.
        SharedHelpers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
