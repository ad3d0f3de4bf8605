package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.User2

/**
 * Owner of a courses list, reduced to an email that stays null when its key is absent.
 */
internal object UserEmailAdapter : P3.a_2<User2> {
	private val RESPONSE_NAMES = listOf("email")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): User2 {
		var email: String? = null
		while (true) {
			when (reader.I0(RESPONSE_NAMES)) {
				0 -> email = P3.c_2.e.a(reader, customScalarAdapters)
				else -> break
			}
		}

		return User2(
				email = email)
	}

	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: User2){
		writer.V0("email")
		P3.c_2.e.b(writer, customScalarAdapters, value.email)
	}
}
