/*
 * Builds a WishlistRepositoryImpl, resolving its three constructor arguments by type from the Koin
 * scope.
 */
package app.di15

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wishlist.sync.WishlistRepositoryImpl

val entry8: Scope.(ParametersHolder) -> WishlistRepositoryImpl = {
    WishlistRepositoryImpl(get(), get(), get())
}
