/*
 * Maps a course-price response into a Course that carries only the id and pricing fields. After
 * the same error and missing-course check as the detail mapper, the first node's prices and four
 * tier objects are copied into Price entities; map forwards to invoke.
 */
package app.courses.mapper2

import app.util.orZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Price
import com.apollographql.apollo3.api.ApolloResponse
import app.course3.GetCoursePriceQuery

class CoursePriceMapper(
    val owner: CourseApiImpl? = null
) : (ApolloResponse<GetCoursePriceQuery.Data>) -> Course {

    override fun invoke(apiResponse: ApolloResponse<GetCoursePriceQuery.Data>): Course {
        if (apiResponse.hasErrors() || apiResponse.data?.course == null) {
            throw RuntimeException("getCoursePrice query failed")
        }

        // An empty or null nodes list makes firstOrNull null, so the inner let is skipped and the
        // final throw runs.
        apiResponse.data?.course?.nodes?.firstOrNull().let { node ->
            node?.let {
                // The id comes from nodeId rather than id. All four Price objects are always
                // built, and when a source tier is null every field of its Price is null. baseTier
                // feeds tierInApp and baseTierForUsa feeds tierInAppUSA, while the real tiers feed
                // realTier and realTierUSA; proProgramCreditsToRedeem becomes plusPrice.
                return Course(
                    id = node.nodeId?.toInt().orZero(),
                    plusPrice = node.proProgramCreditsToRedeem,
                    finalPriceInApp = node.finalPriceInApp,
                    realPrice = node.realPrice,
                    realTier = Price(
                        tierStem = node.realTier?.tierStem,
                        tierName = node.realTier?.tierName,
                        countryCode = node.realTier?.countryCode,
                        currencyCode = node.realTier?.currencyCode,
                        retailPrice = node.realTier?.retailPrice
                    ),
                    tierInApp = Price(
                        tierStem = node.baseTier?.tierStem,
                        tierName = node.baseTier?.tierName,
                        countryCode = node.baseTier?.countryCode,
                        currencyCode = node.baseTier?.currencyCode,
                        retailPrice = node.baseTier?.retailPrice
                    ),
                    realTierUSA = Price(
                        tierStem = node.realTierForUsa?.tierStem,
                        tierName = node.realTierForUsa?.tierName,
                        currencyCode = node.realTierForUsa?.currencyCode,
                        countryCode = node.realTierForUsa?.countryCode,
                        retailPrice = node.realTierForUsa?.retailPrice
                    ),
                    tierInAppUSA = Price(
                        tierStem = node.baseTierForUsa?.tierStem,
                        countryCode = node.baseTierForUsa?.countryCode,
                        tierName = node.baseTierForUsa?.tierName,
                        currencyCode = node.baseTierForUsa?.currencyCode,
                        retailPrice = node.baseTierForUsa?.retailPrice
                    )
                )
            }
        }

        // The message differs from the query failure above and marks a response whose course had
        // no node.
        throw RuntimeException("Error mapping course")
    }

    /** The form the landing's API calls: maps [apiResponse] as [invoke] does. */
    fun map(apiResponse: ApolloResponse<GetCoursePriceQuery.Data>): Course = invoke(apiResponse)
}
