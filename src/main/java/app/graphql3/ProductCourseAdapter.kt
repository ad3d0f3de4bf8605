/*
 * Top-level data adapter for the course price query. It exposes one nullable "course" key and
 * passes the object under it to ProductListAdapter, wrapped so that the braces are consumed and a
 * JSON null becomes a null course.
 */
package app.graphql3

import app.course3.GetCoursePriceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductCourseAdapter : Adapter<GetCoursePriceQuery.Data> {

  val RESPONSE_NAMES: List<String> = listOf("course")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursePriceQuery.Data {
    var course: GetCoursePriceQuery.Course2? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only index 0 is handled. When the key is missing, the loop still ends and Data is built
        // with course set to null.
        0 -> course = ProductListAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetCoursePriceQuery.Data(
      course = course
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursePriceQuery.Data) {
    writer.name("course")
    ProductListAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.course)
  }
}
