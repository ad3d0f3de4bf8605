/*
 * Immutable status bar state: flags default to false, the alert colour to null.
 */
package app.discover.presentation

data class StatusBarReducerState(
    val isUserLogged: Boolean = false,
    val alertHexBackgroundColor: String? = null,
    val isLoginViewExpanded: Boolean = false,
    val isSearchViewVisible: Boolean = false,
    val discoverIsVisible: Boolean = false
)
