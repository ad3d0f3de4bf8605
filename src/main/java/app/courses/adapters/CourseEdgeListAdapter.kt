package app.courses.adapters

import app.courses5.RemoveCoursesListMutation.Courses
import app.courses5.RemoveCoursesListMutation.Edge
import app.graphql.ListAdapters
import app.links.DeeplinkCallback

/**
 * Edges of the courses list in the remove-list mutation. A missing "edges" key leaves edges null,
 * which is distinct from an empty list.
 */
internal object CourseEdgeListAdapter : P3.a_2<Courses> {
	private val RESPONSE_NAMES = listOf("edges")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Courses {
		var edges: List<Edge?>? = null
		while (true) {
			when (reader.I0(RESPONSE_NAMES)) {
				// Entries are typed Edge?, so the list may contain nulls.
				0 -> edges = ListAdapters.readList(P3.c_2.a(P3.c_2.b(NodeWrapperDataAdapter, false)), reader, customScalarAdapters)
				else -> break
			}
		}

		return Courses(
				edges = edges)
	}

	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Courses){
		writer.V0("edges")

		DeeplinkCallback.list(P3.c_2.a(P3.c_2.b(NodeWrapperDataAdapter, false)))
				.b(writer, customScalarAdapters, value.edges)
	}
}
