package app.courses.mapper2

import app.course.model.CourseOfPack
import app.course3.GetPackCoursesQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import io.reactivex.rxjava3.core.Single
import mapping.mapSortedPagingData
import org.dalririx.courses_core.domain.entities.Price
import org.dalririx.courses_landing.main.data.service.PacksService
import app.packs.PackData

/*
 * The pack repository's calls under the names IxveNiaRepositoryImpl gives them.
 */

/** Runs the query with the given cache policy, mapping its response with [mapper]. */
fun <D : Query.Data, R : Any> ApolloClient.mapSortedPagingData(
    cachePolicy: FetchPolicy,
    query: Query<D>,
    mapper: (ApolloResponse<D>) -> R
): Single<R> = mapSortedPagingData(fetchPolicy = cachePolicy, query = query, mapper = mapper)

/** The pack courses query for course ids given as text; text that is no id is left out. */
fun GetPackCoursesQuery(courseSlugs: List<String>, defaultCountry: String): GetPackCoursesQuery =
    GetPackCoursesQuery(ids = courseSlugs.mapNotNull { it.toIntOrNull() }, countryCode = defaultCountry)

/** A course of a pack: coursePrice is its price, coverColor its placeholder colour and teacher the teacher's name. */
fun CourseOfPack(
    id: String,
    title: String,
    coursePrice: Price,
    coverUrl: String,
    coverColor: String,
    teacher: String,
    amountTeacher: Int
): CourseOfPack = CourseOfPack(
    id = id,
    title = title,
    price = coursePrice,
    coverUrl = coverUrl,
    colorPlaceHolder = coverColor,
    teacherName = teacher,
    teachersCount = amountTeacher
)

/** The recommended pack of the course [categoryId]; isBasic is sent as the alsalor flag. */
fun PacksService.getRecommendedBriraVio(categoryId: Int, isBasic: Boolean): Single<PackData> =
    getRecommendedBriraVio(courseId = categoryId, alsalor = isBasic)
