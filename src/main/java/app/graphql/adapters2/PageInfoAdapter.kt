/*
 * Converts the paging block of the followers query: an end cursor that may be null and a required
 * hasNextPage flag. UserConnectionAdapter reads it through obj(false) without nullable(), so the
 * block itself must be present.
 */
package app.graphql.adapters2

import graphql2.GetUserFollowersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter : Adapter<GetUserFollowersQuery.GetUserFollowersQueryPageInfo> {
  val FIELD_NAMES = listOf("endCursor", "hasNextPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFollowersQuery.GetUserFollowersQueryPageInfo {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // hasNextPage is required. BooleanAdapter does not accept a JSON null, and if the key is
        // absent the !! in the return throws. For example, {"endCursor": null} alone fails, while
        // {"hasNextPage": false} yields endCursor null.
        1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> return GetUserFollowersQuery.GetUserFollowersQueryPageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage!!
        )
      }
    }
  }

  /**
   * The endCursor key is always written, as "endCursor": null when there is no cursor, followed by
   * the flag.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetUserFollowersQuery.GetUserFollowersQueryPageInfo) {
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
