package app.manageteam

/** Events a screen reacts to; Default is a failure with no message of its own, shown as a generic error. */
sealed class ManageTeamUiEvent {
    object Default : ManageTeamUiEvent()
}
