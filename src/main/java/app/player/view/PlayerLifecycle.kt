package app.player.view

/**
 * Two hooks, one called when the player starts and one when it stops.
 */
interface PlayerLifecycle {

    fun onStart()
    fun onStop()
}
