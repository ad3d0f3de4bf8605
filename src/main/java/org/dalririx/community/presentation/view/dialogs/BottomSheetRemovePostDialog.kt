/*
 * A bottom sheet whose only action is remove, calling onRemoveConfirmed when that action is
 * chosen. newInstance passes options mapped from a single DefaultResourceItem.DEFAULT under the
 * ACTIONS_PARAM argument. It also installs a RemovePostActionListener that points back at the same
 * dialog, so callers only set onRemoveConfirmed.
 */
package org.dalririx.community.presentation.view.dialogs

import model.DefaultResourceItem
import androidx.core.os.bundleOf
import app.feed.ContentOptionsMapper
import org.dalririx.actionsheets.first.level.view.ActionsFirstLevelBottomSheetDialog
import org.dalririx.base.presentation.activity.BaseActivity

class BottomSheetRemovePostDialog : ActionsFirstLevelBottomSheetDialog() {

    /**
     * When null, choosing the action just dismisses the sheet.
     */
    var onRemoveConfirmed: (() -> Unit)? = null

    companion object {
        fun newInstance(activity: BaseActivity): BottomSheetRemovePostDialog {
            val actionsParam = "ACTIONS_PARAM" to ContentOptionsMapper(
                activity,
                listOf(DefaultResourceItem.DEFAULT)
            )
            return BottomSheetRemovePostDialog::class.java.newInstance()
                .apply {
                    arguments = bundleOf(actionsParam)
                }
                .also {
                    it.listener = RemovePostActionListener(dialog = it)
                }
        }
    }
}
