/*
 * Converts the Cover object of the wishlists query, whose only field is the imgproxyUrl string
 * list, between JSON and GetWishlistsByUserIdIncludingCourseQuery.Cover. fromJson expects the
 * reader to be inside the object already, as the obj wrapper arranges, and stops when selectName
 * reports no more keys.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

internal object CourseListCoverAdapter : Adapter<GetWishlistsByUserIdIncludingCourseQuery.Cover> {

    val RESPONSE_NAMES = listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishlistsByUserIdIncludingCourseQuery.Cover {
        var _imgproxyUrl: List<String>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or missing array leaves imgproxyUrl null; entries go through the non-null
                // StringAdapter, so a null element does not parse.
                0 -> _imgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWishlistsByUserIdIncludingCourseQuery.Cover(
            imgproxyUrl = _imgproxyUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishlistsByUserIdIncludingCourseQuery.Cover) {
        writer.name("imgproxyUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
