package app.courses.adapters

import app.adapter.Adapter2
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.courses5.RemoveCoursesListMutation.User2
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Owner of the courses list in RemoveCoursesListMutation. Only the email field is mapped.
 */
internal object UserEmailDataAdapter: Adapter2<User2> {
    private val RESPONSE_FIELDS = listOf("email")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): User2 {
        // Stays null if "email" is absent, which gives User2(email = null).
        var _email: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _email = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return User2(
                email = _email
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User2) {
        writer.name("email")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
}
