package mappers

import app.deeplink.ForumDeepLink
import app.navigation.AppNavigator
import courses.access.FullCourseAccessInfo
import io.reactivex.rxjava3.functions.Function

/**
 * Where a link goes once the course access is known, chosen by [kind]; 2 is the forum link's: a
 * signed-out user or one without access gets the course's landing, a user with full access the
 * course's community tab, any other the purchased course.
 */
class AccessResultMapper(
    private val owner: Any,
    private val kind: Int,
    private val argument: Any,
) : Function<Any?, Unit> {
    override fun apply(value: Any?) {
        when (kind) {
            2 -> {
                val info = value as FullCourseAccessInfo
                val navigator = argument as AppNavigator
                val courseId = info.courseAccessInfo.courseId
                when {
                    (owner as ForumDeepLink).session.getAccessToken().isEmpty() -> navigator.onProgress(courseId)
                    !info.courseAccessInfo.hasAccess -> navigator.onProgress(courseId)
                    info.hasFullAccess -> navigator.openSelvoLiaCommunity(courseId)
                    else -> navigator.onStateChanged(courseId)
                }
            }
            else -> throw IllegalArgumentException("No link result of kind $kind")
        }
    }
}
