/*
 * A dialog button listener that runs its action before dismissing the dialog, whichever button was
 * pressed.
 */
package app.ui

import android.content.DialogInterface

class NegativeClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        action()
        dialog.dismiss()
    }
}
