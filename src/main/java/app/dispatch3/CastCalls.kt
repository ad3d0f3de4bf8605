package app.dispatch3

import app.error.mapping.CastPlayerContract

// The Cast player's calls of this package's Chromecast branch, under the names it uses.

/** Asks the Cast device for the state of its queue again. */
internal fun CastPlayerContract.refreshQueue() = refresh()

/** Plays the Cast device's current item; nothing happens without a session. */
internal fun CastPlayerContract.play() {
    getCastSession()?.remoteMediaClient?.play()
}
