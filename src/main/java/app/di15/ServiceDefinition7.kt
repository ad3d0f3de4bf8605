/*
 * Builds a GrantWishlistAccessUseCase, resolving its three constructor arguments by type from the
 * Koin scope.
 */
package app.di15

import app.wishlist2.GrantWishlistAccessUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry7: Scope.(ParametersHolder) -> GrantWishlistAccessUseCase = {
    GrantWishlistAccessUseCase(get(), get(), get())
}
