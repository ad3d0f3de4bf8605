package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Error

/**
 * Error payload of the remove-course mutation. Both fields are optional, so an input with neither
 * key yields Error(null, null).
 */
internal object ErrorAdapter : P3.a_2<Error> {
	private val RESPONSE_NAMES = listOf("code", "description")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Error {
		var code: Int? = null
		var description: String? = null

		loop@ while(true) {
			when(reader.I0(RESPONSE_NAMES)) {
				0 -> code = P3.c_2.g.a(reader, customScalarAdapters)
				1 -> description = P3.c_2.e.a(reader, customScalarAdapters)

				else -> {
					break@loop
				}
			}
		}

		return Error(code, description)
	}

	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Error){
		writer.V0("code")
		P3.c_2.g.b(writer, customScalarAdapters, value.code)
		writer.V0("description")
		P3.c_2.e.b(writer, customScalarAdapters, value.description)
	}
}
