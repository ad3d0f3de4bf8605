/*
 * Converts one node of the reviews query between JSON and ReviewsQuery.Node. fromJson maps each
 * known key to its position in RESPONSE_NAMES and fills five nullable locals. It builds the Node
 * once the reader reports no further known key. toJson writes the five names back in the same
 * order. ReviewPageAdapter applies it, wrapped with nullable(), to each element of a page's nodes
 * list.
 */
package app.graphql3

import app.course3.ReviewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Reads and writes a single review node of the reviews query.
object ReviewNodeAdapter : Adapter<ReviewsQuery.Node> {
  /**
   * The when in fromJson numbers its branches by these positions, from id at 0 to user at 4.
   */
  val RESPONSE_NAMES = listOf("id", "body", "createdAt", "voteUp", "user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewsQuery.Node {
    // All five values start as null, so any key absent from the JSON leaves its Node field null.
    var id: String? = null; var body: String? = null; var createdAt: Int? = null; var voteUp: Boolean? = null; var user: ReviewsQuery.User2? = null

    // The loop has no exit of its own; the else branch returns the Node on the first result that
    // is not an index of RESPONSE_NAMES.
    while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        1 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        2 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        3 -> voteUp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // The user is read by UserSummaryAdapter into ReviewsQuery.User2, inside its own object. A
        // JSON null gives a null user.
        4 -> user = UserSummaryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters=customScalarAdapters)
        else -> return ReviewsQuery.Node(id=id, body=body, createdAt=createdAt, voteUp=voteUp, user=user)
      }

  }

  /**
   * Writes all five fields, nulls included, in list order. The enclosing braces come from the
   * obj(false) wrapper that ReviewPageAdapter uses.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewsQuery.Node) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.id)

    writer.name("body")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.body)

    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.createdAt)

    writer.name("voteUp")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.voteUp)

    writer.name("user")
    UserSummaryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters=customScalarAdapters, value=value.user)

  }

}
