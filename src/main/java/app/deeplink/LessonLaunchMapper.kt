/*
 * Decides where a lesson link goes once the course access info is loaded. An empty access token,
 * or no course access, calls onProgress. With access and a lesson id in the URL, it starts the
 * SelvoLia activity in a new task, passing course, lesson and navigation origin extras.
 */
package app.deeplink

import android.content.Intent
import courses.access.CourseAccessInfo
import app.navigation.AppNavigator
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import androidx.core.os.bundleOf
import io.reactivex.rxjava3.functions.Function

class LessonLaunchMapper(
    private val handler: LessonLinkHandler,
    private val navigator: AppNavigator,
    private val url: String,
) : Function<CourseAccessInfo, Unit> {

    override fun apply(access: CourseAccessInfo) {
        val isLoggedOut = handler.session.getAccessToken().isEmpty()
        val courseId = access.courseId
        if (isLoggedOut) {
            navigator.onProgress(courseId)
        } else if (access.hasAccess) {
            val lessonId = LessonLinkHandler.lessonPattern.find(url)?.groupValues?.get(2) ?: ""
            if (lessonId.isNotEmpty()) {
                val navigationParams = arrayOf(
                    "COURSE_ID" to courseId,
                    "LESSON_ID" to lessonId.toInt(),
                    // 3 is the discover navigation origin
                    "NAVIGATION_ORIGIN" to 3
                )
                val context = navigator.context
                val intent = Intent(context, SelvoLiaActivity::class.java)
                intent.putExtras(bundleOf(*navigationParams))
                // NEW_TASK is required when startActivity is called from a context that is not an
                // Activity.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } else {
            // A signed-in user without course access goes the same way as a logged-out one.
            navigator.onProgress(courseId)
        }
    }

}
