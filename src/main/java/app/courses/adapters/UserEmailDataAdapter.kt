/*
 * Converts the user object of the RemoveCoursesList mutation, just an email, between JSON and the
 * User type imported as User2. CoursesListDataAdapter uses it for its user field.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.courses5.RemoveCoursesListMutation.User as User2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UserEmailDataAdapter: Adapter<User2> {
    /**
     * The single name email maps to branch 0 in fromJson.
     */
    private val RESPONSE_FIELDS = listOf("email")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
        var _email: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The nullable string adapter lets a JSON null email pass through as null.
                0 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If email never appears, the user is built with email = null.
        return User2(
                email = _email
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User2) {
        writer.name("email")
        // The email name is always written, with JSON null standing in for a null value.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
}
