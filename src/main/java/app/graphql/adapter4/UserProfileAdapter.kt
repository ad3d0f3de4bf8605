package app.graphql.adapter4

import P3.a_2
import P3.c_2
import P3.y_2

import T3.d_2
import T3.e_2

import app.userprofile.GetProfileQuery

/**
 * Top-level data adapter. The object under "userProfile" is handed to UserAdapter for both reading
 * and writing.
 */
object UserProfileAdapter : a_2<GetProfileQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf(
      "userProfile"
  )

  override fun a(reader: d_2, customScalarAdapters: y_2):
      GetProfileQuery.Data {
    var _userProfile: GetProfileQuery.UserProfile? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // Read and write wrap UserAdapter the same way, with c_2.b(..., false) inside c_2.a.
        // Change both together, or written data will not read back in the same shape.
        0 -> _userProfile = c_2.a(
            c_2.b(
                UserAdapter, false
            )
        ).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "userProfile" never matched, the result holds a null profile.
    return GetProfileQuery.Data(
      userProfile = _userProfile
    )
  }

  override fun b(
    writer: e_2,
    customScalarAdapters: y_2,
    `value`: GetProfileQuery.Data
  ) {
    writer.V0("userProfile")
    c_2.a(
        c_2.b(
            UserAdapter, false
        )
    ).b(writer, customScalarAdapters, value.userProfile)
  }
}
