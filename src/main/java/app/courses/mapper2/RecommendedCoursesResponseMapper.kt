/*
 * Turns an Apollo GetRecommendedCoursesQuery response into a list of Course entities, or throws
 * when the response can't be used. The class is itself a function type, so an instance can be
 * passed to any API that expects a mapping function, and map gives the same result under a named
 * call. The response is checked from the top level down before any node is mapped field by field.
 */
package app.courses.mapper2

import com.apollographql.apollo3.api.ApolloResponse
import app.course.mapping.orFalse
import app.course3.GetRecommendedCoursesQuery
import app.util.orZero
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Price
import org.dalririx.courses_core.domain.entities.Teacher

class RecommendedCoursesResponseMapper : (ApolloResponse<GetRecommendedCoursesQuery.Data>) -> List<Course> {
        /**
         * Three checks run in order, and each throws a RuntimeException: first for GraphQL errors,
         * then for missing data or courses, then for missing nodes. The server's error details are
         * not put into any of the messages.
         */
        override fun invoke(response: ApolloResponse<GetRecommendedCoursesQuery.Data>): List<Course> {
            // a() tells whether the response carries errors, c holds its data
            if (response.hasErrors()) {
                throw RuntimeException("getRecommendedCourses query failed")
            }

            // Data whose courses is null is treated the same as no data, so both cases give the
            // same query-failed message.
            val nonNullableData = response.data?.takeIf { it.courses != null } ?: throw RuntimeException("getRecommendedCourses query failed")

            // For example, courses present with nodes null throws the mapping message. An empty
            // nodes list passes this check, and the method then returns an empty list.
            val nodes = nonNullableData.courses?.nodes ?: throw RuntimeException("Error mapping recommended courses response")

            // Null nodes are not skipped; each one becomes a Course whose fields are null or come
            // from orZero, unboxOrZero or orFalse. baseTier fills tierInApp, and the two ForUsa
            // tiers fill the USA prices. A Price is built even when its tier is absent. Only the
            // single teacher field is read here.
            return nodes.map { node ->
                Course(
                    id= node?.id?.toInt().unboxOrZero(),
                    title = node?.title,
                    aasmState = node?.aasmState,
                    isBasic = node?.isBasic.orFalse(),
                    openUntil = node?.openUntil.unboxOrZero(),
                    overallVideoDuration = node?.overallVideoDuration,
                    cover = node?.cover?.imgproxyUrl?.firstOrNull(),
                    mainCategory = node?.mainCategory?.id?.toInt().unboxOrZero(),
                    votesUpRate = node?.votesUpRate.orZero(),
                    votesUpCount = node?.votesUpCount.unboxOrZero(),
                    purchasesCount = node?.purchasesCount.unboxOrZero(),
                    isTopSales = node?.isTopSales.orFalse(),
                    isHighlighted = node?.highlighted,
                    openForPlusUntil = node?.openForPlusV2Until,
                    colorPlaceHolder = node?.coverColor,
                    directoryHidden = node?.directoryHidden,
                    realPrice = node?.realPrice,
                    finalPriceInApp = node?.finalPriceInApp,
                    realTier = Price(
                        node?.realTier?.tierStem,
                        node?.realTier?.tierName,
                        node?.realTier?.countryCode,
                        node?.realTier?.currencyCode,
                        node?.realTier?.retailPrice
                    ),
                    tierInApp = Price(
                        node?.baseTier?.tierStem,
                        node?.baseTier?.tierName,
                        node?.baseTier?.countryCode,
                        node?.baseTier?.currencyCode,
                        node?.baseTier?.retailPrice
                    ),
                    realTierUSA = Price(
                        node?.realTierForUsa?.tierStem,
                        node?.realTierForUsa?.tierName,
                        node?.realTierForUsa?.countryCode,
                        node?.realTierForUsa?.currencyCode,
                        node?.realTierForUsa?.retailPrice
                    ),
                    tierInAppUSA = Price(
                        node?.baseTierForUsa?.tierStem,
                        node?.baseTierForUsa?.tierName,
                        node?.baseTierForUsa?.countryCode,
                        node?.baseTierForUsa?.currencyCode,
                        node?.baseTierForUsa?.retailPrice
                    ),
                    teacher = Teacher(fullNameOrPermalink = node?.teacher?.fullNameOrPermalink),
                )
            }
        }

        /** The form the landing's API calls: maps [response] as [invoke] does. */
        fun map(response: ApolloResponse<GetRecommendedCoursesQuery.Data>): List<Course> = invoke(response)
    }
