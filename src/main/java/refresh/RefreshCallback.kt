package refresh

/**
 * Single no-argument hook; the implementer decides what a refresh reloads.
 */
interface RefreshCallback {
    fun onRefresh()
}
