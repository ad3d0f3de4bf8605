/*
 * Builds the compiled selection tree for a course's units and final project, rooted at a `courses`
 * connection aliased to `course` and filtered by the `id` variable. Unit and video entries select
 * `__typename` and then a type-conditioned fragment whose fields come from CourseLessonsQuery or
 * VideoFields, so the concrete type in the response decides whether those fields apply. Related
 * courses carry their own unit lists with the same lesson fields. Subtrees are declared before the
 * lists that embed them, since object properties initialize in order.
 */
package app.graphql.courses

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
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

object CourseUnitsFields {
    /**
     * `__typename` is non-null and comes first. The fragment's possible types list holds only
     * CourseUnit, so its lesson selections apply to objects whose typename is CourseUnit.
     */
    val courseUnitBaseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("CourseUnit", listOf("CourseUnit")).apply {
            selections(CourseLessonsQuery.courseLessonsFields)
        }.build()
    )

    /**
     * Same typename-plus-fragment shape, here conditioned on VideoItem, with the fragment's fields
     * taken from VideoFields.selections.
     */
    val videoItemFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("VideoItem", listOf("VideoItem")).apply {
            selections(VideoFields.selections)
        }.build()
    )

    /**
     * Final project fields: id, title and the video item subtree above, which must already be
     * initialized.
     */
    val finalProjectFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        CompiledField.Builder("videoItem", VideoItemType.type).apply {
            selections(videoItemFields)
        }.build()
    )

    /**
     * Selects the same CourseUnit fragment for the units of nested related courses; the fragment's
     * selections are set by assigning the builder property rather than by calling selections(...).
     */
    val courseUnitItemFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("CourseUnit", listOf("CourseUnit")).apply {
            selections = CourseLessonsQuery.courseLessonsFields
        }.build()
    )

    val courseNodeFields: List<CompiledSelection> = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        CompiledField.Builder("courseUnits", CourseUnitType.type.notNull().list()).apply {
            selections(courseUnitItemFields)
        }.build()
    )

    /**
     * Each course node carries its own units, an optional final project, and related courses that
     * each have an id, a title and units.
     */
    val courseFields: List<CompiledSelection> = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        CompiledField.Builder("courseUnits", CourseUnitType.type.notNull().list()).apply {
            selections(courseUnitBaseFields)
        }.build(),
        CompiledField.Builder("finalProject", CourseExerciseType.type).apply {
            selections(finalProjectFields)
        }.build(),
        CompiledField.Builder("courses", CourseType.type.notNull().list()).apply {
            selections(courseNodeFields)
        }.build()
    )

    val nodesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("nodes", CourseType.type.list()).apply {
            selections(courseFields)
        }.build()
    )

    /**
     * The alias `course` becomes the response key, and the `id` variable filters the connection.
     */
    val courseListFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("courses", CourseConnectionType.type).apply {
            alias("course")
            arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
            selections(nodesFields)
        }.build()
    )
}
