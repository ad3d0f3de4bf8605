/*
 * Builds a DeleteWishlistUseCase, resolving both constructor arguments by type from the Koin
 * scope.
 */
package app.di15

import app.wishlist2.DeleteWishlistUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry1: Scope.(ParametersHolder) -> DeleteWishlistUseCase = {
    DeleteWishlistUseCase(get(), get())
}
