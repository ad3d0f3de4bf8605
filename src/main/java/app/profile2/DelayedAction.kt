package app.profile2

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import org.dalririx.profile.presentation.views.SettingsDialog

/**
 * kind picks the cast for target: 0 SettingsDialog, 1 ComponentActivity.e_2, any other a no-arg
 * function. A mismatched target throws ClassCastException.
 */
class DelayedAction(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Scroll the SettingsDialog list back to the top
                val dialog = target as SettingsDialog
                dialog.binding?.recyclerView?.scrollToPosition(0)
            }
            1 -> {
                // Run the executor's pending runnable once, then clear it
                val executor = target as Runnable
                // Clearing p makes later runs do nothing.
                executor.let {
                    it.run()
                    // the executor's run() clears its pending runnable itself
                }
            }
            else -> {
                // Plain callback
                val action = target as () -> Unit
                action.invoke()
            }
        }
    }
}
