/*
 * Converts the Error object of RemoveCourseFromCoursesListMutation, made of a numeric code and a
 * text description, both nullable; CoursesResultAdapter uses it for the result's error field.
 */
package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Error
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorAdapter : Adapter<Error> {
	private val RESPONSE_NAMES = listOf("code", "description")

	/**
	 * code is read through the nullable Int adapter, so a JSON null or an absent key gives a null
	 * code, and an Error is built even from an object with no matching names.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
		var code: Int? = null
		var description: String? = null

		loop@ while(true) {
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
				1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)

				else -> {
					break@loop
				}
			}
		}

		return Error(code, description)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error){
		writer.name("code")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
		writer.name("description")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
	}
}
