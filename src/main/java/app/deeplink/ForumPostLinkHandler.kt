/*
 * Handles forum post links. It reads the course, topic and post ids from the URL. It then zips the
 * course access check with the combined course, topic and post lookups. ResultMapper's
 * two-argument apply decides where to navigate, and CourseAccessMapper turns its Unit into true.
 */
package app.deeplink

import app.community.CommunityRepositories
import app.community.CourseAccessInteractor
import app.community.CourseTopicPostCombiner
import Rh.LinkProcessor
import app.navigation.AppNavigator
import app.rx.combineLatest
import session.auth.SessionManager
import app.util.unboxOrZero
import io.reactivex.rxjava3.core.Single

class ForumPostLinkHandler(
    val session: SessionManager,
    val checkFullAccessCourse: CourseAccessInteractor,
    val getAllCourseCommunityInfo: CommunityRepositories,
) : LinkProcessor {

    override fun matches(url: String): Boolean = forumPostPattern.matches(url)

    override fun handle(
        url: String,
        navigator: AppNavigator,
    ): Single<Boolean> {
        // Each id re-runs the regex. Group 1 is the course, group 2 the topic and group 3 the
        // post. For example, .../courses/7/community/forum/topics/31#post_5 gives 7, 31 and 5.
        val courseId = forumPostPattern.find(url)?.groupValues?.get(1)?.toInt().unboxOrZero()
        val topicId = forumPostPattern.find(url)?.groupValues?.get(2)?.toInt().unboxOrZero()
        val postId = forumPostPattern.find(url)?.groupValues?.get(3)?.toInt().unboxOrZero()
        val courseAccess = checkFullAccessCourse.observeCourseAccess(courseId)
        // The course repository takes the id as a String.
        val course = getAllCourseCommunityInfo.coursesRepository.getCourseById(courseId.toString())
        val postTopicSource = getAllCourseCommunityInfo.communityInfoRepository
        // Zip emits only after both sources emit, handing them to ResultMapper as first and
        // second. If either source fails, the whole Single fails.
        return Single.zip(
            courseAccess,
            combineLatest(
                Single.zip(
                    course,
                    postTopicSource.loadTopic(topicId),
                    postTopicSource.loadPost(postId),
                    CourseTopicPostCombiner
                )
            ),
            ResultMapper(this, 0, navigator)
        ).map(CourseAccessMapper)
    }

    private companion object {
        /**
         * The #post_ fragment is required, so a topic link without a post falls outside this
         * handler.
         */
        val forumPostPattern = Regex(".*learnhub\\.example.*/courses/([0-9]+)[^/]*/community/forum/topics/([0-9]+)[^/]*#post_([0-9]+).*")
    }
}
