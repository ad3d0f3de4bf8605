/*
 * Builds, as Apollo compiled selection lists, the field tree a course-detail query asks for, so
 * Apollo can walk the response with the same shape. Small lists for pricing tiers, users, reviews,
 * areas, forums, software, lessons, units and videos are built first. They are then nested into
 * courseDetailFields through CompiledField.Builder.selections. Polymorphic children select
 * __typename next to a CompiledFragment so the fragment's type condition can be matched. Object
 * properties initialize top to bottom, so each list must be declared after the lists it embeds.
 * Field arguments bind the operation variables countryCode and reviewsLimit, which the owning
 * operation must declare.
 */
package app.graphql.response

import app.adapters.ListAdapters
import app.core.TaskCallbacks
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledVariable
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
 * Holds only vals, so each list is built once, on first access to the object, and shared by all
 * callers.
 */
internal object CourseQueryFragments {
    /**
     * Pricing-tier selection used by realTier; tierStem and retailPrice are built with
     * CompiledField.Builder, while the other three fields go through TaskCallbacks.buildRequest.
     */
    val tierStemFields = listOf(
        CompiledField.Builder("tierStem", StringScalarType.type).build(),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        CompiledField.Builder("retailPrice", FloatScalarType.type).build(),
    )

    /**
     * Same five tier field names as tierStemFields, all through TaskCallbacks.buildRequest;
     * baseTier selects this list.
     */
    val tierFieldsWithPrice = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type),
    )

    /**
     * Used by realTierForUsa, whose field takes only the os argument and no country code.
     */
    val usaRealTierFields = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type),
    )

    /**
     * Used by baseTierForUsa, with the same five field names as the other tier lists.
     */
    val usaBaseTierFields = listOf(
        TaskCallbacks.buildRequest("tierStem", StringScalarType.type),
        TaskCallbacks.buildRequest("tierName", StringScalarType.type),
        TaskCallbacks.buildRequest("countryCode", StringScalarType.type),
        TaskCallbacks.buildRequest("currencyCode", StringScalarType.type),
        TaskCallbacks.buildRequest("retailPrice", FloatScalarType.type),
    )

    /**
     * Author fields for each review; avatarImgproxyUrl is a nullable list whose elements are
     * non-null strings, and id is selected beside them.
     */
    val userAvatarFields = listOf(
        TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
        CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
        CompiledField.Builder("id", IdScalarType.type).build(),
    )

    /**
     * One review as requested by the reviews field; user nests userAvatarFields, so editing that
     * list changes what every review returns.
     */
    val reviewFields = listOf(
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("createdAt", IntScalarType.type).build(),
        CompiledField.Builder("voteUp", BooleanScalarType.type).build(),
        CompiledField.Builder("user", UserType.type)
            .selections(userAvatarFields)
            .build(),
    )

    /**
     * Single-field selections from ListAdapters.singleFieldList; areas and forum each select only
     * id.
     */
    val areaFields = ListAdapters.singleFieldList("id", IdScalarType.type)
    val forumFields = ListAdapters.singleFieldList("id", IdScalarType.type)
    /**
     * Icon selection: the one s100x100 field on the AttachmentType icon.
     */
    val iconFields = ListAdapters.singleFieldList("s100x100", StringScalarType.type)
    /**
     * Per-software selection, a nested icon plus name, used by the softwares list of
     * courseDetailFields.
     */
    val softwareFields = listOf(
        CompiledField.Builder("icon", AttachmentType.type)
            .selections(iconFields)
            .build(),
        TaskCallbacks.buildRequest("name", StringScalarType.type),
    )

    /**
     * Selection for the course-level videoItem. __typename is requested so the VideoItem
     * fragment's type condition can be matched. That fragment takes MediaQueryFields.mediaFields,
     * whereas the lesson and unit videos use VideoFields.selections.
     */
    val courseVideoFields = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
            .selections(MediaQueryFields.mediaFields)
            .build(),
    )

    /**
     * Each entry of the nested courses list is selected through a Course fragment whose fields
     * come from CourseDetailFields.courseSelections, again paired with __typename.
     */
    val courseFields = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("Course", listOf("Course"))
            .selections(CourseDetailFields.courseSelections)
            .build(),
    )

    /**
     * Video selection for a lesson, built the same way as unitVideoFields.
     */
    val lessonVideoFields = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
            .selections(VideoFields.selections)
            .build(),
    )

    /**
     * One lesson inside a unit: id, title, body, the isPublic flag and an optional videoItem
     * selected with lessonVideoFields.
     */
    val courseLessonFields = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("body", StringScalarType.type).build(),
        TaskCallbacks.buildRequest("isPublic", BooleanScalarType.type),
        CompiledField.Builder("videoItem", VideoItemType.type)
            .selections(lessonVideoFields)
            .build(),
    )

    /**
     * One unit: id, title, body and courseLessons, a nullable list of non-null lessons, each
     * selected with courseLessonFields.
     */
    val courseUnitFields = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        TaskCallbacks.buildRequest("body", StringScalarType.type),
        CompiledField.Builder(
            "courseLessons",
            CourseLessonType.type.notNull().list(),
        )
            .selections(courseLessonFields)
            .build(),
    )

    /**
     * Video selection for the final project, the same shape as lessonVideoFields.
     */
    val unitVideoFields = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
            .selections(VideoFields.selections)
            .build(),
    )

    /**
     * Selection for the finalProject exercise: id, title, body and its videoItem.
     */
    val finalProjectFields = listOf(
        TaskCallbacks.buildRequest("id", IdScalarType.type),
        TaskCallbacks.buildRequest("title", StringScalarType.type),
        TaskCallbacks.buildRequest("body", StringScalarType.type),
        CompiledField.Builder("videoItem", VideoItemType.type)
            .selections(unitVideoFields)
            .build(),
    )

    /**
     * Top-level course selection that ties the lists above together. realTier and baseTier take
     * countryCode from the operation variable of that name, plus an os argument from
     * DeeplinkCallback.buildRequest. The two ForUsa fields pass only os = android, and reviews is
     * capped by the reviewsLimit variable. Prices, HTML and Markdown descriptions, units, final
     * project and sale dates all come back in one request.
     */
    val courseDetailFields = listOf(
        TaskCallbacks.buildRequest("isTopSales", BooleanScalarType.type),
        TaskCallbacks.buildRequest("highlighted", BooleanScalarType.type),
        TaskCallbacks.buildRequest("realPrice", FloatScalarType.type),
        TaskCallbacks.buildRequest("courseResourcesCount", IntScalarType.type),
        TaskCallbacks.buildRequest("courseTasksCount", IntScalarType.type),
        TaskCallbacks.buildRequest("proProgramCreditsToRedeem", IntScalarType.type),
        CompiledField.Builder("realTier", AppPricingTierType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("countryCode", CompiledVariable("countryCode")).build(),
                    DeeplinkCallback.buildRequest("os", "android"),
                ),
            )
            .selections(tierStemFields)
            .build(),
        CompiledField.Builder("baseTier", AppPricingTierType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("countryCode", CompiledVariable("countryCode")).build(),
                    DeeplinkCallback.buildRequest("os", "android"),
                ),
            )
            .selections(tierFieldsWithPrice)
            .build(),
        CompiledField.Builder("realTierForUsa", AppPricingTierType.type)
            .arguments(listOf(CompiledArgument.Builder("os", "android").build()))
            .selections(usaRealTierFields)
            .build(),
        CompiledField.Builder("baseTierForUsa", AppPricingTierType.type)
            .arguments(listOf(CompiledArgument.Builder("os", "android").build()))
            .selections(usaBaseTierFields)
            .build(),
        CompiledField.Builder("reviews", CommentType.type.notNull().list())
            .arguments(listOf(CompiledArgument.Builder("limit", CompiledVariable("reviewsLimit")).build()))
            .selections(reviewFields)
            .build(),
        TaskCallbacks.buildRequest("reviewsCount", IntScalarType.type),
        CompiledField.Builder(
            "availableSubtitleLanguages",
            StringScalarType.type.notNull().list(),
        ).build(),
        TaskCallbacks.buildRequest("availableForPurchaseByUser", BooleanScalarType.type),
        TaskCallbacks.buildRequest("educationalLevel", StringScalarType.type),
        CompiledField.Builder("areas", AreaType.type.notNull().list())
            .selections(areaFields)
            .build(),
        TaskCallbacks.buildRequest("userAccess", BooleanScalarType.type),
        TaskCallbacks.buildRequest("url", StringScalarType.type),
        CompiledField.Builder("forum", ForumType.type).selections(forumFields).build(),
        CompiledField.Builder("softwares", SoftwareType.type.notNull().list())
            .selections(softwareFields)
            .build(),
        CompiledField.Builder("shortDescription", StringScalarType.type).build(),
        TaskCallbacks.buildRequest("descriptionHtml", StringScalarType.type),
        TaskCallbacks.buildRequest("whatIsIncludedHtml", StringScalarType.type),
        TaskCallbacks.buildRequest("whatIsCourseProjectHtml", StringScalarType.type),
        TaskCallbacks.buildRequest("whoIsThisCourseForHtml", StringScalarType.type),
        TaskCallbacks.buildRequest("prerequisitesHtml", StringScalarType.type),
        CompiledField.Builder("videoItem", VideoItemType.type)
            .selections(courseVideoFields)
            .build(),
        CompiledField.Builder("courses", CourseType.type.notNull().list())
            .selections(courseFields)
            .build(),
        CompiledField.Builder("courseUnits", CourseUnitType.type.notNull().list())
            .selections(courseUnitFields)
            .build(),
        CompiledField.Builder("finalProject", CourseExerciseType.type)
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
