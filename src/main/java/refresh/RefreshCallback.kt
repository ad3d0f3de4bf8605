package refresh

/**
 * Single no-argument hook; the implementer decides what a refresh reloads.
 */
interface RefreshCallback {
    fun onRefresh()

    /** The same hook, under the name the toolbar row's search button calls. */
    fun onSearchButtonTap() = onRefresh()
}
