package preferences.state

/** The outcome of saving the user's preferences. */
sealed class PreferencesEvent

object PreferencesSaved : PreferencesEvent()

object PreferencesSaveFailed : PreferencesEvent()
