/*
 * Reads and writes the MainCategory type of GetCourseBasicLandingQuery as two nullable strings,
 * "id" and "name". fromJson fills a local for each key by its index and builds the object once the
 * loop ends. toJson writes both keys in a fixed order, including nulls.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter : Adapter<GetCourseBasicLandingQuery.MainCategory> {
  val RESPONSE_NAMES = listOf("id", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.MainCategory {
    var id: String? = null
    var name: String? = null
    // Keys may arrive in any order. Each match overwrites its local, so a repeated key keeps the
    // last value and a missing one stays null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCourseBasicLandingQuery.MainCategory(
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.MainCategory) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
