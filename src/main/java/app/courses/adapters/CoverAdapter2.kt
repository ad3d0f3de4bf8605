/*
 * Converts a course cover, which carries only a list of image URLs under imgproxyUrl.
 * CourseAdapter3 uses it for its cover field.
 */
package app.courses.adapters

import app.courses5.GetCoursesListsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object CoverAdapter2: Adapter<GetCoursesListsQuery.Cover> {
    val RESPONSE_NAMES = listOf("imgproxyUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesListsQuery.Cover {
    var imgproxyUrl: List<String?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter alone does not accept null, so the inner nullable() is what lets single
        // entries be null, and the outer nullable() lets the whole array be null. For example,
        // ["a",null] reads as a two-item list, and null reads as a null list.
        0 -> imgproxyUrl = StringAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.Cover(
      imgproxyUrl = imgproxyUrl
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesListsQuery.Cover) {
    writer.name("imgproxyUrl")
    StringAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.imgproxyUrl)
  }
}
