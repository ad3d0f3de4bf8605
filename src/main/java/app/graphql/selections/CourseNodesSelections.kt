package app.graphql.selections

import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.StringScalarType
import app.graphql.response.CourseFields
import app.graphql.response.CourseTreeFields
import P3.n_2
import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2
import P3.x_2

object CourseNodesSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val typenameAndCourseSelections: List<v_2> =
        listOf(
            p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
            q_2.a_2("Course", listOf("Course"))
                .apply { b(CourseFields.courseDetailSelections) }
                .a(),
            q_2.a_2("Course", listOf("Course"))
                .apply { b(CourseTreeFields.courseSelections) }
                .a()
        )

    /**
     * Each node carries both Course entries above, one from CourseFields and one from
     * CourseTreeFields. Dropping either loses the fields only it adds.
     */
    val nodesSelections: List<v_2> =
        listOf(
            p_2
                .a_2("nodes", r_2.a(CourseType.type))
                .apply { f = typenameAndCourseSelections }
                .a()
        )

    /**
     * Same "id" argument form as CourseConnectionSelections but without an alias, so the result
     * stays under "courses".
     */
    val coursesSelections: List<v_2> =
        listOf(
            p_2
                .a_2("courses", CourseConnectionType.type)
                .apply { e = listOf(n_2.a_2("id", x_2("id")).a()) }
                .apply { f = nodesSelections }
                .a()
        )
}
