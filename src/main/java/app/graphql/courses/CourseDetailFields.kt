/*
 * Builds the compiled selection tree for one course's detail view, rooted at a `courses`
 * connection aliased to `course` and filtered by the `id` variable. Each course node requests
 * stats, flags and descriptions, plus several nested subtrees: teacher and teachers, related
 * course ids, a limited list of reviews with their authors, and areas and softwares with icons.
 * Inner lists feed outer ones through `selections(...)`. Object properties initialize top to
 * bottom, so each subtree is declared before the list that embeds it. Callers must supply the `id`
 * and `reviewsLimit` variables.
 */
package app.graphql.courses

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.core.TaskCallbacks
import app.graphql.AreaType
import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CommentType
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.SoftwareType
import app.graphql.StringScalarType
import app.graphql.TeacherType
import app.graphql.UserType
import app.adapters.ListAdapters

object CourseDetailFields {
    /**
     * Reused for the related `courses` list on each course, which needs nothing but ids.
     */
    val idSelection: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build()
    )

    /**
     * Selected under the singular `teacher`; `confirmedAt` is typed as Int, like the other
     * timestamps in this tree.
     */
    val userFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("confirmedAt", IntScalarType.type).build(),
        CompiledField.Builder("aboutMe", StringScalarType.type).build(),
        TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
        CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
        TaskCallbacks.buildRequest("id", IdScalarType.type)
    )

    /**
     * Selected for each `teachers` entry; it asks for both `avatarUrl` and `avatarImgproxyUrl`
     * with no size argument, unlike userAvatarFields.
     */
    val teacherFields: List<CompiledSelection> = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        CompiledField.Builder("avatarUrl", StringScalarType.type.notNull().list()).build(),
        CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
        TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
        TaskCallbacks.buildRequest("aboutMe", StringScalarType.type),
        TaskCallbacks.buildRequest("descriptionMd", StringScalarType.type)
    )

    /**
     * Author fields for each review; `avatarUrl` takes a literal `sizes` argument holding one
     * 100x100 entry.
     */
    val userAvatarFields: List<CompiledSelection> = listOf(
        TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
        CompiledField.Builder("avatarUrl", StringScalarType.type.notNull().list()).apply {
            arguments(listOf(
                CompiledArgument.Builder("sizes", listOf(mapOf("width" to 100, "height" to 100))).build()
            ))
        }.build(),
        CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
        TaskCallbacks.buildRequest("id", IdScalarType.type)
    )

    /**
     * The run block only scopes the local `commentFields` list and returns it as is. It can embed
     * userAvatarFields because that list is declared, and so initialized, above.
     */
    val reviewFields: List<CompiledSelection> = run {
        val commentFields = listOf(
            CompiledField.Builder("body", StringScalarType.type).build(),
            CompiledField.Builder("createdAt", IntScalarType.type).build(),
            CompiledField.Builder("voteUp", BooleanScalarType.type).build(),
            CompiledField.Builder("user", UserType.type).apply {
                selections(userAvatarFields)
            }.build()
        )
        commentFields
    }

    /**
     * ListAdapters.fieldList supplies the selection list for each area from the name `id` and the
     * ID scalar type.
     */
    val areaFields: List<CompiledSelection> = ListAdapters.fieldList("id", IdScalarType.type)

    /**
     * The same helper supplies the icon subtree from the name `s100x100`; it is selected under
     * each software's `icon` attachment.
     */
    val iconFields: List<CompiledSelection> = ListAdapters.fieldList("s100x100", StringScalarType.type)

    val softwareFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("icon", AttachmentType.type).apply {
            selections(iconFields)
        }.build(),
        TaskCallbacks.buildRequest("name", StringScalarType.type)
    )

    /**
     * Fields for each course node. Entries mix TaskCallbacks.buildRequest calls with direct
     * CompiledField builders. Any field added here joins every selection rooted at
     * courseListFields.
     */
    val courseFields: List<CompiledSelection> = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        TaskCallbacks.buildRequest("purchasedByUser", BooleanScalarType.type),
        TaskCallbacks.buildRequest("aasmState", StringScalarType.type),
        TaskCallbacks.buildRequest("isBasic", BooleanScalarType.type),
        TaskCallbacks.buildRequest("specialization", BooleanScalarType.type),
        TaskCallbacks.buildRequest("courseLessonsCount", IntScalarType.type),
        CompiledField.Builder("availableAudioLanguages", StringScalarType.type.notNull().list()).build(),
        TaskCallbacks.buildRequest("startsAt", IntScalarType.type),
        TaskCallbacks.buildRequest("overallVideoDuration", IntScalarType.type),
        TaskCallbacks.buildRequest("url", StringScalarType.type),
        CompiledField.Builder("votesUpRate", FloatScalarType.type).build(),
        CompiledField.Builder("votesUpCount", IntScalarType.type).build(),
        CompiledField.Builder("purchasesCount", IntScalarType.type).build(),
        TaskCallbacks.buildRequest("language", StringScalarType.type),
        CompiledField.Builder("courses", CourseType.type.notNull().list()).apply {
            // Related courses are fetched with idSelection, so this nested list does not pull in
            // the full detail tree again.
            selections(idSelection)
        }.build(),
        TaskCallbacks.buildRequest("teacherRole", StringScalarType.type),
        CompiledField.Builder("teacher", UserType.type).apply {
            selections(userFields)
        }.build(),
        CompiledField.Builder("teachers", TeacherType.type.notNull().list()).apply {
            selections(teacherFields)
        }.build(),
        TaskCallbacks.buildRequest("isTopSales", BooleanScalarType.type),
        TaskCallbacks.buildRequest("highlighted", BooleanScalarType.type),
        TaskCallbacks.buildRequest("courseResourcesCount", IntScalarType.type),
        TaskCallbacks.buildRequest("courseTasksCount", IntScalarType.type),
        CompiledField.Builder("reviews", CommentType.type.notNull().list()).apply {
            // `limit` is bound to the `reviewsLimit` operation variable, so the caller sets how
            // many reviews come back; for example, 5 yields at most five comment entries.
            arguments(listOf(CompiledArgument.Builder("limit", CompiledVariable("reviewsLimit")).build()))
            selections(reviewFields)
        }.build(),
        TaskCallbacks.buildRequest("reviewsCount", IntScalarType.type),
        CompiledField.Builder("availableSubtitleLanguages", StringScalarType.type.notNull().list()).build(),
        TaskCallbacks.buildRequest("availableForPurchaseByUser", BooleanScalarType.type),
        TaskCallbacks.buildRequest("educationalLevel", StringScalarType.type),
        CompiledField.Builder("areas", AreaType.type.notNull().list()).apply {
            selections(areaFields)
        }.build(),
        CompiledField.Builder("softwares", SoftwareType.type.notNull().list()).apply {
            selections(softwareFields)
        }.build(),
        TaskCallbacks.buildRequest("shortDescription", StringScalarType.type),
        TaskCallbacks.buildRequest("descriptionHtml", StringScalarType.type),
        TaskCallbacks.buildRequest("descriptionMd", StringScalarType.type),
        TaskCallbacks.buildRequest("prerequisitesMd", StringScalarType.type)
    )

    /**
     * `nodes` is a nullable list of nullable courses, since CourseType.type.list() carries no
     * notNull().
     */
    val courseNodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("nodes", CourseType.type.list()).apply {
            selections(courseFields)
        }.build()
    )

    val courseListFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("courses", CourseConnectionType.type).apply {
            // Apollo uses the alias as the response name, so the parsed data appears under
            // `course`, while the schema field stays `courses`.
            alias("course")
            // The operation's `id` variable is passed as the connection's `id` argument, narrowing
            // the result to that course.
            arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
            selections(courseNodeFields)
        }.build()
    )
}
