/*
 * Builds a WishlistPagingUseCase, resolving all four constructor arguments by type from the Koin
 * scope.
 */
package app.di15

import app.wishlist2.WishlistPagingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry14: Scope.(ParametersHolder) -> WishlistPagingUseCase = {
    WishlistPagingUseCase(get(), get(), get(), get())
}
