package app.graphql.courses

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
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

/**
 * Selection lists for course cards. A list must stay declared above the lists that use it, or they
 * read null.
 */
object CourseCardFields {
    val teacherNameFields: List<v_2> = listOf(
        p_2.a_2("fullNameOrPermalink", StringScalarType.type).a()
    )

    val teachersFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
        p_2.a_2("avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
        TaskCallbacks.buildRequest("aboutMe", StringScalarType.type),
        TaskCallbacks.buildRequest("descriptionMd", StringScalarType.type)
    )

    /**
     * One cover size, 200 by 200, which is twice the 100 by 100 avatar size asked for in
     * CourseDetailFields.
     */
    val coverFields: List<v_2> = listOf(
        p_2.a_2("url", r_2.a(r_2.b(StringScalarType.type))).apply {
            e = listOf(
                n_2.a_2("sizes", listOf(mapOf("width" to 200, "height" to 200))).a()
            )
        }.a()
    )

    /**
     * Same five names as PricingFields.baseTierFields, but kept as its own list, so changes there
     * do not reach cards.
     */
    val baseTierCardFields: List<v_2> = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        p_2.a_2("retailPrice", FloatScalarType.type).a()
    )

    val cardNodeFields: List<v_2> = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        p_2.a_2("teacher", UserType.type).apply {
            f = teacherNameFields
        }.a(),
        p_2.a_2("teachers", r_2.a(r_2.b(TeacherType.type))).apply {
            f = teachersFields
        }.a(),
        p_2.a_2("cover", AttachmentType.type).apply {
            f = coverFields
        }.a(),
        p_2.a_2("baseTier", AppPricingTierType.type).apply {
            // Unlike PricingFields, os gets the literal "android" here instead of the platform
            // name. countryCode still follows the request.
            e = listOf(
                n_2.a_2("countryCode", x_2("countryCode")).a(),
                DeeplinkCallback.buildRequest("os", "android")
            )
            f = baseTierCardFields
        }.a(),
        TaskCallbacks.buildRequest("coverColor", StringScalarType.type)
    )

    val cardNodesFields: List<v_2> = listOf(
        p_2.a_2("nodes", r_2.a(CourseType.type)).apply {
            f = cardNodeFields
        }.a()
    )

    /**
     * Cards are looked up through "ids", tied to the name ids, rather than the single "id" used by
     * the other course lists.
     */
    val cardCourseListFields: List<v_2> = listOf(
        p_2.a_2("courses", CourseConnectionType.type).apply {
            e = listOf(n_2.a_2("ids", x_2("ids")).a())
            f = cardNodesFields
        }.a()
    )
}
