/*
 * Converts the PostUser object of GetUserTaskQuery, which has the same five fields as TopicUser:
 * proPlus, isTeacher, fullNameOrPermalink, avatarImgproxyUrl and id. When reading, each key may
 * appear in any order or not at all; a missing key leaves its field null. toJson always writes all
 * five keys in list order. The avatar list is read by ListReading and written by ListWriters, with
 * StringAdapter as the element adapter both ways.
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
object UserProfileAdapter : Adapter<GetUserTaskQuery.PostUser> {
  /**
   * This order decides the branch indices in fromJson and matches the key order that toJson
   * writes.
   */
  val RESPONSE_NAMES = listOf("proPlus", "isTeacher", "fullNameOrPermalink", "avatarImgproxyUrl", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTaskQuery.PostUser {
    var proPlus: Boolean? = null
    var isTeacher: Boolean? = null
    var fullNameOrPermalink: String? = null
    var avatarImgproxyUrl: List<String>? = null
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> proPlus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> isTeacher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null element inside the avatar array would be rejected by the non-null
        // StringAdapter.
        3 -> avatarImgproxyUrl = ListReaders.readList(StringAdapter, reader, customScalarAdapters)
        4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is forced with !!, so an empty object {} yields a PostUser whose five fields are
    // all null.
    return GetUserTaskQuery.PostUser(
      proPlus = proPlus,
      isTeacher = isTeacher,
      fullNameOrPermalink = fullNameOrPermalink,
      avatarImgproxyUrl = avatarImgproxyUrl,
      id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserTaskQuery.PostUser) {
    writer.name("proPlus")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.proPlus)
    writer.name("isTeacher")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeacher)
    writer.name("fullNameOrPermalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("avatarImgproxyUrl")
    // The list is written through ListWriters, while fromJson reads it through ListReading. Both
    // must agree on the format for a round trip to give back the same data.
    ListWriters.listAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
