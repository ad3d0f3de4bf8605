package app.graphql.courses

import P3.n_2
import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2
import P3.x_2
import app.core.TaskCallbacks
import app.graphql.CourseConnectionType
import app.graphql.CourseExerciseType
import app.graphql.CourseType
import app.graphql.CourseUnitType
import app.graphql.IdScalarType
import app.graphql.StringScalarType
import app.graphql.VideoItemType
import app.graphql.response.VideoFields
import graphql.course.CourseLessonsQuery

/**
 * Selection lists for course units. As in the other course objects, a list must be declared above
 * the lists that use it.
 */
object CourseUnitsFields {
    /**
     * __typename is requested next to the CourseUnit part so the result shows the concrete type of
     * each unit.
     */
    val courseUnitBaseFields: List<v_2> = listOf(
        p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
        q_2.a_2("CourseUnit", listOf("CourseUnit")).apply {
            b(CourseLessonsQuery.courseLessonsFields)
        }.a()
    )

    val videoItemFields: List<v_2> = listOf(
        p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
        q_2.a_2("VideoItem", listOf("VideoItem")).apply {
            b(VideoFields.selections)
        }.a()
    )

    /**
     * Final project: id, title and its videoItem, which reuses the shared video selections through
     * videoItemFields.
     */
    val finalProjectFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        p_2.a_2("videoItem", VideoItemType.type).apply {
            f = videoItemFields
        }.a()
    )

    val courseUnitItemFields: List<v_2> = listOf(
        p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
        q_2.a_2("CourseUnit", listOf("CourseUnit")).apply {
            c = CourseLessonsQuery.courseLessonsFields
        }.a()
    )

    /**
     * Units of nested courses use courseUnitItemFields, while the top-level units in courseFields
     * use courseUnitBaseFields.
     */
    val courseNodeFields: List<v_2> = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        p_2.a_2("courseUnits", r_2.a(r_2.b(CourseUnitType.type))).apply {
            f = courseUnitItemFields
        }.a()
    )

    val courseFields: List<v_2> = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        p_2.a_2("courseUnits", r_2.a(r_2.b(CourseUnitType.type))).apply {
            f = courseUnitBaseFields
        }.a(),
        p_2.a_2("finalProject", CourseExerciseType.type).apply {
            f = finalProjectFields
        }.a(),
        p_2.a_2("courses", r_2.a(r_2.b(CourseType.type))).apply {
            f = courseNodeFields
        }.a()
    )

    val nodesFields: List<v_2> = listOf(
        p_2.a_2("nodes", r_2.a(CourseType.type)).apply {
            f = courseFields
        }.a()
    )

    val courseListFields: List<v_2> = listOf(
        p_2.a_2("courses", CourseConnectionType.type).apply {
            c = "course"
            e = listOf(n_2.a_2("id", x_2("id")).a())
            f = nodesFields
        }.a()
    )
}
