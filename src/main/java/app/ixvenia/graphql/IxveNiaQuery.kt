package app.ixvenia.graphql

import app.graphql.CourseType
import app.graphql.StringScalarType
import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2

object IxveNiaQuery {

    val courseFields: List<v_2> = listOf(
        p_2.a_2(
            "__typename",
            r_2.b(StringScalarType.type)
        ).a(),
        q_2.a_2(
            "Course",
            listOf("Course")
        ).apply { b(UserAccessFragment.userAccessFields) }.a()
    )

    /**
     * nodes selects courseFields, so each course node carries __typename plus the user access
     * fields.
     */
    val nodesFields: List<v_2> = listOf(
        p_2.a_2(
            "nodes",
            r_2.a(CourseType.type)
        ).apply {
            f = courseFields
        }.a()
    )
}
