package resourceactions

import android.content.DialogInterface

/** A dialog button that only closes the dialog. */
object DismissAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
