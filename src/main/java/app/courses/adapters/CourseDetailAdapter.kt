package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Courses
import app.courses5.RemoveCourseFromCoursesListMutation.CoursesList
import app.courses5.RemoveCourseFromCoursesListMutation.User2

/**
 * Courses list returned by the remove-course mutation. Every field is optional and stays null if
 * its key is missing.
 */
internal object CourseDetailAdapter : P3.a_2<CoursesList> {
	/**
	 * Read branches 0 to 8 depend on this exact order. Inserting a name shifts every later field.
	 */
	private val RESPONSE_NAMES = listOf("id", "title", "public", "user",
			"coursesCount", "votesCount", "createdAt", "updatedAt",
			"courses")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): CoursesList {
		var id: String? = null
		var title: String? = null
		var isPublic: Boolean? = null
		var user: User2? = null
		var coursesCount: Int? = null
		var votesCount: Int? = null
		// createdAt and updatedAt are held as Int? and use the same calls as the two counts.
		// Changing their type means changing both the read and the write side.
		var createdAt: Int? = null
		var updatedAt: Int? = null
		var courses: Courses? = null

		loop@while (true) {
			when (reader.I0(RESPONSE_NAMES)) {
				0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
				1 -> title = P3.c_2.e.a(reader, customScalarAdapters)
				2 -> isPublic = P3.c_2.h.a(reader, customScalarAdapters)
				3 -> user = P3.c_2.a(P3.c_2.b(UserEmailAdapter, false)).a(reader, customScalarAdapters)
				4 -> coursesCount = P3.c_2.g.a(reader, customScalarAdapters)
				5 -> votesCount = P3.c_2.g.a(reader, customScalarAdapters)
				6 -> createdAt = P3.c_2.g.a(reader, customScalarAdapters)
				7 -> updatedAt = P3.c_2.g.a(reader, customScalarAdapters)
				8 -> courses = P3.c_2.a(P3.c_2.b(CourseEdgesAdapter, false)).a(reader, customScalarAdapters)

				else -> break@loop
			}
		}

		return CoursesList(
				id,
				title,
				isPublic,
				user,
				coursesCount,
				votesCount,
				createdAt,
				updatedAt,
				courses)
	}

	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: CoursesList){
		writer.V0("id")
		P3.c_2.e.b(writer, customScalarAdapters, value.id)

		writer.V0("title")
		P3.c_2.e.b(writer, customScalarAdapters, value.title)

		// The key "public" must match RESPONSE_NAMES, not the property name.
		writer.V0("public")
		P3.c_2.h.b(writer, customScalarAdapters, value.isPublic)

		writer.V0("user")
		P3.c_2.a(P3.c_2.b(UserEmailAdapter, false)).b(writer, customScalarAdapters, value.user)

		writer.V0("coursesCount")
		P3.c_2.g.b(writer, customScalarAdapters, value.coursesCount)

		writer.V0("votesCount")
		P3.c_2.g.b(writer, customScalarAdapters, value.votesCount)

		writer.V0("createdAt")
		P3.c_2.g.b(writer, customScalarAdapters, value.createdAt)

		writer.V0("updatedAt")
		P3.c_2.g.b(writer, customScalarAdapters, value.updatedAt)

		writer.V0("courses")
		P3.c_2.a(P3.c_2.b(CourseEdgesAdapter, false)).b(writer, customScalarAdapters, value.courses)
	}
}
