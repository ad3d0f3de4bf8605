/*
 * Folds status-bar events into one stored state and turns that state into a colour string plus
 * whether it is light. Each reduce call copies the stored state with the single field its event
 * carries, keeps the copy, and then picks the colour from login status, search and login-sheet
 * visibility, and any alert colour. Because the state persists between calls, each result depends
 * on all earlier events; Loading changes nothing but still yields the current colour.
 */
package app.discover.presentation

import app.discover.state.DiscoverStatusBarViewState
import alerts.AlertRowStyler

class StatusBarReducer(private val statusBarReducerStateToViewStateMapper: AlertRowStyler) {

    /**
     * Starts from the defaults of StatusBarReducerState; only reduce replaces it.
     */
    private var state = StatusBarReducerState()

    /** The same reduction, under the name the discover screen calls it by. */
    fun map(event: StatusBarEvent): DiscoverStatusBarViewState = reduce(event)

    fun reduce(event: StatusBarEvent): DiscoverStatusBarViewState {
        val newState = when (event) {
            is StatusBarEvent.AlertHexChanged -> state.copy(alertHexBackgroundColor = event.value)
            is StatusBarEvent.AlertHexCleared -> state.copy(alertHexBackgroundColor = event.value)
            is StatusBarEvent.DiscoverVisibilityChanged -> state.copy(discoverIsVisible = event.isVisible)
            is StatusBarEvent.LoginViewVisibilityChanged -> state.copy(isLoginViewExpanded = event.isVisible)
            is StatusBarEvent.SearchViewVisibilityChanged -> state.copy(isSearchViewVisible = event.isVisible)
            is StatusBarEvent.UserLoggedChanged -> state.copy(isUserLogged = event.isUserLogged)
            is StatusBarEvent.Loading -> state
        }
        state = newState
        val colorHelper = statusBarReducerStateToViewStateMapper.colorHelper
        val resourceProvider = statusBarReducerStateToViewStateMapper.resourceProvider
        val color = when (newState.isUserLogged) {
            true -> {
                val alertHex = newState.alertHexBackgroundColor
                val searchVisible = newState.isSearchViewVisible
                // A blend is used only when search is hidden, the login sheet is expanded and
                // discover is not visible; otherwise a hidden search shows the alert colour, or
                // the fallback string when there is no alert colour.
                if (!searchVisible && newState.isLoginViewExpanded && !newState.discoverIsVisible) {
                    colorHelper.blendColors(
                            resourceProvider.getString(2131099686),
                            alertHex ?: resourceProvider.getString(2131100382))
                } else if (!searchVisible) {
                    alertHex ?: resourceProvider.getString(2131100382)
                } else {
                    resourceProvider.getString(2131100382)
                }
            }
            false -> resourceProvider.getString(2131100382)
        }
        return DiscoverStatusBarViewState(color, colorHelper.isLight(color))
    }

}
