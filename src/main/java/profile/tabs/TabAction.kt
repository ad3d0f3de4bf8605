package profile.tabs

/**
 * Where the profile's tab overlay stands: not yet measured, shown, scrolled away, or on a public
 * profile.
 */
enum class TabAction {
    UNSET,
    SHOWN,
    NOT_SHOWN,
    PUBLIC
}
