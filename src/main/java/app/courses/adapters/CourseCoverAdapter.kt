/*
 * Converts a LoggedHomeCover of the wishlists query, whose only field is the imgproxyUrl string
 * list, between JSON and the model. fromJson does not open braces itself, so it is meant to run
 * inside an obj wrapper that has already entered the object.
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

internal object CourseCoverAdapter : Adapter<GetWishlistsByUserIdIncludingCourseQuery.LoggedHomeCover> {

    val RESPONSE_NAMES = listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishlistsByUserIdIncludingCourseQuery.LoggedHomeCover {
        var _imgproxyUrl: List<String>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list may be null or absent, giving a null imgproxyUrl, but each element goes
                // through the non-null StringAdapter, so a null entry inside the array is not
                // accepted.
                0 -> _imgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWishlistsByUserIdIncludingCourseQuery.LoggedHomeCover(
            imgproxyUrl = _imgproxyUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishlistsByUserIdIncludingCourseQuery.LoggedHomeCover) {
        writer.name("imgproxyUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
