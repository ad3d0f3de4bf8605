package callbacks

import android.app.Activity
import androidx.fragment.app.DialogFragment

/**
 * Shared button action of the app's dialogs; [kind] tells what [target] is and what the button
 * does: 3 closes the screen whose content failed to load, 13 and a dialog given alone close that
 * dialog, and [INSTANCE] only lets the alert close itself.
 */
class DialogCallback(private val target: Any?, private val kind: Int) : () -> Unit {

    constructor(dialog: DialogFragment) : this(dialog, 0)

    override fun invoke() {
        when (kind) {
            3 -> (target as Activity).finish()
            NONE -> Unit
            else -> (target as DialogFragment).dismiss()
        }
    }

    companion object {
        private const val NONE = -1

        /** The action of an alert whose button needs nothing beyond closing it. */
        @JvmField
        val INSTANCE = DialogCallback(null, NONE)
    }
}
