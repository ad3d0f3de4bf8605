package app.course2

import app.course2.DescriptionCourse.Node
import app.graphql.ListAdapters

class DescriptionCourseAdapter {
    companion object {
        val FIELD_NAMES = listOf("nodes")
        fun fromJson(reader: T3.d_2, customScalarAdapters: P3.y_2): DescriptionCourse {
            var _v0: List<Node>? = null
            loop@ while (true) {
                when (reader.I0(FIELD_NAMES)) {
                    // Each element is read with NodeAdapter2. The cast to List<Node>? is unchecked
                    // because of erasure, so a wrong element type fails only when an element is
                    // used.
                    0 -> _v0 = ListAdapters.readList(
                        P3.c_2.a(
                            P3.c_2.b(
                                NodeAdapter2, false
                            )
                        ), reader, customScalarAdapters
                    ) as List<Node>?
                    else -> break@loop
                }
            }
            return DescriptionCourse(nodes = _v0)
        }

    }
}
