package app.graphql.selections

import app.core.TaskCallbacks
import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.IdScalarType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.links.DeeplinkCallback
import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

object PurchasedCoursesSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val idSelections: List<v_2> = listOf(
        p_2.a_2(
            "id",
            IdScalarType.type
        ).a()
    )
    val coverSelections: List<v_2> = listOf(
        p_2.a_2(
            "imgproxyUrl",
            r_2.a(r_2.b(StringScalarType.type))
        ).a()
    )
    val teacherSelections: List<v_2> = listOf(
            TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
            TaskCallbacks.buildRequest("id", IdScalarType.type)
        )

    /**
     * Same fields as TeachingCoursesSelections.courseSelections, with mainCategory after
     * coverColor. Declared after the lists it nests because object properties initialize in order.
     */
    val courseSelections: List<v_2> = listOf(
            TaskCallbacks.buildRequest("id", IdScalarType.type),
            TaskCallbacks.buildRequest("title", StringScalarType.type),
            TaskCallbacks.buildRequest("aasmState", StringScalarType.type),
            p_2
                .a_2("userAccess", BooleanScalarType.type)
                .a(),
            TaskCallbacks.buildRequest("coverColor", StringScalarType.type),
            p_2
                .a_2("mainCategory", CategoryType.type)
                .apply { f = idSelections }
                .a(),
            p_2
                .a_2("cover", AttachmentType.type)
                .apply { f = coverSelections }
                .a(),
            p_2
                .a_2("teacher", UserType.type)
                .apply { f = teacherSelections }
                .a()
        )

    val nodesSelections: List<v_2> =
        listOf(
            p_2.a_2("nodes", r_2.a(CourseType.type)).apply { f = courseSelections }.a()
        )

    /**
     * Only the filter value differs from the teaching query: "visible_purchased" here, still
     * paired with the "userId" variable. EnrolledCoursesSelections sends these same two arguments.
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
