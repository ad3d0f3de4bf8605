package app.graphql.adapter4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.userprofile.GetProfileQuery

/**
 * Top-level data adapter. The object under "userProfile" is handed to UserAdapter for both reading
 * and writing.
 */
object UserProfileAdapter : Adapter<GetProfileQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf(
      "userProfile"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProfileQuery.Data {
    var _userProfile: GetProfileQuery.UserProfile? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read and write wrap UserAdapter the same way, with obj(false) inside nullable().
        // Change both together, or written data will not read back in the same shape.
        0 -> _userProfile = UserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "userProfile" never matched, the result holds a null profile.
    return GetProfileQuery.Data(
      userProfile = _userProfile
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetProfileQuery.Data
  ) {
    writer.name("userProfile")
    UserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.userProfile)
  }
}
