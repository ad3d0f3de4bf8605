package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Edge
import app.courses5.RemoveCourseFromCoursesListMutation.Node

/**
 * One edge of the remove-course mutation's list. A missing "node" key leaves node null, while
 * writing always emits "node".
 */
internal object CourseEdgeNodeAdapter : P3.a_2<Edge> {
	private val RESPONSE_NAMES = listOf("node")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Edge {
		var node: Node? = null
		while (true) {
			when (reader.I0(RESPONSE_NAMES)) {
				0 -> node = P3.c_2.a(P3.c_2.b(CourseRefAdapter, false)).a(reader, customScalarAdapters)
				else -> break
			}
		}

		return Edge(
				node = node)
	}

	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Edge) {
		writer.V0("node")
		P3.c_2.a(P3.c_2.b(CourseRefAdapter, false)).b(writer, customScalarAdapters, value.node)
	}
}
