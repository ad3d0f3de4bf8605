package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetUserCoursesListsQuery

internal object CoverAdapter : Adapter<GetUserCoursesListsQuery.Cover> {

    /**
     * Index 0 in the read loop is imgproxyUrl, a list whose entries may be null.
     */
    val RESPONSE_NAMES = listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCoursesListsQuery.Cover {
        var _imgproxyUrl: List<String?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _imgproxyUrl = F4.a_2.e(StringAdapter, reader, customScalarAdapters)
                else -> break
            }
        }
        // If imgproxyUrl never appears, the cover is built with null.
        return GetUserCoursesListsQuery.Cover(
            imgproxyUrl = _imgproxyUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCoursesListsQuery.Cover) {
        writer.name("imgproxyUrl")
        Bd.c_2.d(StringAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
