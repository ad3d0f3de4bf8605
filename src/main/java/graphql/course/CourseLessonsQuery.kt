package graphql.course

import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2
import app.graphql.CourseLessonType
import app.graphql.IdScalarType
import app.graphql.StringScalarType
import app.graphql.VideoItemType
import app.graphql.response.VideoFields

object CourseLessonsQuery {

    val videoItemFields: List<v_2>
    val lessonFields: List<v_2>
    val courseLessonsFields: List<v_2>

    /**
     * Order matters. videoItemFields and lessonFields must be assigned before the lists that nest
     * them, because each nested field reads the already-built list.
     */
    init {

        // __typename comes first, followed by the VideoFields selections grouped under VideoItem.
        videoItemFields = listOf(
            p_2.a_2(
                "__typename",
                r_2.b(StringScalarType.type)
            ).a(),

            q_2.a_2(
                "VideoItem",
                listOf("VideoItem")
            ).b(
                VideoFields.selections
            ).a()
        )

        lessonFields = listOf(
            p_2.a_2(
                "id",
                IdScalarType.type
            ).a(),

            p_2.a_2(
                "title",
                StringScalarType.type
            ).a(),

            p_2.a_2(
                "videoItem",
                VideoItemType.type
            ).apply {
                // The videoItem field's sub-selection is videoItemFields.
                f = this@CourseLessonsQuery.videoItemFields
            }.a()
        )

        courseLessonsFields = listOf(
            p_2.a_2(
                "id",
                IdScalarType.type
            ).a(),

            p_2.a_2(
                "title",
                StringScalarType.type
            ).a(),

            p_2.a_2(
                "courseLessons",
                r_2.a(r_2.b(CourseLessonType.type))
            ).apply {
                // Each courseLessons entry selects lessonFields.
                f = this@CourseLessonsQuery.lessonFields
            }.a()
        )
    }
}
