/*
 * Builds, once when the object initialises, Apollo compiled selection sets for a course's id,
 * title and list of lessons, each lesson having an id, a title and a video item. The three lists
 * nest: courseLessonsFields selects courseLessons through lessonFields, which selects videoItem
 * through videoItemFields, which reuses VideoFields.selections for the VideoItem fragment.
 */
package graphql.course

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.CourseLessonType
import app.graphql.IdScalarType
import app.graphql.StringScalarType
import app.graphql.VideoItemType
import app.graphql.response.VideoFields

object CourseLessonsQuery {

    val videoItemFields: List<CompiledSelection>
    val lessonFields: List<CompiledSelection>
    val courseLessonsFields: List<CompiledSelection>

    init {

        videoItemFields = listOf(
            CompiledField.Builder(
                "__typename",
                StringScalarType.type.notNull()
            ).build(),

            CompiledFragment.Builder(
                "VideoItem",
                listOf("VideoItem")
            ).selections(
                VideoFields.selections
            ).build()
        )

        // Assigned after videoItemFields because the videoItem field below reads it, and the init
        // block runs top to bottom.
        lessonFields = listOf(
            CompiledField.Builder(
                "id",
                IdScalarType.type
            ).build(),

            CompiledField.Builder(
                "title",
                StringScalarType.type
            ).build(),

            CompiledField.Builder(
                "videoItem",
                VideoItemType.type
            ).apply {
                selections(this@CourseLessonsQuery.videoItemFields)
            }.build()
        )

        courseLessonsFields = listOf(
            CompiledField.Builder(
                "id",
                IdScalarType.type
            ).build(),

            CompiledField.Builder(
                "title",
                StringScalarType.type
            ).build(),

            CompiledField.Builder(
                "courseLessons",
                CourseLessonType.type.notNull().list()
            ).apply {
                // courseLessons is a list of non-null lessons, each selected through lessonFields,
                // so this list has to be built last.
                selections(this@CourseLessonsQuery.lessonFields)
            }.build()
        )
    }
}
