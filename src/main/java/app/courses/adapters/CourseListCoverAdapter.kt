package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery

/**
 * Reads like CoverAdapter but builds GetWishlistsByUserIdIncludingCourseQuery.Cover, so the two
 * adapters cannot be swapped.
 */
internal object CourseListCoverAdapter : Adapter<GetWishlistsByUserIdIncludingCourseQuery.Cover> {

    val RESPONSE_NAMES = listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishlistsByUserIdIncludingCourseQuery.Cover {
        var _imgproxyUrl: List<String?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _imgproxyUrl = F4.a_2.e(StringAdapter, reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing imgproxyUrl gives null.
        return GetWishlistsByUserIdIncludingCourseQuery.Cover(
            imgproxyUrl = _imgproxyUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishlistsByUserIdIncludingCourseQuery.Cover) {
        writer.name("imgproxyUrl")
        Bd.c_2.d(StringAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
