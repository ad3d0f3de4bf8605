package lesson.ui

import app.profile.labels.SettingsRowBase

/**
 * Told when a clickable row of the settings list is tapped.
 */
interface SettingsClickableView {
    fun onSettingsRowClicked(row: SettingsRowBase)
}
