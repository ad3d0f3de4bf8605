package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Node

/**
 * Course reference holding only id and title. Any loop result other than 0 or 1 ends reading, and
 * absent keys stay null.
 */
internal object CourseRefAdapter : P3.a_2<Node> {
	private val RESPONSE_NAMES = listOf("id", "title")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Node {
		var id: String? = null
		var title: String? = null

		loop@ while(true) {
			when(reader.I0(RESPONSE_NAMES)) {
				0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
				1 -> title = P3.c_2.e.a(reader, customScalarAdapters)

				else -> {
					break@loop
				}
			}
		}

		return Node(
				id,
				title)
	}

	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Node) {
		writer.V0("id")
		P3.c_2.e.b(writer, customScalarAdapters, value.id)
		writer.V0("title")
		P3.c_2.e.b(writer, customScalarAdapters, value.title)
	}
}
