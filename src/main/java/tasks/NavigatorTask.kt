package tasks

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import org.dalririx.presentation.MainActivity

/**
 * A navigation that a link posts to the main thread, chosen by [kind]; 1 searches [argument] (a
 * software's name) on the main screen, the way the main screen's own search extras do.
 */
class NavigatorTask(
    private val navigator: AppNavigator,
    private val kind: Int,
    private val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val context = navigator.context
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtras(bundleOf("BOTTOM_NAVIGATION_ITEM_SELECTED" to 1, "SEARCH_TEXT" to argument as String))
                // A running main screen is brought forward and gets the search, as the other
                // link targets do.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            else -> throw IllegalArgumentException("No navigation of kind $kind")
        }
    }
}
