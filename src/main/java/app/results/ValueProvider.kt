package app.results

import app.async.Completable

interface ValueProvider {
    /**
     * Nothing here says whether repeated calls return the same Completable.
     */
    fun provide(): Completable
}
