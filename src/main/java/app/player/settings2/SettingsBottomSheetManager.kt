/*
 * Holds up to five player-settings bottom sheet dialogs for a FragmentActivity so they can be
 * closed together. Callers assign the public dialog fields, and dismissAll dismisses whichever are
 * non-null and then clears every reference.
 */
package app.player.settings2

import androidx.fragment.app.FragmentActivity
import org.dalririx.player.settings.presentation.dialog.AudioBottomSheetDialog
import org.dalririx.player.settings.presentation.dialog.ResolutionBottomSheetDialog
import org.dalririx.player.settings.presentation.dialog.SettingsBottomSheetDialog
import org.dalririx.player.settings.presentation.dialog.SpeedBottomSheetDialog
import org.dalririx.player.settings.presentation.dialog.SubtitleBottomSheetDialog

class SettingsBottomSheetManager(val fragmentActivity: FragmentActivity) {
	var settingsDialog: SettingsBottomSheetDialog? = null
	var subtitleDialog: SubtitleBottomSheetDialog? = null
	var audioDialog: AudioBottomSheetDialog? = null
	var resolutionDialog: ResolutionBottomSheetDialog? = null
	var speedDialog: SpeedBottomSheetDialog? = null

	fun dismissAll() {
		settingsDialog?.dismiss()
		subtitleDialog?.dismiss()
		audioDialog?.dismiss()
		resolutionDialog?.dismiss()
		speedDialog?.dismiss()
		// References are dropped after dismissing, so a second dismissAll call does nothing and
		// closed dialogs are no longer held by this manager.
		settingsDialog = null
		subtitleDialog = null
		audioDialog = null
		resolutionDialog = null
		speedDialog = null
	}
}
