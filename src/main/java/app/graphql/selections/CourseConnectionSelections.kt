package app.graphql.selections

import app.graphql.CourseConnectionType
import app.graphql.StringScalarType
import app.graphql.response.CourseNodeListFields
import P3.n_2
import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2
import P3.x_2

object CourseConnectionSelections {
    // On a field builder, c holds the alias, e the arguments and f the child selections.
    val typenameSelections: List<v_2> =
        listOf(
            p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
            q_2.a_2("CourseConnection", listOf("CourseConnection"))
                .apply { b(CourseNodeListFields.courseNodeListSelections) }
                .a()
        )

    /**
     * The alias "course" renames the result key, so the response holds this connection under
     * "course", not "courses". Its only argument comes from "id".
     */
    val coursesSelections: List<v_2> =
        listOf(
            p_2
                .a_2("courses", CourseConnectionType.type)
                .apply { c = "course" }
                .apply { e = listOf(n_2.a_2("id", x_2("id")).a()) }
                .apply { f = typenameSelections }
                .a()
        )
}
