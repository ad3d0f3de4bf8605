/*
 * Runs the dialog's removal callback when the DEFAULT action is chosen, and dismisses the dialog
 * after any choice.
 */
package org.dalririx.community.presentation.view.dialogs

import model.DefaultResourceItem
import actionlisteners.ActionSheetListener

class RemovePostActionListener(val dialog: BottomSheetRemovePostDialog) : ActionSheetListener {
    override fun onActionSelected(actionId: String) {
        // A non-numeric actionId throws NumberFormatException here, before the dismiss below.
        val id = actionId.toInt()

        if (id == DefaultResourceItem.DEFAULT.type) {
            dialog.onRemoveConfirmed?.invoke()
        }
        // Runs for every parsed id, whether it matched or not.
        dialog.dismiss()
    }
}
