/*
 * Reads and writes the PageInfo type of GetRecommendedCoursesQuery, which holds two nullable
 * cursor strings and two required booleans. fromJson collects the four keys by their index in
 * RESPONSE_NAMES, then builds PageInfo. toJson writes them back in the same order. The booleans
 * use the non-null BooleanAdapter, unlike the cursors.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.course3.GetRecommendedCoursesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter : Adapter<GetRecommendedCoursesQuery.PageInfo> {
  /**
   * The index order here must match the when branches below: 2 is hasPreviousPage and 3 is
   * hasNextPage.
   */
  val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.PageInfo {
    var endCursor: String? = null
    var startCursor: String? = null
    var hasPreviousPage: Boolean? = null
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! assertions make a response lacking hasPreviousPage or hasNextPage fail here with a
    // NullPointerException, while absent cursors simply stay null.
    return GetRecommendedCoursesQuery.PageInfo(
        endCursor = endCursor,
        startCursor = startCursor,
        hasPreviousPage = hasPreviousPage!!,
        hasNextPage = hasNextPage!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.PageInfo) {
    writer.name("endCursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("startCursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
