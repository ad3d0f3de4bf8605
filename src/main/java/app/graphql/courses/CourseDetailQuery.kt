package app.graphql.courses

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
import app.graphql.AreaType
import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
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
import app.graphql.VideoItemType

/**
 * Properties initialize in declaration order, so the nested lists must stay above
 * courseDetailFields, nodeFields and coursesQuery. coverImageFields and teacherCoverFields hold
 * the same single entry but are kept as separate lists.
 */
object CourseDetailQuery {

    val coverImageFields: List<v_2> = listOf(
            p_2.a_2(
                    "imgproxyUrl",
                    r_2.a(r_2.b(StringScalarType.type))
            ).a()
    )


    val mainCategoryFields: List<v_2> = listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2("name", StringScalarType.type).a()
    )


    /**
     * The nested courses entry in courseDetailFields asks only for ids, not for the full course
     * fields.
     */
    val courseIdFields: List<v_2> = listOf(p_2.a_2("id", IdScalarType.type).a())


    val teacherCoverFields: List<v_2> = listOf(
            p_2.a_2(
                    "imgproxyUrl",
                    r_2.a(r_2.b(StringScalarType.type))
            ).a()
    )


    /**
     * This is used for the single teacher entry. Unlike teachersFields it has confirmedAt, and it
     * has neither avatarUrl nor descriptionMd.
     */
    val teacherFields: List<v_2> = listOf(
            p_2.a_2("confirmedAt", IntScalarType.type).a(),
            p_2.a_2("aboutMe", StringScalarType.type).a(),
            p_2.a_2("fullNameOrPermalink", StringScalarType.type).a(),
            p_2.a_2(
                    "avatarImgproxyUrl",
                    r_2.a(r_2.b(StringScalarType.type))
            ).a(),
            p_2.a_2("id", IdScalarType.type).a()
    )


    /**
     * This is used for the teachers list. It carries avatarUrl and descriptionMd, which the single
     * teacher entry lacks.
     */
    val teachersFields: List<v_2> = listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2(
                    "avatarUrl",
                    r_2.a(r_2.b(StringScalarType.type))
            ).a(),
            p_2.a_2(
                    "avatarImgproxyUrl",
                    r_2.a(r_2.b(StringScalarType.type))
            ).a(),
            p_2.a_2("fullNameOrPermalink", StringScalarType.type).a(),
            p_2.a_2("aboutMe", StringScalarType.type).a(),
            p_2.a_2("descriptionMd", StringScalarType.type).a()
    )


    val reviewerFields: List<v_2> = listOf(
            p_2.a_2("fullNameOrPermalink", StringScalarType.type).a(),
            p_2.a_2(
                    "avatarUrl",
                    r_2.a(r_2.b(StringScalarType.type))
            ).apply {
                // Reviewer avatars get a sizes argument holding one map of width 100 and height
                // 100. The avatarUrl in teachersFields is requested with no arguments.
                e = listOf(
                        n_2.a_2(
                                "sizes",
                                listOf(
                                        mapOf<String, Int>(
                                                "width" to 100,
                                                "height" to 100
                                        )
                                )
                        ).a()
                )
            }.a(),
            p_2.a_2(
                    "avatarImgproxyUrl",
                    r_2.a(r_2.b(StringScalarType.type))
            ).a(),
            p_2.a_2("id", IdScalarType.type).a()
    )


    /**
     * createdAt is typed IntScalarType, so readers must handle it as an integer and not as a date
     * string.
     */
    val reviewFields: List<v_2> = listOf(
            p_2.a_2("body", StringScalarType.type).a(),
            p_2.a_2("createdAt", IntScalarType.type).a(),
            p_2.a_2("voteUp", BooleanScalarType.type).a(),
            p_2.a_2(
                    "user",
                    UserType.type
            ).apply { f = reviewerFields }.a()
    )


    val areaFields: List<v_2> = listOf(p_2.a_2("id", IdScalarType.type).a())


    val iconFields: List<v_2> = listOf(p_2.a_2("s100x100", StringScalarType.type).a())


    val softwareFields: List<v_2> = listOf(
            p_2.a_2(
                    "icon",
                    AttachmentType.type
            ).apply { f = iconFields }.a(),
            p_2.a_2("name", StringScalarType.type).a()
    )


    val videoItemFields: List<v_2> = listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2("duration", IntScalarType.type).a(),
            p_2.a_2("m3u8Url", StringScalarType.type).a(),
            p_2.a_2("thumbnailUrl", StringScalarType.type).a()
    )


    /**
     * openUntil, startsAt, saleExpirationDate and openForPlusV2Until are all typed IntScalarType.
     * Whatever reads this response must parse them as integers. votesUpRate is the only
     * FloatScalarType field.
     */
    val courseDetailFields: List<v_2> = listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2("title", StringScalarType.type).a(),
            p_2.a_2("purchasedByUser", BooleanScalarType.type).a(),
            p_2.a_2("aasmState", StringScalarType.type).a(),
            p_2.a_2("isBasic", BooleanScalarType.type).a(),
            p_2.a_2("specialization", BooleanScalarType.type).a(),
            p_2.a_2("guidedProject", BooleanScalarType.type).a(),
            p_2.a_2("openUntil", IntScalarType.type).a(),
            p_2.a_2("courseLessonsCount", IntScalarType.type).a(),
            p_2.a_2(
                    "availableAudioLanguages",
                    r_2.a(r_2.b(StringScalarType.type))
            ).a(),
            p_2.a_2("overallVideoDuration", IntScalarType.type).a(),
            p_2.a_2("startsAt", IntScalarType.type).a(),
            p_2.a_2(
                    "cover",
                    AttachmentType.type
            ).apply { f = coverImageFields }.a(),
            p_2.a_2(
                    "mainCategory",
                    CategoryType.type
            ).apply { f = mainCategoryFields }.a(),
            p_2.a_2("url", StringScalarType.type).a(),
            p_2.a_2("votesUpRate", FloatScalarType.type).a(),
            p_2.a_2("votesUpCount", IntScalarType.type).a(),
            p_2.a_2("purchasesCount", IntScalarType.type).a(),
            p_2.a_2("language", StringScalarType.type).a(),
            p_2.a_2(
                    "courses",
                    r_2.a(r_2.b(CourseType.type))
            ).apply { f = courseIdFields }.a(),
            p_2.a_2("teacherDescriptionMd", StringScalarType.type).a(),
            p_2.a_2("teacherRole", StringScalarType.type).a(),
            p_2.a_2(
                    "teacherCover",
                    AttachmentType.type
            ).apply { f = teacherCoverFields }.a(),
            p_2.a_2(
                    "teacher",
                    UserType.type
            ).apply { f = teacherFields }.a(),
            p_2.a_2(
                    "teachers",
                    r_2.a(r_2.b(TeacherType.type))
            ).apply { f = teachersFields }.a(),
            p_2.a_2("isTopSales", BooleanScalarType.type).a(),
            p_2.a_2("highlighted", BooleanScalarType.type).a(),
            p_2.a_2("courseResourcesCount", IntScalarType.type).a(),
            p_2.a_2("courseTasksCount", IntScalarType.type).a(),
            p_2.a_2("courseUnitsCount", IntScalarType.type).a(),
            p_2.a_2(
                    "reviews",
                    r_2.a(r_2.b(CommentType.type))
            ).apply {
                // The reviews limit comes from x_2("reviewsLimit") and is not a fixed number,
                // unlike first = 30 in MiveRoQuery. reviewsCount is requested as its own
                // field.
                e = listOf(
                        n_2.a_2(
                                "limit",
                                x_2("reviewsLimit")
                        ).a()
                )
            }.apply { f = reviewFields }.a(),
            p_2.a_2("reviewsCount", IntScalarType.type).a(),
            p_2.a_2(
                    "availableSubtitleLanguages",
                    r_2.a(r_2.b(StringScalarType.type))
            ).a(),
            p_2.a_2("availableForPurchaseByUser", BooleanScalarType.type).a(),
            p_2.a_2("educationalLevel", StringScalarType.type).a(),
            p_2.a_2(
                    "areas",
                    r_2.a(r_2.b(AreaType.type))
            ).apply { f = areaFields }.a(),
            p_2.a_2("userAccess", BooleanScalarType.type).a(),
            p_2.a_2(
                    "softwares",
                    r_2.a(r_2.b(SoftwareType.type))
            ).apply { f = softwareFields }.a(),
            p_2.a_2("shortDescription", StringScalarType.type).a(),
            p_2.a_2("descriptionHtml", StringScalarType.type).a(),
            p_2.a_2(
                    "videoItem",
                    VideoItemType.type
            ).apply { f = videoItemFields }.a(),
            p_2.a_2("descriptionMd", StringScalarType.type).a(),
            p_2.a_2("whatIsIncludedMd", StringScalarType.type).a(),
            p_2.a_2("whatIsCourseProjectMd", StringScalarType.type).a(),
            p_2.a_2("whoIsThisCourseForMd", StringScalarType.type).a(),
            p_2.a_2("prerequisitesMd", StringScalarType.type).a(),
            p_2.a_2("saleExpirationDate", IntScalarType.type).a(),
            p_2.a_2("saleExpirationDateCountdown", BooleanScalarType.type).a(),
            p_2.a_2("openForPlusV2Until", IntScalarType.type).a()
    )


    /**
     * Courses here sit under nodes, while MiveRoQuery goes through edges and node. Readers
     * of the two responses need different paths.
     */
    val nodeFields: List<v_2> = listOf(
            p_2.a_2(
                    "nodes",
                    r_2.a(CourseType.type)
            ).apply { f = courseDetailFields }.a()
    )


    /**
     * The name courses appears twice: here as the top-level CourseConnectionType entry taking an
     * id argument, and inside courseDetailFields as a list that carries only ids.
     */
    val coursesQuery: List<v_2> = listOf(
            p_2.a_2(
                    "courses",
                    CourseConnectionType.type
            )
                    .apply { c = "course" }
                    .apply {
                        // The single id argument comes from x_2("id"). This is the only argument
                        // on the top-level entry.
                        e = listOf(
                                n_2.a_2(
                                        "id",
                                        x_2("id")
                                ).a()
                        )
                    }
                    .apply { f = nodeFields }.a()
    )
}
