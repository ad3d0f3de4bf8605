/*
 * Describes, as Apollo compiled selection lists, the field tree of a query that fetches a
 * category's best-selling courses as a paged connection. Small leaf lists for the cover, pricing
 * tiers, teacher, category and page info are nested into courseFields. courseFields is nested
 * under the connection's nodes, and the connection sits under the single top-level courses field
 * in coursesQuery. Every list is an immutable val built once, when the object is first accessed,
 * and nothing changes afterwards. Running the tree needs the variables countryCode, platform and
 * mainCategory to be supplied.
 */
package app.graphql.courses

import app.graphql.AppPricingTierType
import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PageInfoType
import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Compiled selection sets for the best-selling courses of a category.
 */
object CourseQueryDefinitions {
    /**
     * Each list here is declared above the list that nests it, because object vals initialize top
     * to bottom; a list moved below its user would still be null when that user is built. The
     * cover's type notNull().list() is a nullable list whose entries must be non-null strings.
     */
    val coverImgproxyFields: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "imgproxyUrl",
                    type = StringScalarType.type.notNull().list(),
                ).build(),
        )

    /**
     * These fields are read from the realTier result, which courseFields requests with both the
     * countryCode and platform variables.
     */
    val realTierFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(name = "tierStem", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "tierName", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "countryCode", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "currencyCode", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "retailPrice", type = FloatScalarType.type).build(),
        )

    /**
     * These are the same five fields as realTierFields, here attached to baseTier with the same
     * countryCode and os arguments. Because the list is separate, changing it leaves the other
     * tier selections untouched.
     */
    val baseTierFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(name = "tierStem", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "tierName", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "countryCode", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "currencyCode", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "retailPrice", type = FloatScalarType.type).build(),
        )

    /**
     * These are the same five fields again, for realTierForUsa. That field receives only the os
     * argument, so its result is requested without the countryCode variable.
     */
    val realTierUsaFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(name = "tierStem", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "tierName", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "countryCode", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "currencyCode", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "retailPrice", type = FloatScalarType.type).build(),
        )

    /**
     * These fields are for baseTierForUsa, which also takes only os. A field meant to appear on
     * every pricing tier must be added to each of the four tier lists.
     */
    val baseTierUsaFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(name = "tierStem", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "tierName", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "countryCode", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "currencyCode", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "retailPrice", type = FloatScalarType.type).build(),
        )

    /**
     * The teacher is reduced to one nullable string field, and nothing else about the user is
     * fetched by this query.
     */
    val teacherFields: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "fullNameOrPermalink",
                    type = StringScalarType.type,
                ).build(),
        )

    /**
     * Only the main category's id is selected, so each course names its category without fetching
     * any of the category's details.
     */
    val mainCategoryFields: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "id",
                    type = IdScalarType.type,
                ).build(),
        )

    /**
     * This is the per-course selection, applied to every element of the connection's nodes list,
     * and all of its scalar fields are nullable. The four tier fields pass CompiledVariable
     * references rather than values, so actual values are substituted when the operation runs.
     * realTier and baseTier bind countryCode to the countryCode variable and os to the platform
     * variable, while the two ForUsa fields bind only os. For example, with platform set to X and
     * countryCode set to Y, all four tiers receive os X, but only realTier and baseTier receive
     * countryCode Y.
     */
    val courseFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(name = "id", type = IdScalarType.type).build(),
            CompiledField.Builder(name = "title", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "aasmState", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "isBasic", type = BooleanScalarType.type).build(),
            CompiledField.Builder(name = "isTopSales", type = BooleanScalarType.type).build(),
            CompiledField.Builder(name = "openForPlusV2Until", type = IntScalarType.type).build(),
            CompiledField.Builder(name = "openUntil", type = IntScalarType.type).build(),
            CompiledField.Builder(name = "coverColor", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "directoryHidden", type = BooleanScalarType.type).build(),
            CompiledField.Builder(name = "highlighted", type = BooleanScalarType.type).build(),
            CompiledField.Builder(name = "overallVideoDuration", type = IntScalarType.type).build(),
            CompiledField
                .Builder(
                    name = "cover",
                    type = AttachmentType.type,
                ).selections(coverImgproxyFields)
                .build(),
            CompiledField.Builder(name = "realPrice", type = FloatScalarType.type).build(),
            CompiledField.Builder(name = "finalPriceInApp", type = FloatScalarType.type).build(),
            CompiledField
                .Builder(
                    name = "realTier",
                    type = AppPricingTierType.type,
                ).arguments(
                    listOf(
                        CompiledArgument
                            .Builder(
                                name = "countryCode",
                                value = CompiledVariable("countryCode"),
                            ).build(),
                        CompiledArgument
                            .Builder(
                                name = "os",
                                value = CompiledVariable("platform"),
                            ).build(),
                    ),
                ).selections(realTierFields)
                .build(),
            CompiledField
                .Builder(
                    name = "baseTier",
                    type = AppPricingTierType.type,
                ).arguments(
                    listOf(
                        CompiledArgument
                            .Builder(
                                name = "countryCode",
                                value = CompiledVariable("countryCode"),
                            ).build(),
                        CompiledArgument
                            .Builder(
                                name = "os",
                                value = CompiledVariable("platform"),
                            ).build(),
                    ),
                ).selections(baseTierFields)
                .build(),
            CompiledField
                .Builder(
                    name = "realTierForUsa",
                    type = AppPricingTierType.type,
                ).arguments(
                    listOf(
                        CompiledArgument
                            .Builder(
                                name = "os",
                                value = CompiledVariable("platform"),
                            ).build(),
                    ),
                ).selections(realTierUsaFields)
                .build(),
            CompiledField
                .Builder(
                    name = "baseTierForUsa",
                    type = AppPricingTierType.type,
                ).arguments(
                    listOf(
                        CompiledArgument
                            .Builder(
                                name = "os",
                                value = CompiledVariable("platform"),
                            ).build(),
                    ),
                ).selections(baseTierUsaFields)
                .build(),
            CompiledField
                .Builder(
                    name = "teacher",
                    type = UserType.type,
                ).selections(teacherFields)
                .build(),
            CompiledField
                .Builder(
                    name = "mainCategory",
                    type = CategoryType.type,
                ).selections(mainCategoryFields)
                .build(),
            CompiledField.Builder(name = "votesUpRate", type = FloatScalarType.type).build(),
            CompiledField.Builder(name = "votesUpCount", type = IntScalarType.type).build(),
            CompiledField.Builder(name = "purchasesCount", type = IntScalarType.type).build(),
        )

    /**
     * Both cursors are nullable strings, while hasPreviousPage and hasNextPage are declared as
     * non-null Booleans, so both flags are expected in every pageInfo object.
     */
    val pageInfoFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(name = "endCursor", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "startCursor", type = StringScalarType.type).build(),
            CompiledField
                .Builder(
                    name = "hasPreviousPage",
                    type = BooleanScalarType.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    name = "hasNextPage",
                    type = BooleanScalarType.type.notNull(),
                ).build(),
        )

    /**
     * The connection body holds nodes, a nullable list of nullable courses each read through
     * courseFields, and pageInfo, which is declared non-null.
     */
    val coursesConnectionFields: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "nodes",
                    type = CourseType.type.list(),
                ).selections(courseFields)
                .build(),
            CompiledField
                .Builder(
                    name = "pageInfo",
                    type = PageInfoType.type.notNull(),
                ).selections(pageInfoFields)
                .build(),
        )

    /**
     * This is the top-level entry of the tree. Its alias equals its own name, so the response key
     * stays courses. The arguments after, filter, first and order are literals, and only
     * filterParams comes from a variable, mainCategory. As a result, two runs of this selection
     * differ only in category, country and platform. first set to 12 asks for a page of twelve
     * courses, with order set to bestseller.
     */
    val coursesQuery: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "courses",
                    type = CourseConnectionType.type,
                ).alias("courses")
                .arguments(
                    listOf(
                        CompiledArgument.Builder(name = "after", value = "").build(),
                        CompiledArgument.Builder(name = "filter", value = "category").build(),
                        CompiledArgument
                            .Builder(
                                name = "filterParams",
                                value = CompiledVariable("mainCategory"),
                            ).build(),
                        CompiledArgument
                            .Builder(
                                name = "first",
                                value = 12,
                            ).build(),
                        CompiledArgument.Builder(name = "order", value = "bestseller").build(),
                    ),
                ).selections(coursesConnectionFields)
                .build(),
        )
}
