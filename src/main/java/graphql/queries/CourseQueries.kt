package graphql.queries

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

import course.graphql.CourseFragments

import app.graphql.CourseConnectionType
import app.graphql.StringScalarType

object CourseQueries {
    val connectionSelections: List<v_2> = listOf(
        p_2.a_2(
            "__typename",
            r_2.b(StringScalarType.type)
        ).a(),
        P3.q_2.a_2(
            "CourseConnection",
            listOf("CourseConnection")
        ).apply {
            b(CourseFragments.courseNodeFields)
        }.a()
    )

    val courseSelections: List<v_2> = listOf(
        p_2.a_2(
            "courses",
            CourseConnectionType.type
        ).apply {
            c = "course"

            e = listOf(
                n_2.a_2(
                    "id",
                    x_2("id")
                ).a()
            )
            // connectionSelections must stay declared above; otherwise it is still null while this
            // object initialises.
            f = connectionSelections
        }.a()
    )

}
