/*
 * Turns a full landing-page course response into one detailed Course. The basic fields come from
 * CourseMappers.basicCourseMapper on the first node's basicCourse. The first node's
 * additionalInfoCourse then supplies reviews, software, areas, description texts, trailer, content
 * units, related courses, tiers and sale data, built by helpers in CourseDetailMappers and
 * CourseMappers or by the owner repository's mappers, and copies them over the basic course. Any
 * GraphQL error stops the mapping with an exception before data is read.
 */
package app.course.mapper3

import app.course.mapping.CommonUtils
import app.course.mapping2.CourseDetailMappers
import app.course.mapping2.CourseMappers
import app.courses4.FullLandingCourseQuery
import app.util.unboxOrZero
import com.apollographql.apollo3.api.ApolloResponse
import org.dalririx.courses_core.domain.entities.AudioAsset
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseContent
import org.dalririx.courses_core.domain.entities.CourseDescription
import org.dalririx.courses_core.domain.entities.VideoAsset
import org.dalririx.courses_core.domain.entities.VideoItem

/**
 * Acts as a function value, so an instance can be passed wherever a response-to-Course function is
 * expected; owner is read on each call for its additionalInfoCourseMapper.
 */
class CourseDetailMapper(
    private val owner: ApolloCourseRepository
) : (ApolloResponse<FullLandingCourseQuery.FullLandingCourseData>) -> Course {
    override fun invoke(response: ApolloResponse<FullLandingCourseQuery.FullLandingCourseData>): Course {
        // A response that carries errors is rejected even if it also has data; the message is the
        // first error's text, or the string null when the error list is absent.
        if (response.hasErrors()) throw RuntimeException(response.errors?.firstOrNull().toString())
        val data = response.data
        // Only the first node of the connection is used; with no nodes both fragments are null and
        // the helpers receive null.
        val basicCourse = data?.course?.courseConnection?.nodes?.firstOrNull()?.basicCourse
        val additionalInfoCourse = data?.course?.courseConnection?.nodes?.firstOrNull()?.additionalInfoCourse
        val additionalInfoMapper = owner.additionalInfoCourseMapper
        val course = CourseMappers.basicCourseMapper(basicCourse)
        val reviews = additionalInfoCourse?.reviews?.map {
            CourseDetailMappers.reviewMapper(it)
        } ?: emptyList()
        // Unlike the trailer id, a missing forum id stays null rather than going through
        // unboxOrZero.
        val forumId = additionalInfoCourse?.forum?.id?.toInt()
        val softwares = additionalInfoCourse?.softwares?.map {
            CourseDetailMappers.softwareMapper(it)
        } ?: emptyList()
        val areas = additionalInfoCourse?.areas?.map {
            CourseDetailMappers.areaMapper(it)
        } ?: emptyList()
        // Arguments are positional, so their order must match CourseDescription's parameter order;
        // swapping two markdown fields would still compile.
        val description = CourseDescription(
            additionalInfoCourse?.shortDescription,
            additionalInfoCourse?.descriptionHtml,
            additionalInfoCourse?.whatIsIncludedMd,
            additionalInfoCourse?.whatIsCourseProjectMd,
            additionalInfoCourse?.whoIsThisCourseForMd,
            additionalInfoCourse?.prerequisitesMd,
            additionalInfoCourse?.prerequisitesHtml
        )
        val trailerFragment = additionalInfoCourse?.videoItem?.trailerFragment
        // The trailer VideoItem is built even when there is no trailer fragment, so trailer on the
        // result is never null; its id then comes from unboxOrZero on a null value.
        val trailerId = trailerFragment?.id?.toInt().unboxOrZero()
        // Video and audio asset lists stay null, not empty, when the trailer or its asset list is
        // missing, unlike reviews, softwares and areas above.
        val videoAssets = trailerFragment?.videoAssets?.map {
            // The third VideoAsset argument is always passed as null here.
            VideoAsset(it.id?.toInt().unboxOrZero(), it.url, null, it.width, it.height)
        }
        val audioAssets = trailerFragment?.audioAssets?.map {
            AudioAsset(
                it.id?.toInt().unboxOrZero(),
                it.language,
                downloadUrl = it.downloadUrl,
                original = it.original,
                name = it.name
            )
        }
        val item = VideoItem(
            trailerId,
            trailerFragment?.duration,
            videoAssets = videoAssets,
            audioAssets = audioAssets,
            m3u8Url = trailerFragment?.m3u8Url,
            thumbnailUrl = trailerFragment?.thumbnailUrl
        )
        val finalProject = CourseDetailMappers.finalProjectMapper(additionalInfoCourse?.finalProject)
        val courseUnits = CourseDetailMappers.courseUnitsMapper(additionalInfoCourse?.courseUnits)
        val content = CourseContent(units = courseUnits, finalProject = finalProject)
        val relatedCourses = additionalInfoCourse?.relatedCourses?.map {
            CourseMappers.relatedCourseMapper(it.course)
        }
        val realTier = CourseDetailMappers.realTierMapper(additionalInfoCourse?.realTier)
        val baseTier = CourseDetailMappers.baseTierMapper(additionalInfoCourse?.baseTier)
        val realTierForUsa = CourseDetailMappers.realTierForUsaMapper(additionalInfoCourse?.realTierForUsa)
        val baseTierForUsa = CourseDetailMappers.baseTierForUsaMapper(additionalInfoCourse?.baseTierForUsa)
        val isOnSale = CommonUtils.orFalse(additionalInfoCourse?.isOnSale)
        val saleEndsAt = additionalInfoMapper.futureTimestampOrNullMapper.map(additionalInfoCourse?.saleEndsAt)
        // The copy keeps every field set by basicCourseMapper except those listed; when
        // additionalInfoCourse is null each listed nullable field is overwritten with null, while
        // reviews, softwares and areas become empty lists.
        return course.copy(
            availableForPurchaseByUser = additionalInfoCourse?.availableForPurchaseByUser,
            isTopSales = additionalInfoCourse?.isTopSales,
            highlighted = additionalInfoCourse?.highlighted,
            content = content,
            relatedCourses = relatedCourses,
            realPrice = additionalInfoCourse?.realPrice,
            rating = additionalInfoCourse?.rating,
            realTier = realTier,
            baseTier = baseTier,
            realTierForUsa = realTierForUsa,
            baseTierForUsa = baseTierForUsa,
            reviews = reviews,
            reviewsCount = additionalInfoCourse?.reviewsCount,
            availableSubtitleLanguages = additionalInfoCourse?.availableSubtitleLanguages,
            educationalLevel = additionalInfoCourse?.educationalLevel,
            url = additionalInfoCourse?.url,
            hasCertificate = additionalInfoCourse?.hasCertificate,
            forumId = forumId,
            softwares = softwares,
            areas = areas,
            description = description,
            trailer = item,
            courseResourcesCount = additionalInfoCourse?.courseResourcesCount,
            courseTasksCount = additionalInfoCourse?.courseTasksCount,
            proProgramCreditsToRedeem = additionalInfoCourse?.proProgramCreditsToRedeem,
            isOnSale = isOnSale,
            saleEndsAt = saleEndsAt
        )
    }
}
