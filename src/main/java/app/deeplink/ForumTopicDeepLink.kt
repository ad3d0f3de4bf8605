/*
 * Handles forum topic links by reading the course and topic numbers from the URI and running the
 * lookups together. The full-access check is zipped with a nested zip of the course, the topic and
 * posts page 0, which CommunityInfoCombiner joins. CourseAccessCombiner of kind 2 gets both
 * results with the navigator, and TopicUnitToTrue maps its output to true.
 */
package app.deeplink

import app.util.unboxOrZero
import app.course.handlers.CourseAccessCombiner
import community.CheckFullAccessCourse
import community.CommunityInfoCombiner
import community.GetAllCourseCommunityInfo
import Rh.LinkProcessor
import app.navigation.AppNavigator
import rxutils.asSingle
import session.auth.SessionManager
import io.reactivex.rxjava3.core.Single

internal class ForumTopicDeepLink(
    val session: SessionManager,
    val checkFullAccessCourse: CheckFullAccessCourse,
    val getAllCourseCommunityInfo: GetAllCourseCommunityInfo
) : LinkProcessor {

    override fun matches(uri: String): Boolean {
        return TOPIC_PATTERN.matches(uri)
    }

    override fun handle(uri: String, navigator: AppNavigator): Single<Boolean> {
        val pattern = TOPIC_PATTERN
        // Each id comes from its own match of the same URI; for
        // /courses/12-name/community/forum/topics/345-title the course is 12 and the topic is 345.
        val courseId = pattern.matchEntire(uri)?.groupValues?.get(1)?.toInt().unboxOrZero()
        val topicId = pattern.matchEntire(uri)?.groupValues?.get(2)?.toInt().unboxOrZero()
        val courseAccess = checkFullAccessCourse.check(courseId)
        val communityInfo = getAllCourseCommunityInfo
        val courseById = communityInfo.coursesRepository.getCourseById(courseId.toString())
        val communityRepository = communityInfo.communityRepository
        return Single.zip(
            courseAccess,
            Single.zip(
                courseById,
                communityRepository.getTopic(topicId),
                communityRepository.getPostsPage(0),
                CommunityInfoCombiner
            ).asSingle(),
            CourseAccessCombiner(this, 2, navigator)
        ).map(TopicUnitToTrue)
    }

    companion object {
        private val TOPIC_PATTERN = Regex(".*academy\\.example.*/courses/([0-9]+)[^/]*/community/forum/topics/([0-9]+)[^/]*")
    }
}
