package host

import android.content.Intent
import android.net.Uri
import analytics.AnalyticsEvents
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/** What the course player's host screen does for its pages: open their links, report picture-in-picture. */
class PurchasedCourseHostViewModel(private val activity: SelvoLiaActivity) {

    /** Opens a link of the course's pages in the app that handles it. */
    fun openLink(link: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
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
