package app.ui.actions2

import android.view.View
import androidx.fragment.app.DialogFragment
import app.navigation.AppNavigator
import app.ui.setGone
import app.ui.setVisible
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity

/**
 * Zero-argument action on a view or screen; [kind] tells what [target] is and what runs: 4 closes a dialog, 5 opens
 * the login of a login link, 10 gives the download-lessons screen its course title back once a selection ends, 11
 * hides a list with nothing in it, 13 leaves a view shown once its fade animation ends.
 */
class ViewAction(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> (target as DialogFragment).dismiss()
            5 -> (target as AppNavigator).openLogin()
            10 -> with(target as DownloadLessonsActivity) {
                getBinding().toolbar.setupTitle(intent.getStringExtra("COURSE_TITLE").orEmpty())
            }
            11 -> (target as View).setGone()
            else -> (target as View).setVisible()
        }
    }
}
