package app.discover.presentation

/**
 * Each event carries the single value it updates; alertHexBackgroundColor stays nullable, matching
 * StatusBarReducerState.
 */
sealed class StatusBarEvent {
    data class UserLoggedChanged(val isUserLogged: Boolean) : StatusBarEvent()

    data class SearchViewVisibilityChanged(val isVisible: Boolean) : StatusBarEvent()

    data class AlertHexChanged(val value: String?) : StatusBarEvent()

    data class AlertHexCleared(val value: String?) : StatusBarEvent()

    data class DiscoverVisibilityChanged(val isVisible: Boolean) : StatusBarEvent()

    data class LoginViewVisibilityChanged(val isVisible: Boolean) : StatusBarEvent()

    /** The screen started or finished loading; the status bar's colour does not depend on it. */
    data class Loading(val isLoading: Boolean) : StatusBarEvent()
}
