package app.player.view

/**
 * Two hooks, one called on resume and one on destroy.
 */
interface PlayerLifecycle {

    fun onResume()
    fun onDestroy()
}
