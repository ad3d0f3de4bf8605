/*
 * Internal Koin definition that builds a WatchlistApiImpl, resolving its apolloClient from the
 * scope; it is visible only within its module.
 */
package app.di4

import app.watchlist.WatchlistApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryDefinition : Function2<Scope, ParametersHolder, WatchlistApiImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WatchlistApiImpl {
        return WatchlistApiImpl(apolloClient = p1.get())
    }
}
