package app.factory

import app.paging.Identifiable
import app.paging.PageProvider

/**
 * Wraps one PageProvider whose items must implement Identifiable.
 */
class FactoryWrapper<R : Identifiable>(val factory: PageProvider<R>) {
    companion object {
        /** The same wrapper, with its provider named as the image grid passes it. */
        operator fun <R : Identifiable> invoke(baseItemFactory: PageProvider<R>) = FactoryWrapper(factory = baseItemFactory)
    }
}
