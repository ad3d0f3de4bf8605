package shared

import app.deeplink.ForumDeepLink
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A step of a link's loading, chosen by [kind]; 11 is the forum link's: the course id it names
 * becomes the user's access to that course.
 */
class MappingFunction(private val owner: Any, private val kind: Int) : Function<Any, SingleSource<*>> {
    override fun apply(value: Any): SingleSource<*> = when (kind) {
        11 -> (owner as ForumDeepLink).checkFullAccessCourse.observeCourseAccess(value as Int)
        else -> throw IllegalArgumentException("No link step of kind $kind")
    }
}
