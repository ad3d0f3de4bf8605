/*
 * A bottom sheet that offers Edit and Delete for one wishlist. newInstance stores the mapped
 * actions and the list's id, name and visibility in the arguments, and the lazy properties read
 * them back for whatever handles the picked action through actionHandler. Separately,
 * actionListener is told when the sheet closes.
 */
package org.dalririx.wishlist.presentation.mywishlist.dialogs

import listactions.DeleteListAction
import listactions.EditListAction
import app.course4.ListAction
import listactionmapper.ListActionsMapper
import android.content.Context
import listener.ActionSheetListener
import android.content.DialogInterface
import androidx.core.os.bundleOf
import org.dalririx.actionsheets.first.level.view.ActionsFirstLevelBottomSheetDialog

class WishlistBottomSheetDialog : ActionsFirstLevelBottomSheetDialog() {

    val listId: Int by lazy {
        val listIdNoPassedMessage = "List id no passed"
        arguments?.getInt(EXTRA_LIST_ID) ?: throw IllegalArgumentException(listIdNoPassedMessage)
    }

    /**
     * Bundle.getString returns null for a missing key, so unlike listId, this throws when either
     * the arguments or the name is absent.
     */
    val listName: String by lazy {
        val listNameNoPassedMessage = "List name no passed"
        arguments?.getString(EXTRA_LIST_NAME) ?: throw IllegalArgumentException(listNameNoPassedMessage)
    }

    /**
     * A missing key gives false, not an exception.
     */
    val listIsPublic: Boolean by lazy {
        val listIsPublicNoPassedMessage = "List is public no passed"
        arguments?.getBoolean(EXTRA_LIST_IS_PUBLIC) ?: throw IllegalArgumentException(listIsPublicNoPassedMessage)
    }

    interface WishlistActionListener {
        fun onEditList(listId: Int, listName: String, listIsPublic: Boolean)
        fun onDeleteList(listId: Int)
        fun onSheetDismissed()
    }

    var actionListener: WishlistActionListener? = null

    /** The handler of the picked action: the sheet's [listener] under the name the list screens use. */
    var actionHandler: ActionSheetListener?
        get() = listener
        set(value) {
            listener = value
        }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is notified first and the reference is then dropped, so a second dismissal
        // calls nothing and the sheet keeps no hold on the host.
        actionListener?.onSheetDismissed()
        actionListener = null
        super.onDismiss(dialog)
    }

    companion object {
        private const val EXTRA_LIST_ID = "LIST_ID"
        private const val EXTRA_LIST_NAME = "LIST_NAME"
        private const val EXTRA_LIST_IS_PUBLIC = "LIST_IS_PUBLIC"

        fun newInstance(
            listId: Int,
            context: Context,
            listName: String,
            listIsPublic: Boolean,
        ): WishlistBottomSheetDialog {
            return WishlistBottomSheetDialog().apply {
                // Edit comes before Delete in the sheet's action list, and context is used here
                // only to map those actions.
                arguments = bundleOf(
                    "ACTIONS_PARAM" to ListActionsMapper.invoke(context, listOf<ListAction>(EditListAction, DeleteListAction)),
                    EXTRA_LIST_ID to listId,
                    EXTRA_LIST_NAME to listName,
                    EXTRA_LIST_IS_PUBLIC to listIsPublic,
                )
            }
        }
    }
}
