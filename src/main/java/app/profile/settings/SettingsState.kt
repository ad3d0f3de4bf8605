package app.profile.settings

/** States of the settings dialog. */
sealed interface SettingsState

/** The settings dialog asks the user to confirm (its alert). */
object ShowAlertState : SettingsState
