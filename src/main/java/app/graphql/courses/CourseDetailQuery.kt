/*
 * Describes, as Apollo compiled selections, the field tree asked for when loading one course's
 * detail. The top level is a courses connection, filtered by the id variable and answered under
 * the key course, and each of its nodes carries courseDetailFields. Small lists such as
 * reviewerFields, teacherFields or videoItemFields are attached to their parent fields through
 * selections(), so the tree is built from the leaves up. Two operation variables are referenced,
 * id and reviewsLimit, and both need values wherever these selections are resolved against
 * variables. Each list is created once, when the object is first used, and is then shared.
 */
package app.graphql.courses

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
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
 * Object properties are initialised top to bottom, so every list has to stay declared below each
 * list it passes to selections(). Moving a parent such as courseDetailFields above one of its
 * children would hand the builder a list that is still null.
 */
object CourseDetailQuery {

    /**
     * notNull() is applied to the element type before list() wraps it, so imgproxyUrl is a
     * nullable list whose entries are non-null strings. teacherCoverFields holds an identical
     * field but is kept as its own list.
     */
    val coverImageFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    "imgproxyUrl",
                    StringScalarType.type.notNull().list()
            ).build()
    )


    /**
     * Neither id nor name is wrapped in notNull(), so both may be null in a response.
     */
    val mainCategoryFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("name", StringScalarType.type).build()
    )


    /**
     * Each entry of the course's courses list comes back with its id only; no other field of those
     * entries is fetched by this query.
     */
    val courseIdFields: List<CompiledSelection> = listOf(CompiledField.Builder("id", IdScalarType.type).build())


    /**
     * Holds the same single imgproxyUrl field as coverImageFields and is used for the teacherCover
     * attachment.
     */
    val teacherCoverFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    "imgproxyUrl",
                    StringScalarType.type.notNull().list()
            ).build()
    )


    /**
     * Selected on the single teacher field, which is typed as UserType. Compared with
     * teachersFields, it adds confirmedAt and leaves out avatarUrl and descriptionMd.
     */
    val teacherFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("confirmedAt", IntScalarType.type).build(),
            CompiledField.Builder("aboutMe", StringScalarType.type).build(),
            CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
            CompiledField.Builder(
                    "avatarImgproxyUrl",
                    StringScalarType.type.notNull().list()
            ).build(),
            CompiledField.Builder("id", IdScalarType.type).build()
    )


    /**
     * Selected on each entry of teachers, a list of non-null TeacherType items. Here avatarUrl is
     * requested with no sizes argument, unlike in reviewerFields, and both avatarUrl and
     * avatarImgproxyUrl come back as lists of strings.
     */
    val teachersFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder(
                    "avatarUrl",
                    StringScalarType.type.notNull().list()
            ).build(),
            CompiledField.Builder(
                    "avatarImgproxyUrl",
                    StringScalarType.type.notNull().list()
            ).build(),
            CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
            CompiledField.Builder("aboutMe", StringScalarType.type).build(),
            CompiledField.Builder("descriptionMd", StringScalarType.type).build()
    )


    /**
     * Author fields for a review, attached under each review's user field by reviewFields, which
     * therefore has to be declared after this list.
     */
    val reviewerFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
            CompiledField.Builder(
                    "avatarUrl",
                    StringScalarType.type.notNull().list()
            ).apply {
                // sizes is a list holding one map with width 100 and height 100. These are fixed
                // literals, so the same avatar size is asked for on every request, with no
                // variable to change it.
                arguments(listOf(
                        CompiledArgument.Builder(
                                "sizes",
                                listOf(
                                        mapOf<String, Int>(
                                                "width" to 100,
                                                "height" to 100
                                        )
                                )
                        ).build()
                ))
            }.build(),
            CompiledField.Builder(
                    "avatarImgproxyUrl",
                    StringScalarType.type.notNull().list()
            ).build(),
            CompiledField.Builder("id", IdScalarType.type).build()
    )


    /**
     * Per-review fields: body, createdAt as an Int, voteUp as a Boolean, and the author through
     * reviewerFields. The number of reviews returned is set by the limit argument on the reviews
     * field, not in this list.
     */
    val reviewFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("body", StringScalarType.type).build(),
            CompiledField.Builder("createdAt", IntScalarType.type).build(),
            CompiledField.Builder("voteUp", BooleanScalarType.type).build(),
            CompiledField.Builder(
                    "user",
                    UserType.type
            ).apply { selections(reviewerFields) }.build()
    )


    /**
     * Only the id of each area is requested.
     */
    val areaFields: List<CompiledSelection> = listOf(CompiledField.Builder("id", IdScalarType.type).build())


    /**
     * The software icon is requested only through its s100x100 field, a single nullable string.
     */
    val iconFields: List<CompiledSelection> = listOf(CompiledField.Builder("s100x100", StringScalarType.type).build())


    /**
     * Each software entry pairs its name with an icon attachment whose fields come from
     * iconFields, declared just above.
     */
    val softwareFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    "icon",
                    AttachmentType.type
            ).apply { selections(iconFields) }.build(),
            CompiledField.Builder("name", StringScalarType.type).build()
    )


    /**
     * Video fields for the course's videoItem: id, an Int duration, and two nullable URL strings,
     * m3u8Url and thumbnailUrl.
     */
    val videoItemFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("duration", IntScalarType.type).build(),
            CompiledField.Builder("m3u8Url", StringScalarType.type).build(),
            CompiledField.Builder("thumbnailUrl", StringScalarType.type).build()
    )


    /**
     * Fields asked for on each course node. All scalar and single-object fields are nullable.
     * Every list-typed field here (availableAudioLanguages, courses, teachers, reviews,
     * availableSubtitleLanguages, areas, softwares) uses notNull().list(), so a whole list may be
     * null but none of its elements may be. reviews is the only field in this list that takes an
     * argument.
     */
    val courseDetailFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("title", StringScalarType.type).build(),
            CompiledField.Builder("purchasedByUser", BooleanScalarType.type).build(),
            CompiledField.Builder("aasmState", StringScalarType.type).build(),
            CompiledField.Builder("isBasic", BooleanScalarType.type).build(),
            CompiledField.Builder("specialization", BooleanScalarType.type).build(),
            CompiledField.Builder("guidedProject", BooleanScalarType.type).build(),
            CompiledField.Builder("openUntil", IntScalarType.type).build(),
            CompiledField.Builder("courseLessonsCount", IntScalarType.type).build(),
            CompiledField.Builder(
                    "availableAudioLanguages",
                    StringScalarType.type.notNull().list()
            ).build(),
            CompiledField.Builder("overallVideoDuration", IntScalarType.type).build(),
            CompiledField.Builder("startsAt", IntScalarType.type).build(),
            CompiledField.Builder(
                    "cover",
                    AttachmentType.type
            ).apply { selections(coverImageFields) }.build(),
            CompiledField.Builder(
                    "mainCategory",
                    CategoryType.type
            ).apply { selections(mainCategoryFields) }.build(),
            CompiledField.Builder("url", StringScalarType.type).build(),
            CompiledField.Builder("votesUpRate", FloatScalarType.type).build(),
            CompiledField.Builder("votesUpCount", IntScalarType.type).build(),
            CompiledField.Builder("purchasesCount", IntScalarType.type).build(),
            CompiledField.Builder("language", StringScalarType.type).build(),
            CompiledField.Builder(
                    "courses",
                    CourseType.type.notNull().list()
            ).apply { selections(courseIdFields) }.build(),
            CompiledField.Builder("teacherDescriptionMd", StringScalarType.type).build(),
            CompiledField.Builder("teacherRole", StringScalarType.type).build(),
            CompiledField.Builder(
                    "teacherCover",
                    AttachmentType.type
            ).apply { selections(teacherCoverFields) }.build(),
            CompiledField.Builder(
                    "teacher",
                    UserType.type
            ).apply { selections(teacherFields) }.build(),
            CompiledField.Builder(
                    "teachers",
                    TeacherType.type.notNull().list()
            ).apply { selections(teachersFields) }.build(),
            CompiledField.Builder("isTopSales", BooleanScalarType.type).build(),
            CompiledField.Builder("highlighted", BooleanScalarType.type).build(),
            CompiledField.Builder("courseResourcesCount", IntScalarType.type).build(),
            CompiledField.Builder("courseTasksCount", IntScalarType.type).build(),
            CompiledField.Builder("courseUnitsCount", IntScalarType.type).build(),
            CompiledField.Builder(
                    "reviews",
                    CommentType.type.notNull().list()
            ).apply {
                // The reviews limit comes from CompiledVariable("reviewsLimit") and is not a fixed number,
                // unlike first = 30 in MiveRoQuery. reviewsCount is requested as its own
                // field.
                arguments(listOf(
                        CompiledArgument.Builder(
                                "limit",
                                CompiledVariable("reviewsLimit")
                        ).build()
                ))
            }.apply { selections(reviewFields) }.build(),
            CompiledField.Builder("reviewsCount", IntScalarType.type).build(),
            CompiledField.Builder(
                    "availableSubtitleLanguages",
                    StringScalarType.type.notNull().list()
            ).build(),
            CompiledField.Builder("availableForPurchaseByUser", BooleanScalarType.type).build(),
            CompiledField.Builder("educationalLevel", StringScalarType.type).build(),
            CompiledField.Builder(
                    "areas",
                    AreaType.type.notNull().list()
            ).apply { selections(areaFields) }.build(),
            CompiledField.Builder("userAccess", BooleanScalarType.type).build(),
            CompiledField.Builder(
                    "softwares",
                    SoftwareType.type.notNull().list()
            ).apply { selections(softwareFields) }.build(),
            CompiledField.Builder("shortDescription", StringScalarType.type).build(),
            CompiledField.Builder("descriptionHtml", StringScalarType.type).build(),
            CompiledField.Builder(
                    "videoItem",
                    VideoItemType.type
            ).apply { selections(videoItemFields) }.build(),
            CompiledField.Builder("descriptionMd", StringScalarType.type).build(),
            CompiledField.Builder("whatIsIncludedMd", StringScalarType.type).build(),
            CompiledField.Builder("whatIsCourseProjectMd", StringScalarType.type).build(),
            CompiledField.Builder("whoIsThisCourseForMd", StringScalarType.type).build(),
            CompiledField.Builder("prerequisitesMd", StringScalarType.type).build(),
            CompiledField.Builder("saleExpirationDate", IntScalarType.type).build(),
            CompiledField.Builder("saleExpirationDateCountdown", BooleanScalarType.type).build(),
            CompiledField.Builder("openForPlusV2Until", IntScalarType.type).build()
    )


    /**
     * Courses here sit under nodes, while MiveRoQuery goes through edges and node. Readers
     * of the two responses need different paths.
     */
    val nodeFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    "nodes",
                    CourseType.type.list()
            ).apply { selections(courseDetailFields) }.build()
    )


    /**
     * alias("course") keeps the schema field courses but names the response entry course, so the
     * data is read from course, then nodes, then the courseDetailFields of each node. nodes uses
     * CourseType.type.list() without notNull(), so individual nodes may be null.
     */
    val coursesQuery: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    "courses",
                    CourseConnectionType.type
            )
                    .apply { alias("course") }
                    .apply {
                        // The single id argument comes from CompiledVariable("id"). This is the only argument
                        // on the top-level entry.
                        arguments(listOf(
                                CompiledArgument.Builder(
                                        "id",
                                        CompiledVariable("id")
                                ).build()
                        ))
                    }
                    .apply { selections(nodeFields) }.build()
    )
}
