/*
 * Bottom-sheet dialog of profile options that takes every behaviour from
 * ActionsFirstLevelBottomSheetDialog; its onDismiss only calls the parent's.
 */
package org.dalririx.profile.presentation.dialogs

import android.content.DialogInterface
import org.dalririx.actionsheets.first.level.view.ActionsFirstLevelBottomSheetDialog

class ProfileMoreOptionsDialog : ActionsFirstLevelBottomSheetDialog() {

    companion object {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
