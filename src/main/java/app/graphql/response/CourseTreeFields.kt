/*
 * Defines the full course tree as nested Apollo selections, built bottom-up: video item, lesson,
 * task, resource and file selections feed into unitSelections, which courseSelections nests under
 * courseUnits beside a list of related courses reduced to ids. Each list must be declared before
 * any list that nests it, because the object's properties initialize in order and a reference to a
 * later one would pass null. A lesson's videoItem carries its __typename and a VideoItem fragment
 * whose fields come from VideoItemDetailSelections.
 */
package app.graphql.response

import app.graphql.BooleanScalarType
import app.graphql.CourseLessonType
import app.graphql.CourseResourceType
import app.graphql.CourseTaskType
import app.graphql.CourseFileType
import app.graphql.CourseUnitType
import app.graphql.CourseType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.VideoItemType
import fieldutil.buildRequest
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import selectionutil.fieldList

internal object CourseTreeFields {
    /**
     * A non-null __typename comes first, and VideoItem's detail fields are added through a
     * fragment whose only possible type is VideoItem.
     */
    val videoItemSelections = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder(
            "VideoItem",
            listOf("VideoItem")
        ).apply { addSelections(VideoItemDetailSelections.selections) }.build()
    )

    val lessonSelections = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        "title".buildRequest(StringScalarType.type),
        "body".buildRequest(StringScalarType.type),
        CompiledField.Builder("isPublic", BooleanScalarType.type).build(),
        CompiledField.Builder("videoItem", VideoItemType.type).apply { selections(videoItemSelections) }.build()
    )

    val taskSelections = listOf(
        "id".buildRequest(IdScalarType.type),
        "title".buildRequest(StringScalarType.type),
        "body".buildRequest(StringScalarType.type),
        "isExercise".buildRequest(BooleanScalarType.type),
        "practiceNumber".buildRequest(StringScalarType.type),
        CompiledField.Builder("topicId", IntScalarType.type).build(),
        "completedByUser".buildRequest(BooleanScalarType.type)
    )

    val resourceSelections = listOf(
        "id".buildRequest(IdScalarType.type),
        "title".buildRequest(StringScalarType.type),
        "bodyHtml".buildRequest(StringScalarType.type)
    )

    val fileSelections = listOf(
        "id".buildRequest(IdScalarType.type),
        "title".buildRequest(StringScalarType.type),
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("url", StringScalarType.type).build()
    )

    val unitSelections = listOf(
        "id".buildRequest(IdScalarType.type),
        "title".buildRequest(StringScalarType.type),
        "body".buildRequest(StringScalarType.type),
        "completedByUser".buildRequest(BooleanScalarType.type),
        CompiledField.Builder("courseLessons", CourseLessonType.type.notNull().list()).apply { selections(lessonSelections) }.build(),
        CompiledField.Builder("courseTasks", CourseTaskType.type.notNull().list()).apply { selections(taskSelections) }.build(),
        CompiledField.Builder("courseResources", CourseResourceType.type.notNull().list()).apply { selections(resourceSelections) }.build(),
        CompiledField.Builder("courseFiles", CourseFileType.type.notNull().list()).apply { selections(fileSelections) }.build()
    )

    /**
     * Selection list for the related courses below, built from the single field name id.
     */
    val courseIdSelections = "id".fieldList(IdScalarType.type)

    val courseSelections = listOf(
        "id".buildRequest(IdScalarType.type),
        "isBasic".buildRequest(BooleanScalarType.type),
        "url".buildRequest(StringScalarType.type),
        CompiledField.Builder("courseUnits", CourseUnitType.type.notNull().list()).apply { selections(unitSelections) }.build(),
        CompiledField.Builder("courses", CourseType.type.notNull().list()).apply { selections(courseIdSelections) }.build()
    )
}
