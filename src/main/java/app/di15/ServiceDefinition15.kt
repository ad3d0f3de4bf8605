/*
 * Creates a CreateWishlistUseCase, with both dependencies resolved by type from the Koin scope.
 */
package app.di15

import app.wishlist2.CreateWishlistUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry15: Scope.(ParametersHolder) -> CreateWishlistUseCase = {
    CreateWishlistUseCase(get(), get())
}
