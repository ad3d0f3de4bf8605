package app.graphql.response

import adapters.ListAdapters
import app.core.TaskCallbacks
import graphql.Argument
import graphql.Field2
import graphql.Fragment2
import graphql.TypeWrappers
import graphql.VariableRef
import app.links.DeeplinkCallback
import app.graphql.AppPricingTierType
import app.graphql.AreaType
import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CommentType
import app.graphql.CourseExerciseType
import app.graphql.CourseLessonType
import app.graphql.CourseType
import app.graphql.CourseUnitType
import app.graphql.FloatScalarType
import app.graphql.ForumType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.SoftwareType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.graphql.VideoItemType

/**
 * Vals here initialize in declaration order, so each list must be declared above every list that
 * refers to it.
 */
internal object CourseQueryFragments {
    /**
     * Same five fields as the three tier lists below. It is a separate list because only realTier
     * selects it.
     */
    val tierStemFields = listOf(
        Field2.Builder("tierStem", StringScalarType.type).build(),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        Field2.Builder("retailPrice", FloatScalarType.type).build(),
    )

    /**
     * Selected by baseTier only. Changing it leaves the other tiers untouched.
     */
    val tierFieldsWithPrice = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type),
    )

    /**
     * Selected by realTierForUsa only.
     */
    val usaRealTierFields = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type),
    )

    /**
     * Selected by baseTierForUsa only.
     */
    val usaBaseTierFields = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type),
    )

    /**
     * avatarImgproxyUrl is a list that may itself be null, but its entries are never null.
     */
    val userAvatarFields = listOf(
        TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
        Field2.Builder("avatarImgproxyUrl", TypeWrappers.list(TypeWrappers.nonNull(StringScalarType.type))).build(),
        Field2.Builder("id", IdScalarType.type).build(),
    )

    /**
     * user is nested with userAvatarFields, so that list must be declared above this one.
     */
    val reviewFields = listOf(
        Field2.Builder("body", StringScalarType.type).build(),
        Field2.Builder("createdAt", IntScalarType.type).build(),
        Field2.Builder("voteUp", BooleanScalarType.type).build(),
        Field2.Builder("user", UserType.type)
            .selections(userAvatarFields)
            .build(),
    )

    /**
     * areaFields and forumFields fetch only the id.
     */
    val areaFields = ListAdapters.singleFieldList("id", IdScalarType.type)
    val forumFields = ListAdapters.singleFieldList("id", IdScalarType.type)
    /**
     * Only the 100x100 icon variant is requested.
     */
    val iconFields = ListAdapters.singleFieldList("s100x100", StringScalarType.type)
    val softwareFields = listOf(
        Field2.Builder("icon", AttachmentType.type)
            .selections(iconFields)
            .build(),
        TaskCallbacks.buildRequest("name", StringScalarType.type),
    )

    /**
     * __typename comes with the VideoItem fragment so the client can tell which type arrived. The
     * fragment's fields are read only for VideoItem objects. This one uses
     * MediaQueryFields.mediaFields, not VideoFields.
     */
    val courseVideoFields = listOf(
        Field2.Builder("__typename", TypeWrappers.nonNull(StringScalarType.type)).build(),
        Fragment2.Builder("VideoItem", listOf("VideoItem"))
            .selections(MediaQueryFields.mediaFields)
            .build(),
    )

    /**
     * Nested courses use CourseDetailFields.courseSelections, not courseDetailFields, so the
     * selection does not refer to itself.
     */
    val courseFields = listOf(
        Field2.Builder("__typename", TypeWrappers.nonNull(StringScalarType.type)).build(),
        Fragment2.Builder("Course", listOf("Course"))
            .selections(CourseDetailFields.courseSelections)
            .build(),
    )

    /**
     * Identical to unitVideoFields. Both select VideoFields.selections for the lesson and
     * final-project videos.
     */
    val lessonVideoFields = listOf(
        Field2.Builder("__typename", TypeWrappers.nonNull(StringScalarType.type)).build(),
        Fragment2.Builder("VideoItem", listOf("VideoItem"))
            .selections(VideoFields.selections)
            .build(),
    )

    /**
     * id and isPublic are built with buildRequest, while title and body use Field2.Builder.
     */
    val courseLessonFields = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        Field2.Builder("title", StringScalarType.type).build(),
        Field2.Builder("body", StringScalarType.type).build(),
        TaskCallbacks.buildRequest("isPublic", BooleanScalarType.type),
        Field2.Builder("videoItem", VideoItemType.type)
            .selections(lessonVideoFields)
            .build(),
    )

    /**
     * Each unit carries a list of non-null lessons, each selected with courseLessonFields.
     */
    val courseUnitFields = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        TaskCallbacks.buildRequest("body", StringScalarType.type),
        Field2.Builder(
            "courseLessons",
            TypeWrappers.list(TypeWrappers.nonNull(CourseLessonType.type)),
        )
            .selections(courseLessonFields)
            .build(),
    )

    val unitVideoFields = listOf(
        Field2.Builder("__typename", TypeWrappers.nonNull(StringScalarType.type)).build(),
        Fragment2.Builder("VideoItem", listOf("VideoItem"))
            .selections(VideoFields.selections)
            .build(),
    )

    /**
     * Selection for finalProject; its video goes through unitVideoFields.
     */
    val finalProjectFields = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        TaskCallbacks.buildRequest("body", StringScalarType.type),
        Field2.Builder("videoItem", VideoItemType.type)
            .selections(unitVideoFields)
            .build(),
    )

    /**
     * realTier and baseTier read $countryCode and reviews reads $reviewsLimit. Any operation that
     * uses this list must declare both variables. The USA tiers pass only os. Prices arrive as
     * Float, and counts and sale or Plus dates as Int. Both the Html and the Md forms of the
     * descriptions are requested.
     */
    val courseDetailFields = listOf(
        TaskCallbacks.buildRequest("isTopSales", BooleanScalarType.type),
        TaskCallbacks.buildRequest("highlighted", BooleanScalarType.type),
        TaskCallbacks.buildRequest("realPrice", FloatScalarType.type),
        TaskCallbacks.buildRequest("courseResourcesCount", IntScalarType.type),
        TaskCallbacks.buildRequest("courseTasksCount", IntScalarType.type),
        TaskCallbacks.buildRequest("proProgramCreditsToRedeem", IntScalarType.type),
        Field2.Builder("realTier", AppPricingTierType.type)
            .arguments(
                listOf(
                    Argument.Builder("countryCode", VariableRef("countryCode")).build(),
                    DeeplinkCallback.buildRequest("os", "android"),
                ),
            )
            .selections(tierStemFields)
            .build(),
        Field2.Builder("baseTier", AppPricingTierType.type)
            .arguments(
                listOf(
                    Argument.Builder("countryCode", VariableRef("countryCode")).build(),
                    DeeplinkCallback.buildRequest("os", "android"),
                ),
            )
            .selections(tierFieldsWithPrice)
            .build(),
        Field2.Builder("realTierForUsa", AppPricingTierType.type)
            .arguments(listOf(Argument.Builder("os", "android").build()))
            .selections(usaRealTierFields)
            .build(),
        Field2.Builder("baseTierForUsa", AppPricingTierType.type)
            .arguments(listOf(Argument.Builder("os", "android").build()))
            .selections(usaBaseTierFields)
            .build(),
        Field2.Builder("reviews", TypeWrappers.list(TypeWrappers.nonNull(CommentType.type)))
            .arguments(listOf(Argument.Builder("limit", VariableRef("reviewsLimit")).build()))
            .selections(reviewFields)
            .build(),
        TaskCallbacks.buildRequest("reviewsCount", IntScalarType.type),
        Field2.Builder(
            "availableSubtitleLanguages",
            TypeWrappers.list(TypeWrappers.nonNull(StringScalarType.type)),
        ).build(),
        TaskCallbacks.buildRequest("availableForPurchaseByUser", BooleanScalarType.type),
        TaskCallbacks.buildRequest("educationalLevel", StringScalarType.type),
        Field2.Builder("areas", TypeWrappers.list(TypeWrappers.nonNull(AreaType.type)))
            .selections(areaFields)
            .build(),
        TaskCallbacks.buildRequest("userAccess", BooleanScalarType.type),
        TaskCallbacks.buildRequest("url", StringScalarType.type),
        Field2.Builder("forum", ForumType.type).selections(forumFields).build(),
        Field2.Builder("softwares", TypeWrappers.list(TypeWrappers.nonNull(SoftwareType.type)))
            .selections(softwareFields)
            .build(),
        Field2.Builder("shortDescription", StringScalarType.type).build(),
        TaskCallbacks.buildRequest("descriptionHtml", StringScalarType.type),
        TaskCallbacks.buildRequest("whatIsIncludedHtml", StringScalarType.type),
        TaskCallbacks.buildRequest("whatIsCourseProjectHtml", StringScalarType.type),
        TaskCallbacks.buildRequest("whoIsThisCourseForHtml", StringScalarType.type),
        TaskCallbacks.buildRequest("prerequisitesHtml", StringScalarType.type),
        Field2.Builder("videoItem", VideoItemType.type)
            .selections(courseVideoFields)
            .build(),
        Field2.Builder("courses", TypeWrappers.list(TypeWrappers.nonNull(CourseType.type)))
            .selections(courseFields)
            .build(),
        Field2.Builder("courseUnits", TypeWrappers.list(TypeWrappers.nonNull(CourseUnitType.type)))
            .selections(courseUnitFields)
            .build(),
        Field2.Builder("finalProject", CourseExerciseType.type)
            .selections(finalProjectFields)
            .build(),
        TaskCallbacks.buildRequest("descriptionMd", StringScalarType.type),
        TaskCallbacks.buildRequest("whatIsIncludedMd", StringScalarType.type),
        TaskCallbacks.buildRequest("whatIsCourseProjectMd", StringScalarType.type),
        TaskCallbacks.buildRequest("whoIsThisCourseForMd", StringScalarType.type),
        TaskCallbacks.buildRequest("prerequisitesMd", StringScalarType.type),
        TaskCallbacks.buildRequest("saleExpirationDate", IntScalarType.type),
        TaskCallbacks.buildRequest("saleExpirationDateCountdown", BooleanScalarType.type),
        TaskCallbacks.buildRequest("openForPlusV2Until", IntScalarType.type),
    )
}
