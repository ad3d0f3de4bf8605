/*
 * Converts the user of RemoveCourseFromCoursesListMutation, imported as User2, which holds only an
 * email; CourseDetailAdapter uses it for the course list's user field.
 */
package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.User as User2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UserEmailAdapter : Adapter<User2> {
	private val RESPONSE_NAMES = listOf("email")

	/**
	 * An absent email leaves the property null, and the loop stops once selectName no longer
	 * returns 0.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
		var email: String? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		return User2(
				email = email)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User2){
		writer.name("email")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
	}
}
