package profile.tabs

/**
 * Hears which profile tab the user picked, by its position in the tab bar.
 */
interface ProfileTabSelectionListener {
    fun onTabSelected(position: Int)
}
