/*
 * Reads and writes the single email field of a CreateCoursesListMutation user, which
 * CourseAdapter2 nests under its user key.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.CreateCoursesListMutation.User as UserInfo

object UserAdapter : Adapter<UserInfo> {
  val RESPONSE_NAMES = listOf("email")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo {
    var email: String? = null

    // The only match is "email" at index 0, and any other result ends the loop. A missing or null
    // email leaves email null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return UserInfo(
        email = email
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfo) {
    // Writes the email key even when its value is null. The surrounding braces come from the obj()
    // wrapper in CourseAdapter2.
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
