package app.graphql.response

import app.graphql.CourseUnitType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.VideoItemUserProgressionType
import app.graphql.VideoItemableUnionType
import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2

/**
 * Selection lists for a video item, its progress, and the lesson or exercise that owns it.
 */
object LessonQueryFields {
    /**
     * progress is read as an integer and percentProgress as a float.
     */
    @JvmField
    val progressFields: List<v_2> = listOf(
        p_2.a_2("progress", IntScalarType.type).a(),
        p_2.a_2("percentProgress", FloatScalarType.type).a(),
    )

    @JvmField
    val courseUnitFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("position", IntScalarType.type).a(),
    )

    @JvmField
    val unitSummaryFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("showUrl", StringScalarType.type).a(),
        p_2.a_2("courseUnit", CourseUnitType.type)
            .apply { f = courseUnitFields }.a(),
    )

    @JvmField
    val exerciseSummaryFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("showUrl", StringScalarType.type).a(),
    )

    /**
     * videoItemable is a union. Only CourseLesson and CourseExercise have branches, so any other
     * member type returns just __typename. The lesson branch also carries its unit's id, title and
     * position; the exercise branch carries no unit.
     */
    @JvmField
    val lessonOrExerciseFields: List<v_2> = listOf(
        p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
        q_2.a_2("CourseLesson", listOf("CourseLesson"))
            .apply { c = unitSummaryFields }.a(),
        q_2.a_2("CourseExercise", listOf("CourseExercise"))
            .apply { c = exerciseSummaryFields }.a(),
    )

    /**
     * NodeQueryFields also uses this list for every node, so changes here alter that query too.
     */
    @JvmField
    val videoItemFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("duration", IntScalarType.type).a(),
        p_2.a_2("videoItemUserProgression", VideoItemUserProgressionType.type)
            .apply { f = progressFields }.a(),
        p_2.a_2("videoItemable", VideoItemableUnionType.type)
            .apply { f = lessonOrExerciseFields }.a(),
    )
}
