/*
 * Runs course queries over an Apollo GraphQL client. Each method builds a generated query and
 * picks a fetch policy, then hands both, with a lambda that maps the response, to the
 * mapSortedPagingData extension, which yields the Single. The basic landing response is mapped
 * inline into a Course. Category responses go through a toCourseProjects extension, and the other
 * queries go through injected mapper objects. Price and recommendation queries send the country
 * from the currency store plus the platform constant and skip the cache, while the other queries
 * read the normalized cache first.
 */
package app.courses.mapper2

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import app.course.mapping.orFalse
import app.course3.TelvoNiaQuery
import app.course3.GetCourseBasicLandingQuery
import app.course3.GetCourseDetailQuery
import app.course3.GetMiveRoLessonsQuery
import app.course3.GetCoursePriceQuery
import app.course3.GetRecommendedCoursesQuery
import app.mapper2.CourseBasicLandingResponseToDomainMapper
import app.mapper2.CourseDetailResponseToDomainMapper
import app.mapper2.CoursePriceResponseToDomainMapper
import app.mapper2.CourseUnitMapper
import app.mapper2.RecommendedCoursesMapper
import app.util.orZero
import app.storage4.CountryCurrencyStore
import app.util.unboxOrZero
import mapping.mapSortedPagingData
import org.dalririx.courses_core.domain.entities.Area
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseDescription
import org.dalririx.courses_core.domain.entities.Review
import org.dalririx.courses_core.domain.entities.Software
import org.dalririx.courses_core.domain.entities.Teacher
import org.dalririx.courses_core.domain.entities.User
import org.dalririx.courses_core.domain.entities.VideoItem

/**
 * Each query type gets its own injected mapper; the currency store is read only for the country
 * argument.
 */
