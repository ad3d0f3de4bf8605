package app.graphql.selections

import app.graphql.CourseFileType
import app.graphql.StringScalarType
import P3.n_2
import P3.p_2
import P3.v_2
import P3.x_2

object CourseFileSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val urlSelections: List<v_2> =
        listOf(
            p_2.a_2("url", StringScalarType.type).a()
        )

    /**
     * One file per call, chosen by the "id" variable; only its url is read.
     */
    val courseFileSelections: List<v_2> =
        listOf(
            p_2
                .a_2("courseFile", CourseFileType.type)
                .apply { e = listOf(n_2.a_2("id", x_2("id")).a()) }
                .apply { f = urlSelections }
                .a()
        )
}
