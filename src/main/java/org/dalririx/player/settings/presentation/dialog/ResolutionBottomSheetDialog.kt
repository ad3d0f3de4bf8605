/*
 * The video-quality sheet; it adds nothing to the second-level action sheet it extends.
 */
package org.dalririx.player.settings.presentation.dialog

import org.dalririx.actionsheets.second.level.view.ActionsSecondLevelBottomSheetDialog

class ResolutionBottomSheetDialog : ActionsSecondLevelBottomSheetDialog() {
    companion object
}
