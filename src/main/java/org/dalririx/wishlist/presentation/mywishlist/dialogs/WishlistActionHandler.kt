/*
 * Maps a picked action id to an edit or delete call on the list, then closes the sheet.
 */
package org.dalririx.wishlist.presentation.mywishlist.dialogs

import actionsheet.ActionSheetListener

class WishlistActionHandler(
    private val listener: WishlistBottomSheetDialog.WishlistActionListener,
    private val dialog: WishlistBottomSheetDialog,
) : ActionSheetListener {
    override fun onActionSelected(actionId: String) {
        // A non-numeric id throws, and ids other than 1 and 2 only dismiss the sheet.
        when (actionId.toInt()) {
            1 -> listener.onEditList(dialog.listId, dialog.listName, dialog.listIsPublic)
            2 -> listener.onDeleteList(dialog.listId)
        }
        dialog.dismiss()
    }
}
