/*
 * Reads and writes the pagination info of GetUserTaskQuery: two optional cursor strings and two
 * required flags. fromJson collects whichever of the four keys appear, then builds PageInfo and
 * fails if either flag was never seen. toJson always writes all four keys in the same order as
 * RESPONSE_NAMES.
 */
package app.graphql.adapter2

import app.courses4.GetUserTaskQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * PageInfo
 */
object PageInfoAdapter2 : Adapter<GetUserTaskQuery.PageInfo> {
  val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTaskQuery.PageInfo {
    var endCursor: String? = null
    var startCursor: String? = null
    var hasPreviousPage: Boolean? = null
    var hasNextPage: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // BooleanAdapter is the non-null variant, so a JSON null for either flag is not accepted
        // here.
        2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! on both flags throws NullPointerException when a flag key is absent. For example,
    // {"endCursor":"x"} fails at this point, while missing cursors just stay null.
    return GetUserTaskQuery.PageInfo(
      endCursor = endCursor,
      startCursor = startCursor,
      hasPreviousPage = hasPreviousPage!!,
      hasNextPage = hasNextPage!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserTaskQuery.PageInfo) {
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
