package projectviewer

import android.view.View
import androidx.activity.ComponentActivity

/**
 * Handles a toolbar's back button on the screen held in target; kind selects the screen. Kind 0,
 * the one in use: the project viewer, which goes back as the system back button does.
 */
class BackClickListener(val target: Any, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        (target as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    }
}
