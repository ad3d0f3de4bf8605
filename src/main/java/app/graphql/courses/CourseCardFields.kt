/*
 * Builds, once when the object first initializes, the Apollo compiled selection tree for course
 * cards. The tree runs from a `courses` connection filtered by the `ids` variable, through its
 * `nodes`, down to each course's id, title, cover color, teacher data, a 200x200 cover URL and a
 * base pricing tier. Outer lists embed inner ones through `selections(...)`. Object properties
 * initialize in declaration order, so each subtree must sit above the list that uses it.
 * Operations built on the root must supply `ids` and `countryCode`.
 */
package app.graphql.courses

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.core.TaskCallbacks
import app.graphql.AttachmentType
import app.graphql.AppPricingTierType
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.StringScalarType
import app.graphql.TeacherType
import app.graphql.UserType
import app.links.DeeplinkCallback

object CourseCardFields {
    /**
     * Selected under the singular `teacher` field, which asks for the display name alone, while
     * `teachers` below gets a fuller set.
     */
    val teacherNameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build()
    )

    /**
     * Selected for each entry of `teachers`; `avatarImgproxyUrl` is a nullable list of non-null
     * strings because notNull() wraps the scalar before list().
     */
    val teachersFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
        CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
        TaskCallbacks.buildRequest("aboutMe", StringScalarType.type),
        TaskCallbacks.buildRequest("descriptionMd", StringScalarType.type)
    )

    val coverFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", StringScalarType.type.notNull().list()).apply {
            // `sizes` is a literal argument rather than a variable: a list holding one map with
            // width 200 and height 200, so the URL list is requested for that single size.
            arguments(listOf(
                CompiledArgument.Builder("sizes", listOf(mapOf("width" to 200, "height" to 200))).build()
            ))
        }.build()
    )

    val baseTierCardFields: List<CompiledSelection> = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        CompiledField.Builder("retailPrice", FloatScalarType.type).build()
    )

    val cardNodeFields: List<CompiledSelection> = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        CompiledField.Builder("teacher", UserType.type).apply {
            selections(teacherNameFields)
        }.build(),
        CompiledField.Builder("teachers", TeacherType.type.notNull().list()).apply {
            selections(teachersFields)
        }.build(),
        CompiledField.Builder("cover", AttachmentType.type).apply {
            selections(coverFields)
        }.build(),
        CompiledField.Builder("baseTier", AppPricingTierType.type).apply {
            // `countryCode` is bound from the operation variable of that name at execution, while
            // the `os` entry comes from DeeplinkCallback.buildRequest with the fixed value
            // "android" rather than from a variable.
            arguments(listOf(
                CompiledArgument.Builder("countryCode", CompiledVariable("countryCode")).build(),
                DeeplinkCallback.buildRequest("os", "android")
            ))
            selections(baseTierCardFields)
        }.build(),
        TaskCallbacks.buildRequest("coverColor", StringScalarType.type)
    )

    /**
     * CourseType.type.list() has no notNull(), so both the `nodes` list and each card entry in it
     * may be null.
     */
    val cardNodesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("nodes", CourseType.type.list()).apply {
            selections(cardNodeFields)
        }.build()
    )

    val cardCourseListFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("courses", CourseConnectionType.type).apply {
            // No alias is set here, so the response keeps the key `courses`, unlike the detail,
            // units and pricing roots.
            arguments(listOf(CompiledArgument.Builder("ids", CompiledVariable("ids")).build()))
            selections(cardNodesFields)
        }.build()
    )
}
