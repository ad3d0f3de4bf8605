/*
 * Maps the TopicUser object of GetUserTaskQuery: two optional flags, an optional display name, a
 * list of avatar URL strings and an optional id. fromJson accepts the five keys in any order and
 * leaves each absent one null; toJson writes them in the order of RESPONSE_NAMES. The avatar list
 * is read through ListReading and written through ListWriters. Both use the non-null StringAdapter
 * for elements, so the list itself may be missing but its entries are handled as non-null strings.
 */
package app.graphql.adapter2

import app.courses4.GetUserTaskQuery
import app.adapters.ListReading as ListReaders
import app.graphql.util.ListWriters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * User
 */
object UserAdapter : Adapter<GetUserTaskQuery.TopicUser> {
  /**
   * These are the same fields as in UserProfileAdapter but in a different order. Each index here
   * must match its branch in the when block below.
   */
  val RESPONSE_NAMES = listOf("isTeacher", "fullNameOrPermalink", "proPlus", "avatarImgproxyUrl", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTaskQuery.TopicUser {
    var isTeacher: Boolean? = null
    var fullNameOrPermalink: String? = null
    var proPlus: Boolean? = null
    var avatarImgproxyUrl: List<String>? = null
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isTeacher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> proPlus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Each element goes through StringAdapter, which does not accept a JSON null entry inside
        // the array.
        3 -> avatarImgproxyUrl = ListReaders.readList(StringAdapter, reader, customScalarAdapters)
        4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is forced with !!, so an empty object {} yields a TopicUser with all five fields
    // null.
    return GetUserTaskQuery.TopicUser(
      isTeacher = isTeacher,
      fullNameOrPermalink = fullNameOrPermalink,
      proPlus = proPlus,
      avatarImgproxyUrl = avatarImgproxyUrl,
      id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserTaskQuery.TopicUser) {
    writer.name("isTeacher")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeacher)
    writer.name("fullNameOrPermalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("proPlus")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.proPlus)
    writer.name("avatarImgproxyUrl")
    // Writing goes through ListWriters while reading uses ListReading. The two must agree on the
    // list format for a round trip to give back the same data.
    ListWriters.listAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
