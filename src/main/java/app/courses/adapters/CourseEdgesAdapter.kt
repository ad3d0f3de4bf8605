package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Courses
import app.courses5.RemoveCourseFromCoursesListMutation.Edge
import app.graphql.ListAdapters
import app.links.DeeplinkCallback

/**
 * Edges of the courses list in the remove-course mutation. A missing "edges" key gives null edges,
 * not an empty list.
 */
internal object CourseEdgesAdapter : P3.a_2<Courses> {
	private val RESPONSE_NAMES = listOf("edges")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Courses {
		var edges: List<Edge?>? = null
		while (true) {
			when (reader.I0(RESPONSE_NAMES)) {
				// Entries are typed Edge?, so the list may hold nulls.
				0 -> edges = ListAdapters.readList(P3.c_2.a(P3.c_2.b(CourseEdgeNodeAdapter, false)), reader, customScalarAdapters)
				else -> break
			}
		}

		return Courses(
				edges = edges)
	}

	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Courses){
		writer.V0("edges")

		DeeplinkCallback.list(P3.c_2.a(P3.c_2.b(CourseEdgeNodeAdapter, false)))
				.b(writer, customScalarAdapters, value.edges)
	}
}
