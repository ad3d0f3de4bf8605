package dialogs

import org.dalririx.components.dialogs.MultipleOptionDialog

/**
 * The confirmation dialogs of the comment screens.
 */
object DialogsUtils {

    /** Asks to confirm a report; [positiveAction] runs when the user confirms. */
    fun showOptionDialog(positiveAction: () -> Unit): MultipleOptionDialog =
        app.ui.dialogs.showOptionDialog(positiveAction)
}
