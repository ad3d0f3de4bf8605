/*
 * Reads and writes the single email field of an UpdateCoursesListMutation user, which
 * SavedCourseAdapter nests under its user key.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.UpdateCoursesListMutation.User as User2

object SavedUserAdapter : Adapter<User2> {
  val RESPONSE_NAMES = listOf("email")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
    var email: String? = null

    // Only "email" is matched, at index 0. A missing or null email gives User2(email = null).
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return User2(
        email = email
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User2) {
    // Always writes the email key, as "email": null when the value is missing.
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
