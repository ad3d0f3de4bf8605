package host

import android.content.Intent
import app.ui.openUrl
import analytics.AnalyticsEvents
import app.course.teachers.CourseTeachersScreenParams
import org.dalririx.courses_teachers.presentation.views.CourseTeachersActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/** What the course player's host screen does for its pages: open their links, report picture-in-picture. */
class PurchasedCourseHostViewModel(private val activity: SelvoLiaActivity) {

    /** Opens a link of the course's pages in the app that handles it. */
    fun openLink(link: String) {
        activity.openUrl(link)
    }

    /** Opens the teachers screen with the teachers in [params] (the header's "taught by" line). */
    fun sendEvent(params: CourseTeachersScreenParams) {
        activity.startActivity(
            Intent(activity, CourseTeachersActivity::class.java)
                .putParcelableArrayListExtra("COURSE_TEACHERS", ArrayList(params.teacherInfoList))
        )
    }

    /** Tracks that the course's video went on in picture-in-picture. */
    fun onPictureInPictureEntered() {
        activity.getViewModel().tracker.analytics.track(
            AnalyticsEvents.DEFAULT,
            "picture_in_picture_entered",
            "course_id" to activity.courseId
        )
    }
}
