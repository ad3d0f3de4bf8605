/*
 * Creates an UpdateWishlistUseCase from two dependencies that Koin resolves by type.
 */
package app.di15

import app.wishlist2.UpdateWishlistUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry3: Scope.(ParametersHolder) -> UpdateWishlistUseCase = {
    UpdateWishlistUseCase(get(), get())
}
