/*
 * Bundles unrelated mapping steps in one class. The one-argument apply picks its work by kind. The
 * two-argument apply ignores kind and routes a forum post link. owner and argument are cast
 * differently in each branch, so a caller must build the mapper with the owner and argument that
 * the branch expects. A mismatch fails at the cast when apply runs.
 */
package app.deeplink

import courses.access.CommunityInfo
import courses.access.FullCourseAccessInfo
import app.community.post.CommunityPostArgs
import app.content.ContentLoader
import app.course.mapper3.CourseRepositoryImpl
import app.course.mapping.CourseRealmMappers
import app.domain.model.SubscriptionStatus
import app.course.mapping.orFalse
import app.navigation.AppNavigator
import app.subscription3.SubscriptionPlansDependencies
import app.util.unboxOrZero
import org.dalririx.persistence.persistence.dao.exception.NotStoredCourseException
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.persistence.persistence.ext.QueryFailedException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

/**
 * Shared mapper; [kind] selects which operation [apply] performs.
 */
class ResultMapper(
    val owner: Any,
    private val kind: Int,
    val argument: Any,
) : BiFunction<Any, Any, Any>, Function<Any, Any> {

    /**
     * Kinds 1, 2 and 5 are handled explicitly. Any other kind maps a SubscriptionStatus value with
     * the plan list held in argument.
     */
    override fun apply(value: Any): Any = when (kind) {
        // Kind 1 ignores the value and loads by the String argument.
        1 -> (owner as ContentLoader).repository.load(argument as String)
        2 -> {
            val repository = owner as CourseRepositoryImpl
            // Kind 2 maps each stored course record to a course, using the repository's mapping
            // context.
            val courses = (value as List<*>).map { realm ->
                CourseRealmMappers.toCourse(realm as CourseRealm, repository.mappingContext)
            }
            // argument holds main category ids. For example, [3, 5] keeps only the courses whose
            // mainCategory is 3 or 5.
            @Suppress("UNCHECKED_CAST")
            val mainCategories = argument as List<Int>
            // An empty category list keeps every course
            courses.filter { course ->
                mainCategories.isEmpty() || mainCategories.any { it == course.mainCategory }
            }
        }
        // Kind 5 returns an error Single rather than throwing. QueryFailedException becomes
        // NotStoredCourseException carrying argument, and any other Throwable is passed on
        // unchanged.
        5 -> {
            val throwable = value as Throwable
            Single.error<Any>(
                if (throwable is QueryFailedException) NotStoredCourseException(argument as String) else throwable
            )
        }
        else -> (owner as SubscriptionPlansDependencies).planMapper.map(value as SubscriptionStatus, argument as List<*>)
    }

    /**
     * Receives the full course access info as first and the community info as second, in the order
     * ForumPostLinkHandler zips them.
     */
    override fun apply(first: Any, second: Any): Any {
        val courseInfo = first as FullCourseAccessInfo
        val communityInfo = second as CommunityInfo
        val isLoggedOut = (owner as ForumPostLinkHandler).session.getAccessToken().isEmpty()
        val navigator = argument as AppNavigator
        val courseAccessInfo = courseInfo.courseAccessInfo
        val courseId = courseAccessInfo.courseId
        // An empty token calls onProgress. Course access without full access calls onStateChanged.
        // Full access opens the community, and no access calls onProgress.
        if (isLoggedOut) {
            navigator.onProgress(courseId)
        } else {
            if (courseAccessInfo.hasAccess) {
                if (courseInfo.hasFullAccess) {
                    // The community screen is opened before the community info is set as an extra
                    // and dispatched as post arguments.
                    navigator.openSelvoLiaCommunity(courseId)
                    navigator.setExtra(communityInfo)
                    navigator.dispatch(
                        CommunityPostArgs(
                            communityInfo.post,
                            communityInfo.course.id,
                            communityInfo.course.mainCategory,
                            communityInfo.course.isBasic.orFalse(),
                            communityInfo.topic.isPractice.orFalse(),
                            communityInfo.topic.id?.toInt().unboxOrZero(),
                            communityInfo.topic.isLocked.orFalse()
                        )
                    )
                } else {
                    navigator.onStateChanged(courseId)
                }
            } else {
                navigator.onProgress(courseId)
            }
        }
        // Returns Unit so that zip emits a value, which CourseAccessMapper turns into true.
        return Unit
    }
}
