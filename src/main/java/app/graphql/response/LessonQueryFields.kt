/*
 * Defines the selection for a single video item: its duration, the user's progression on it, and
 * the videoItemable object it points to. videoItemFields at the bottom nests progressFields and a
 * union selection whose fragments pick different fields for CourseLesson and CourseExercise. Each
 * child list is declared above the list that uses it. NodeQueryFields reuses videoItemFields for
 * each VideoItem node.
 */
package app.graphql.response

import app.graphql.CourseUnitType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.VideoItemUserProgressionType
import app.graphql.VideoItemableUnionType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection

object LessonQueryFields {
    /**
     * progress is read as an integer and percentProgress as a float; both belong to the nested
     * videoItemUserProgression object.
     */
    @JvmField
    val progressFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("progress", IntScalarType.type).build(),
        CompiledField.Builder("percentProgress", FloatScalarType.type).build(),
    )

    /**
     * Only the id, title and position of the lesson's parent unit are read.
     */
    @JvmField
    val courseUnitFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("position", IntScalarType.type).build(),
    )

    /**
     * Fields applied when the videoItemable is a CourseLesson; the lesson's courseUnit is also
     * pulled through courseUnitFields.
     */
    @JvmField
    val unitSummaryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("showUrl", StringScalarType.type).build(),
        CompiledField.Builder("courseUnit", CourseUnitType.type)
            .apply { selections(courseUnitFields) }.build(),
    )

    /**
     * Fields applied when the videoItemable is a CourseExercise; unlike the lesson case, no parent
     * unit is read.
     */
    @JvmField
    val exerciseSummaryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("showUrl", StringScalarType.type).build(),
    )

    /**
     * __typename lets the parser choose between the two fragments by type; an object of any other
     * type yields only __typename.
     */
    @JvmField
    val lessonOrExerciseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("CourseLesson", listOf("CourseLesson"))
            .apply { selections = unitSummaryFields }.build(),
        CompiledFragment.Builder("CourseExercise", listOf("CourseExercise"))
            .apply { selections = exerciseSummaryFields }.build(),
    )

    /**
     * Entry selection of this object: scalar id and duration, then the progression and
     * videoItemable subtrees built from the lists above.
     */
    @JvmField
    val videoItemFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("duration", IntScalarType.type).build(),
        CompiledField.Builder("videoItemUserProgression", VideoItemUserProgressionType.type)
            .apply { selections(progressFields) }.build(),
        CompiledField.Builder("videoItemable", VideoItemableUnionType.type)
            .apply { selections(lessonOrExerciseFields) }.build(),
    )
}
