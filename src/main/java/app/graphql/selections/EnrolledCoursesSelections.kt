package app.graphql.selections

import app.core.TaskCallbacks
import app.graphql.BooleanScalarType
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.links.DeeplinkCallback
import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

object EnrolledCoursesSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val courseSelections: List<v_2> =
        listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2("courseUnitsCount", IntScalarType.type).a(),
            p_2.a_2("completedByUser", BooleanScalarType.type).a(),
            TaskCallbacks.buildRequest("startsAt", IntScalarType.type)
        )

    val nodesSelections: List<v_2> =
        listOf(
            p_2.a_2("nodes", r_2.a(CourseType.type)).apply { f = courseSelections }.a()
        )

    /**
     * Same filter and userId arguments as PurchasedCoursesSelections. This one asks only for id,
     * unit count, completion and startsAt.
     */
    val coursesSelections: List<v_2> =
        listOf(
            p_2
                .a_2("courses", CourseConnectionType.type)
                .apply {
                    e = listOf(
                        DeeplinkCallback.buildRequest("filter", "visible_purchased"),
                        n_2.a_2("userId", x_2("userId")).a()
                    )
                }.apply { f = nodesSelections }
                .a()
        )
}
