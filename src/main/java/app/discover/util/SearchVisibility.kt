package app.discover.util

/** Hands whether the discover screen's search view shows ([isSearchVisible]) to [onSearchVisibility]. */
fun handleSearchVisibility(onSearchVisibility: (Boolean) -> Unit, isSearchVisible: Boolean) =
    onSearchVisibility(isSearchVisible)
