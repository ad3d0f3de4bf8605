package app.graphql.selections

import app.core.TaskCallbacks
import app.graphql.AttachmentType
import app.graphql.CategoryType
import app.graphql.BooleanScalarType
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

object TeachingCoursesSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val categoryIdSelections: List<v_2> = listOf(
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
    val teacherSelections: List<v_2> =
        listOf(
            TaskCallbacks.buildRequest(
                "fullNameOrPermalink",
                StringScalarType.type
            ),
            TaskCallbacks.buildRequest("id", IdScalarType.type)
        )

    /**
     * Declared after the category, cover and teacher lists it nests. Object properties initialize
     * top to bottom, so moving this above them would read lists not yet built.
     */
    val courseSelections: List<v_2> =
        listOf(
            TaskCallbacks.buildRequest("id", IdScalarType.type),
            p_2.a_2(
                "mainCategory",
                CategoryType.type
            ).apply { f = categoryIdSelections }.a(),
            TaskCallbacks.buildRequest("title", StringScalarType.type),
            TaskCallbacks.buildRequest("aasmState", StringScalarType.type),
            p_2
                .a_2("userAccess", BooleanScalarType.type)
                .a(),
            TaskCallbacks.buildRequest("coverColor", StringScalarType.type),
            p_2
                .a_2("cover", AttachmentType.type)
                .apply { f = coverSelections }
                .a(),
            p_2
                .a_2("teacher", UserType.type)
                .apply { f = teacherSelections }
                .a()
        )

    /**
     * Courses come back as a flat nodes list with no edges or pageInfo, so no cursor is available
     * for paging here.
     */
    val nodesSelections: List<v_2> =
        listOf(
            p_2.a_2("nodes", r_2.a(CourseType.type)).apply { f = courseSelections }.a()
        )

    /**
     * Only userId varies, taken from "userId"; the filter is always the literal "teaching".
     */
    val coursesSelections: List<v_2> =
        listOf(
            p_2
                .a_2("courses", CourseConnectionType.type)
                .apply {
                    e = listOf(
                        DeeplinkCallback.buildRequest("filter", "teaching"),
                        n_2.a_2("userId", x_2("userId")).a()
                    )
                }.apply { f = nodesSelections }
                .a()
        )
}
