/*
 * A bottom sheet dialog that only inherits ActionsSecondLevelBottomSheetDialog, with an empty
 * companion.
 */
package org.dalririx.selvolia.presentation.dialogs

import org.dalririx.actionsheets.second.level.view.ActionsSecondLevelBottomSheetDialog

class AudioDownloadBottomSheetDialog : ActionsSecondLevelBottomSheetDialog() {
    companion object
}
