/*
 * Reads and writes the paging info of the filtered-courses query. The two cursors are optional
 * strings. hasPreviousPage and hasNextPage use the non-null BooleanAdapter and are asserted with
 * !! after the loop, so both flags must be present for a read to succeed. NodesPageAdapter calls
 * this adapter through obj(false) without nullable().
 */
package app.graphql.adapter2

import app.courses4.GetCoursesByFilterQuery as CoursesByFilterQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageInfoAdapter : Adapter<CoursesByFilterQuery.PageInfo> {
  /**
   * The when branches below match on these positions: endCursor 0, startCursor 1, hasPreviousPage
   * 2, hasNextPage 3.
   */
  val RESPONSE_NAMES: List<String> = listOf("endCursor", "startCursor", "hasPreviousPage",
      "hasNextPage")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CoursesByFilterQuery.PageInfo {
    var endCursor: String? = null
    var startCursor: String? = null
    var hasPreviousPage: Boolean? = null
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasPreviousPage =
            BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Input {"endCursor":"b","hasPreviousPage":false,"hasNextPage":true} gives endCursor b,
    // startCursor null and the two flags as given. Dropping hasNextPage from that input makes the
    // !! below throw.
    return CoursesByFilterQuery.PageInfo(
      endCursor = endCursor,
      startCursor = startCursor,
      hasPreviousPage = hasPreviousPage!!,
      hasNextPage = hasNextPage!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CoursesByFilterQuery.PageInfo
  ) {
    // Cursors are written as JSON null when absent. The flags are written as plain booleans, since
    // they cannot be null.
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("startCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
