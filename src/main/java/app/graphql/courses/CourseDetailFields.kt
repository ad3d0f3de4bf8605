package app.graphql.courses

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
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
import app.util.ListAdapters

/**
 * Selection lists for the course detail query. Object members are initialised top to bottom on
 * first use, so a list must sit above any list that refers to it. Referring to one declared
 * further down reads null.
 */
object CourseDetailFields {
    /**
     * Linked courses carry only their id, so the nested course tree stops one level down instead
     * of repeating courseFields.
     */
    val idSelection: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a()
    )

    val userFields: List<v_2> = listOf(
        p_2.a_2("confirmedAt", IntScalarType.type).a(),
        p_2.a_2("aboutMe", StringScalarType.type).a(),
        TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
        p_2.a_2("avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
        TaskCallbacks.buildRequest("id", IdScalarType.type)
    )

    val teacherFields: List<v_2> = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        p_2.a_2("avatarUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
        p_2.a_2("avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
        TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
        TaskCallbacks.buildRequest("aboutMe", StringScalarType.type),
        TaskCallbacks.buildRequest("descriptionMd", StringScalarType.type)
    )

    /**
     * Review authors get avatarUrl with a single size entry of 100 by 100, on top of the names
     * also used in userFields.
     */
    val userAvatarFields: List<v_2> = listOf(
        TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
        p_2.a_2("avatarUrl", r_2.a(r_2.b(StringScalarType.type))).apply {
            e = listOf(
                n_2.a_2("sizes", listOf(mapOf("width" to 100, "height" to 100))).a()
            )
        }.a(),
        p_2.a_2("avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
        TaskCallbacks.buildRequest("id", IdScalarType.type)
    )

    /**
     * The fields of each review. The author reads userAvatarFields, which therefore has to stay
     * declared above this list.
     */
    val reviewFields: List<v_2> = run {
        val commentFields = listOf(
            p_2.a_2("body", StringScalarType.type).a(),
            p_2.a_2("createdAt", IntScalarType.type).a(),
            p_2.a_2("voteUp", BooleanScalarType.type).a(),
            p_2.a_2("user", UserType.type).apply {
                f = userAvatarFields
            }.a()
        )
        commentFields
    }

    val areaFields: List<v_2> = ListAdapters.fieldList("id", IdScalarType.type)

    val iconFields: List<v_2> = ListAdapters.fieldList("s100x100", StringScalarType.type)

    val softwareFields: List<v_2> = listOf(
        p_2.a_2("icon", AttachmentType.type).apply {
            f = iconFields
        }.a(),
        TaskCallbacks.buildRequest("name", StringScalarType.type)
    )

    /**
     * Fields for one course. Every nested selection here (courses, teacher, teachers, reviews,
     * areas, softwares) takes a list declared above. Moving this list higher would pick up nulls.
     */
    val courseFields: List<v_2> = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        TaskCallbacks.buildRequest("purchasedByUser", BooleanScalarType.type),
        TaskCallbacks.buildRequest("aasmState", StringScalarType.type),
        TaskCallbacks.buildRequest("isBasic", BooleanScalarType.type),
        TaskCallbacks.buildRequest("specialization", BooleanScalarType.type),
        TaskCallbacks.buildRequest("courseLessonsCount", IntScalarType.type),
        p_2.a_2("availableAudioLanguages", r_2.a(r_2.b(StringScalarType.type))).a(),
        TaskCallbacks.buildRequest("startsAt", IntScalarType.type),
        TaskCallbacks.buildRequest("overallVideoDuration", IntScalarType.type),
        TaskCallbacks.buildRequest("url", StringScalarType.type),
        p_2.a_2("votesUpRate", FloatScalarType.type).a(),
        p_2.a_2("votesUpCount", IntScalarType.type).a(),
        p_2.a_2("purchasesCount", IntScalarType.type).a(),
        TaskCallbacks.buildRequest("language", StringScalarType.type),
        p_2.a_2("courses", r_2.a(r_2.b(CourseType.type))).apply {
            f = idSelection
        }.a(),
        TaskCallbacks.buildRequest("teacherRole", StringScalarType.type),
        p_2.a_2("teacher", UserType.type).apply {
            f = userFields
        }.a(),
        p_2.a_2("teachers", r_2.a(r_2.b(TeacherType.type))).apply {
            f = teacherFields
        }.a(),
        TaskCallbacks.buildRequest("isTopSales", BooleanScalarType.type),
        TaskCallbacks.buildRequest("highlighted", BooleanScalarType.type),
        TaskCallbacks.buildRequest("courseResourcesCount", IntScalarType.type),
        TaskCallbacks.buildRequest("courseTasksCount", IntScalarType.type),
        p_2.a_2("reviews", r_2.a(r_2.b(CommentType.type))).apply {
            // The review limit is not a fixed number. It is tied to the name reviewsLimit, so each
            // request built from this list has to supply a value under that name.
            e = listOf(n_2.a_2("limit", x_2("reviewsLimit")).a())
            f = reviewFields
        }.a(),
        TaskCallbacks.buildRequest("reviewsCount", IntScalarType.type),
        p_2.a_2("availableSubtitleLanguages", r_2.a(r_2.b(StringScalarType.type))).a(),
        TaskCallbacks.buildRequest("availableForPurchaseByUser", BooleanScalarType.type),
        TaskCallbacks.buildRequest("educationalLevel", StringScalarType.type),
        p_2.a_2("areas", r_2.a(r_2.b(AreaType.type))).apply {
            f = areaFields
        }.a(),
        p_2.a_2("softwares", r_2.a(r_2.b(SoftwareType.type))).apply {
            f = softwareFields
        }.a(),
        TaskCallbacks.buildRequest("shortDescription", StringScalarType.type),
        TaskCallbacks.buildRequest("descriptionHtml", StringScalarType.type),
        TaskCallbacks.buildRequest("descriptionMd", StringScalarType.type),
        TaskCallbacks.buildRequest("prerequisitesMd", StringScalarType.type)
    )

    val courseNodeFields: List<v_2> = listOf(
        p_2.a_2("nodes", r_2.a(CourseType.type)).apply {
            f = courseFields
        }.a()
    )

    /**
     * Entry list: courses looked up through the "id" argument, each node carrying courseFields.
     */
    val courseListFields: List<v_2> = listOf(
        p_2.a_2("courses", CourseConnectionType.type).apply {
            c = "course"
            e = listOf(n_2.a_2("id", x_2("id")).a())
            f = courseNodeFields
        }.a()
    )
}
