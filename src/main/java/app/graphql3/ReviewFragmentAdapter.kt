/*
 * Converts one landing-page review between JSON and GetCourseBasicLandingQuery.Review2. fromJson
 * reads its four fields by their positions in RESPONSE_NAMES and returns as soon as the reader
 * reports no further known name. toJson writes the same four names in the same order.
 * CourseAdapter5 applies it to each element of its reviews list. It carries no id and reads the
 * user through UserAvatarAdapter.
 */
package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Reads and writes a review shown on the course landing.
object ReviewFragmentAdapter : Adapter<GetCourseBasicLandingQuery.Review2> {
  /**
   * Indices 0 to 3 are the branch numbers in fromJson, so changing the order here means changing
   * the branches to match.
   */
  val RESPONSE_NAMES = listOf("body", "createdAt", "voteUp", "user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Review2 {
    // Fields missing from the JSON stay null in the returned Review2, and a repeated key keeps its
    // last value.
    var body: String? = null; var createdAt: Int? = null; var voteUp: Boolean? = null; var user: GetCourseBasicLandingQuery.User2? = null

    while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // createdAt is read as a nullable Int, with no unit conversion applied here.
        1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        2 -> voteUp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // nullable() turns a JSON null user into null. A user that is present is read inside its
        // own object by UserAvatarAdapter, through obj(false).
        3 -> user = UserAvatarAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters=customScalarAdapters)
        else -> return GetCourseBasicLandingQuery.Review2(body=body, createdAt=createdAt, voteUp=voteUp, user=user)
      }

  }

  /**
   * Writes every field, including nulls, without opening or closing the review object; the
   * obj(false) wrapper that CourseAdapter5 puts around this adapter does that.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Review2) {
    writer.name("body")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.body)

    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.createdAt)

    writer.name("voteUp")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.voteUp)

    writer.name("user")
    UserAvatarAdapter.obj(false).nullable().toJson(writer, customScalarAdapters=customScalarAdapters, value=value.user)

  }

}
