/*
 * Creates a FirstWishlistAdditionUseCase whose single dependency Koin resolves by type from the
 * current scope.
 */
package app.di15

import app.wishlist2.FirstWishlistAdditionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry10: Scope.(ParametersHolder) -> FirstWishlistAdditionUseCase = {
    FirstWishlistAdditionUseCase(get())
}
