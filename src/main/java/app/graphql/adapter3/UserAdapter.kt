/*
 * Converts the author object nested in each post, which has optional identity and flag fields and
 * a list of avatar URLs. fromJson matches names against RESPONSE_NAMES and stores each decoded
 * value. toJson writes all six names in list order. Unlike the other fields, avatarImgproxyUrl
 * holds non-null strings, and both directions use StringAdapter for its elements, read through
 * ListAdapters.readList and written through SharedHelpers.wrapFlow.
 */
package app.graphql.adapter3

import app.posts.PostsQuery.User as User2
import app.adapters.ListAdapters
import app.course.item.SharedHelpers
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
internal object UserAdapter: Adapter<User2> {
  val RESPONSE_NAMES: List<String> = listOf("id", "fullNameOrPermalink", "isTeacher", "permalink", "proPlus", "avatarImgproxyUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
    var id: String? = null
    var fullNameOrPermalink: String? = null
    // isTeacher and proPlus are nullable Booleans, so callers see three states: true, false, or
    // null when the value is absent.
    var isTeacher: Boolean? = null
    var permalink: String? = null
    var proPlus: Boolean? = null
    var avatarImgproxyUrl: List<String>? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isTeacher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> proPlus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be missing, which leaves it null. Its type List<String> admits no
        // null elements, so each element is decoded with StringAdapter rather than
        // NullableStringAdapter.
        5 -> avatarImgproxyUrl = ListAdapters.readList(StringAdapter, reader, customScalarAdapters)
        else -> break
      }
    }

    return User2(
      id = id,
      fullNameOrPermalink = fullNameOrPermalink,
      isTeacher = isTeacher,
      permalink = permalink,
      proPlus = proPlus,
      avatarImgproxyUrl = avatarImgproxyUrl
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: User2) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("fullNameOrPermalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("isTeacher")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeacher)
    writer.name("permalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
    writer.name("proPlus")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.proPlus)
    writer.name("avatarImgproxyUrl")
    SharedHelpers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
  }
}
