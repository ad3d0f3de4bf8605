/*
 * Builds a CreateWishlistWithCourseUseCase, resolving its two constructor arguments by type from
 * the Koin scope.
 */
package app.di15

import app.wishlist2.CreateWishlistWithCourseUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry4: Scope.(ParametersHolder) -> CreateWishlistWithCourseUseCase = {
    CreateWishlistWithCourseUseCase(get(), get())
}
