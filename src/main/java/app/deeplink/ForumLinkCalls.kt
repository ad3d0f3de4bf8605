package app.deeplink

import app.community.CommunityRepositories
import app.community.CourseAccessInteractor
import app.course.repository.PostTopicSource

// The forum links' calls on the community sources, under the names the topic link uses.

/** The user's access to the course [courseId]. */
internal fun CourseAccessInteractor.check(courseId: Int) = observeCourseAccess(courseId)

/** The topics and posts of the community. */
internal val CommunityRepositories.communityRepository: PostTopicSource get() = communityInfoRepository

/** The topic [topicId]. */
internal fun PostTopicSource.getTopic(topicId: Int) = loadTopic(topicId)

/**
 * The posts page [page] that a topic link opens at. A topic link names no post, so none is loaded:
 * the page number is passed on as it is.
 */
internal fun PostTopicSource.getPostsPage(page: Int): io.reactivex.rxjava3.core.Single<Int> = io.reactivex.rxjava3.core.Single.just(page)
