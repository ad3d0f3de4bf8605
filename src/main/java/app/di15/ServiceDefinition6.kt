/*
 * Creates an AddCourseToWishlistUseCase, with both dependencies resolved by type from the Koin
 * scope.
 */
package app.di15

import app.wishlist2.AddCourseToWishlistUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry6: Scope.(ParametersHolder) -> AddCourseToWishlistUseCase = {
    AddCourseToWishlistUseCase(get(), get())
}
