/*
 * Converts the cover of a course in the user courses lists query, an object whose only field is an
 * imgproxyUrl string list. CourseAdapter calls it through obj(false).nullable() for the "cover"
 * key.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetUserCoursesListsQuery
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

internal object CoverAdapter : Adapter<GetUserCoursesListsQuery.Cover> {

    val RESPONSE_NAMES = listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCoursesListsQuery.Cover {
        var _imgproxyUrl: List<String>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or missing array gives a null list; each element uses the non-null
                // StringAdapter, so a null string inside fails to parse.
                0 -> _imgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetUserCoursesListsQuery.Cover(
            imgproxyUrl = _imgproxyUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCoursesListsQuery.Cover) {
        writer.name("imgproxyUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
