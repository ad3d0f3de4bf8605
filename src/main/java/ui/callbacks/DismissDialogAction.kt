/*
 * Dismisses the wrapped dialog when invoked, whatever type value it was built with.
 */
package ui.callbacks

import org.dalririx.components.dialogs.MultipleOptionDialog

internal class DismissDialogAction(private val dialog: MultipleOptionDialog, private val type: Int) :
    () -> Unit {

    override fun invoke() = when (type) {
        0 -> {
            dialog.dismiss()
        }
        else -> dialog.dismiss()
    }

}