class CourseApiImpl(
    private val apolloClient: ApolloClient,
    private val currencyStorage: CountryCurrencyStore,
    private val getCourseBasicLandingResponseToDomainMapper: CourseBasicLandingResponseToDomainMapper,
    private val getCourseDetailResponseToDomainMapper: CourseDetailResponseToDomainMapper,
    private val getCoursePriceResponseToDomainMapper: CoursePriceResponseToDomainMapper,
    private val getCourseLessonsResponseToDomainMapper: CourseUnitMapper,
    private val getRecommendedCoursesMapper: RecommendedCoursesMapper
) : CourseApi {
    /**
     * CacheFirst answers from Apollo's normalized cache when it holds the result and goes to the
     * network only on a miss.
     */
    override fun getBasicLanding(courseId: Int) = apolloClient.mapSortedPagingData(
        FetchPolicy.CacheFirst,
        GetCourseBasicLandingQuery(courseId, LivingType),
        { response ->
            val data = response.data
            // A GraphQL error, missing data or a null courses field throws instead of producing a
            // partial Course.
            if (response.hasErrors() || data?.courses == null) {
                throw RuntimeException("getCourseBasicLanding query failed")
            }
            // Only the first course of the response is mapped
            val course = data.courses?.nodes?.firstOrNull()
                ?: throw RuntimeException("Error mapping courses basic landing")

            // Ids go through toInt and then unboxOrZero; image lists keep only their first URL; a
            // missing category name or audio language becomes an empty string.
            val id = course.id?.toInt().unboxOrZero()
            val isBestseller = course.isBestseller.orFalse()
            val isNew = course.isNew.orFalse()
            val studentsCount = course.studentsCount.unboxOrZero()
            val lessonsCount = course.lessonsCount.unboxOrZero()
            val coverUrl = course.cover?.urls?.firstOrNull()
            val category = course.category
            val categoryId = category?.id?.toInt().unboxOrZero()
            val categoryName = category?.name ?: ""
            val publishedAt = course.publishedAt.toString()
            val rating = course.rating.orZero()
            val reviewsCount = course.votesUpCount.unboxOrZero()
            val positiveReviewsCount = course.positiveReviewsCount.unboxOrZero()
            val updatedAt = course.updatedAt.toString()
            val thumbnailUrl = course.thumbnail?.urls?.firstOrNull()
            val isPopular = course.isPopular.orFalse()
            val totalDuration = course.totalDuration.unboxOrZero()
            val downloadsCount = course.downloadsCount.unboxOrZero()
            val level = course.level.unboxOrZero()
            val languageId = course.languageId.unboxOrZero()
            val subtitleLanguages = course.subtitleLanguages ?: emptyList()
            val isFree = course.isFree.orFalse()
            val audioLanguage = course.audioLanguage ?: ""
            val hasCertificate = course.hasCertificate.orFalse()
            // CourseDescription is built by position, so these seven text fields must stay in its
            // constructor's order.
            val description = CourseDescription(
                course.introduction,
                course.content,
                course.requirements,
                course.targetAudience,
                course.materials,
                course.learningGoals,
                course.skills
            )
            val isOnSale = course.isOnSale.orFalse()

            // reviews stays null, not empty, when the field is absent; each reviewer becomes a
            // User with two fields left null and only the first avatar URL.
            val reviews = course.reviews?.map { review ->
                val reviewer = review.user
                val user = User(
                    reviewer?.avatarUrls?.firstOrNull(),
                    reviewer?.name,
                    null,
                    null,
                    reviewer?.username
                )
                Review(review.text, review.rating, user, review.isPositive)
            }

            // The teacher is always created, even with no teacher node, in which case all its
            // fields are null.
            val teacherNode = course.teacher
            val teacher = Teacher(
                teacherNode?.name,
                teacherNode?.avatarUrls?.firstOrNull(),
                teacherNode?.headline,
                teacherNode?.username,
                null,
                teacherNode?.confirmedAt
            )

            // Unlike the main teacher, co-teachers default to an empty list, a missing avatar
            // becomes an empty string, and the last two Teacher arguments are omitted.
            val coTeachers = course.coTeachers?.map { coTeacher ->
                Teacher(
                    coTeacher.name,
                    coTeacher.avatarUrls?.firstOrNull() ?: "",
                    coTeacher.headline,
                    coTeacher.username
                )
            } ?: emptyList()

            // Related courses carry only an id; like areas and softwares, this list stays null
            // when the field is absent.
            val relatedCourses = course.relatedCourses?.map { related ->
                Course(related.id?.toInt().unboxOrZero())
            }

            val areas = course.areas?.map { area ->
                Area(area.id?.toInt())
            }

            val softwares = course.softwares?.map { software ->
                Software(null, software.name, software.logo?.url)
            }

            // A VideoItem is built even with no video node, so its id goes through unboxOrZero
            // while duration and URLs may be null.
            val video = course.video
            val videoItem = VideoItem(
                video?.id?.toInt().unboxOrZero(),
                video?.duration,
                null,
                null,
                null,
                video?.url,
                video?.m3u8Url
            )

            // Course is filled purely by position, with null for each field this query does not
            // supply; adding or reordering a Course constructor parameter shifts every later
            // value, so this list must change with it.
            Course(
                id,
                course.title,
                null,
                course.slug,
                course.imageUrls,
                isFree,
                isNew,
                null,
                isPopular,
                course.isPublished,
                categoryId,
                categoryName,
                null,
                null,
                studentsCount,
                null,
                null,
                lessonsCount,
                course.unitsCount,
                coverUrl,
                null,
                null,
                isBestseller,
                rating,
                reviewsCount,
                positiveReviewsCount,
                null,
                null,
                relatedCourses,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                reviews,
                null,
                course.projectsCount,
                languageId,
                subtitleLanguages,
                audioLanguage,
                publishedAt,
                hasCertificate,
                null,
                updatedAt,
                softwares,
                areas,
                description,
                videoItem,
                null,
                totalDuration,
                downloadsCount,
                teacher,
                course.trailerUrl,
                coTeachers,
                course.teacherDescriptionMd,
                thumbnailUrl,
                course.discountPercentage,
                isOnSale,
                level,
                course.lessonsDuration,
                course.isPurchased,
                course.isInWishlist
            )
        }
    )

    /**
     * NetworkOnly never answers from Apollo's cache; the country is read when this method is
     * called, as the query is built.
     */
    override fun getRecommendedCourses(id: Int) = apolloClient.mapSortedPagingData(
        FetchPolicy.NetworkOnly,
        GetRecommendedCoursesQuery(id, currencyStorage.getCountry(), ANDROID_PLATFORM),
        { response -> getRecommendedCoursesMapper.map(response) }
    )

    /**
     * Uses the same cache-first policy and LivingType argument as the landing query, with all
     * mapping left to the detail mapper.
     */
    override fun getCourseDetail(id: Int) = apolloClient.mapSortedPagingData(
        FetchPolicy.CacheFirst,
        GetCourseDetailQuery(id, LivingType),
        { response -> getCourseDetailResponseToDomainMapper.map(response) }
    )

    /**
     * The lessons query takes only the course id.
     */
    override fun getCourseLessons(id: Int) = apolloClient.mapSortedPagingData(
        FetchPolicy.CacheFirst,
        GetMiveRoLessonsQuery(id),
        { response -> getCourseLessonsResponseToDomainMapper.map(response) }
    )

    /**
     * Prices depend on country and platform, so they skip the cache and read the country each time
     * this method runs.
     */
    override fun getCoursePrice(id: Int) = apolloClient.mapSortedPagingData(
        FetchPolicy.NetworkOnly,
        GetCoursePriceQuery(id, currencyStorage.getCountry(), ANDROID_PLATFORM),
        { response -> getCoursePriceResponseToDomainMapper.map(response) }
    )

    /**
     * The projects made in the course, read from the response's edges.
     */
    override fun getCourseCategories(id: Int) = apolloClient.mapSortedPagingData(
        FetchPolicy.CacheFirst,
        TelvoNiaQuery(id),
        { response -> response.data.toCourseProjects() }
    )

    /**
     * ANDROID_PLATFORM is sent as the platform for price and recommendation queries; LivingType is
     * passed unchanged to the landing and detail queries.
     */
    companion object {
        const val ANDROID_PLATFORM = "android"
        const val LivingType = 3
    }
}
