/*
 * The top settings list; it adds nothing to the first-level action sheet it extends.
 */
package org.dalririx.player.settings.presentation.dialog

import org.dalririx.actionsheets.first.level.view.ActionsFirstLevelBottomSheetDialog

class SettingsBottomSheetDialog : ActionsFirstLevelBottomSheetDialog() {
    companion object
}
