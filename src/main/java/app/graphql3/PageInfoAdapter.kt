package app.graphql3

import api.Adapter2
import api.Adapters
import api.CustomScalarAdapters
import app.course3.GetRecommendedCoursesQuery
import json.JsonReader2
import json.JsonWriter

object PageInfoAdapter : Adapter2<GetRecommendedCoursesQuery.PageInfo> {
  /**
   * Positions in this list are the indices selectName returns and the branches below match on, so
   * reordering it without the branches puts values in the wrong fields.
   */
  val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.PageInfo {
    var endCursor: String? = null
    var startCursor: String? = null
    var hasPreviousPage: Boolean? = null
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> endCursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> startCursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasPreviousPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both booleans are required: if either key did not appear before the loop ended, its !!
    // throws NullPointerException. A key read twice keeps its last value.
    return GetRecommendedCoursesQuery.PageInfo(
        endCursor = endCursor,
        startCursor = startCursor,
        hasPreviousPage = hasPreviousPage!!,
        hasNextPage = hasNextPage!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.PageInfo) {
    writer.name("endCursor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("startCursor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("hasPreviousPage")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    writer.name("hasNextPage")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
