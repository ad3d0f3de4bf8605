package app.ui.listeners

import android.content.Context
import app.navigation.AppNavigator

/**
 * A dialog button's action on [target]; [kind] 9 is the category landing's takeover alert, whose
 * "see my courses" button opens the My courses tab (the only kind the app creates).
 */
class DialogClickLambda(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> AppNavigator(target as Context).openMyCourses()
            else -> throw IllegalArgumentException("No dialog action of kind $kind")
        }
    }
}
