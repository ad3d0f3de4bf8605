package profile.tabs

/**
 * Hears the profile's toolbar overlay: its back and options buttons, and whether its tabs show.
 * Back leaves the profile (hideTabs) and options opens the profile's options (showTabs); clearTabs
 * opens its settings.
 */
interface ProfileTabsCallback {
    fun bindTabs(tabAction: TabAction)
    fun showTabs()
    fun hideTabs()
    fun clearTabs()

    fun onBackClicked() = hideTabs()
    fun onOptionsClicked() = showTabs()

    /** The share item is one of the profile's options: revealing it opens them. */
    fun revealShareMenuItem() = showTabs()
}
