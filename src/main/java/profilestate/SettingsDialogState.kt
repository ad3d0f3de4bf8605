package profilestate

/**
 * What the settings screen's dialog shows: nothing, the progress of a request, its failure, or
 * its success.
 */
sealed class SettingsDialogState

object NopState : SettingsDialogState()

object LoadingState : SettingsDialogState()

object SettingsErrorState : SettingsDialogState()

object SuccessState : SettingsDialogState()
