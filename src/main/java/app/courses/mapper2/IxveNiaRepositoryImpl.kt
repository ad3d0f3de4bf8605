/*
 * Implements IxveNiaRepository over two back ends: the packs REST service answers the pack price
 * and recommended briraVio requests, and the Apollo GraphQL client answers the course prices.
 * Country and currency are read from CountryCurrencyStore on every call, so a change in the store
 * shows up in the next request. Each result is turned into an app model type before the caller
 * sees it, either by an injected helper or by inline mapping code.
 */
package app.courses.mapper2

import io.reactivex.rxjava3.core.Single
import app.system.SystemInfo
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.ApolloClient
import app.course.model.CourseOfPack
import app.course.model.PackPrice
import app.course.model.SimpleBriraVio
import app.course3.GetPackCoursesQuery
import app.storage4.CountryCurrencyStore
import app.util.unboxOrZero
import mapping.mapSortedPagingData
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Price
import org.dalririx.courses_landing.main.data.service.PacksService
import app.mapper2.CourseMappingHelpers
import app.mapper2.UnitMappingHelpers
import app.mapper2.PackCoursesMappingHelpers

/**
 * A repository that supports getting the available packs information.
 */
class IxveNiaRepositoryImpl(
    private val packsService: PacksService,
    private val packDataToBasicBriraVioDomainMapper: CourseMappingHelpers,
    private val packCoursesToCoursesOfPackDomainMapper: PackCoursesMappingHelpers,
    private val priceDataToPriceDomainMapper: UnitMappingHelpers,
    private val apolloClient: ApolloClient,
    private val currencyStorage: CountryCurrencyStore,
    private val systemInfo: SystemInfo
) :
    IxveNiaRepository {

    override fun getPackPrice(packId: String): Single<PackPrice> {
        // The price comes back for the stored currency and store country, using the briraVio.v1
        // response format.
        val headers = hashMapOf(
            "X-Dmstk-Accept-Version" to "briraVio.v1",
            "X-Dmstk-Visitor-Currency-Code" to currencyStorage.getCurrency(),
            "X-Dmstk-App-Store-Country-Code" to currencyStorage.getCountry(),
            "OS" to systemInfo.operatingSystem
        )
        // The headers map is rebuilt on each call and is never cached. The service answer is
        // converted by priceDataToPriceDomainMapper.
        return packsService.getPackPrice(headers, packId).map(priceDataToPriceDomainMapper::invoke)
    }

    override fun getCoursesPrices(ids: List<String>): Single<List<CourseOfPack>> {
        // With NetworkFirst, Apollo asks the server first and uses its normalized cache only when
        // the network request fails. The stored country is sent as defaultCountry.
        return apolloClient.mapSortedPagingData(
            cachePolicy = FetchPolicy.NetworkFirst,
            query = GetPackCoursesQuery(courseSlugs = ids, defaultCountry = currencyStorage.getCountry())
        ) { response ->
            // a() tells whether the response carries errors, d lists them and c holds the data
            if (response.hasErrors()) {
                // Only the first error is reported. If errors is null, the message is the string
                // "null".
                throw RuntimeException(response.errors?.firstOrNull().toString())
            }
            // A missing data, courses or nodes level gives an empty list. Every node, even a null
            // one, becomes a CourseOfPack, with empty strings where text is absent. The price is
            // built from baseTier, and a Price is created even when baseTier is absent. The
            // teacher name comes from the first entry of teachers; when that is missing, it falls
            // back to the single teacher field. For example, with teachers empty and teacher "x",
            // the name is "x", and with both absent it is empty.
            response.data?.courses?.nodes?.map { course ->
                CourseOfPack(
                    id = course?.id ?: "",
                    title = course?.title ?: "",
                    coursePrice = Price(
                            course?.baseTier?.tierStem,
                            course?.baseTier?.tierName,
                            course?.baseTier?.countryCode,
                            course?.baseTier?.currencyCode,
                            course?.baseTier?.retailPrice
                    ),
                    coverUrl = course?.cover?.url?.firstOrNull().orEmpty(),
                    coverColor = course?.coverColor.orEmpty(),
                    teacher = course?.teachers?.firstOrNull()?.fullNameOrPermalink ?: course?.teacher?.fullNameOrPermalink.orEmpty(),
                    amountTeacher = course?.teachers?.size.unboxOrZero()
                )
            } ?: listOf()
        }
    }

    /**
     * id is forwarded as the category id. The packs service result is then mapped by
     * packDataToBasicBriraVioDomainMapper.
     */
    override fun getRecommendedBriraVio(id: Int, isBasic: Boolean): Single<SimpleBriraVio> {
        // Unlike getPackPrice, this method adds no version, currency or country headers.
        return packsService.getRecommendedBriraVio(
            categoryId = id,
            isBasic = isBasic
        ).map(this.packDataToBasicBriraVioDomainMapper)
    }
}
