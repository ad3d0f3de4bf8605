package app.discover.presentation

/**
 * Each event carries the single value it updates; alertHexBackgroundColor stays nullable, matching
 * StatusBarReducerState.
 */
sealed class StatusBarEvent {
    data class SessionChanged(val isUserLogged: Boolean) : StatusBarEvent()

    data class SearchVisibilityChanged(val isVisible: Boolean) : StatusBarEvent()

    data class DiscoverModulesChanged(val alertHexBackgroundColor: String?) : StatusBarEvent()

    data class UserScrolled(val alertHexBackgroundColor: String?) : StatusBarEvent()

    data class DiscoverVisibilityChanged(val isVisible: Boolean) : StatusBarEvent()

    data class LoginSheetViewStateChanged(val isVisible: Boolean) : StatusBarEvent()
}
