/*
 * Builds a RemoveCourseFromWishlistUseCase, looking up both constructor arguments by type in the
 * Koin scope.
 */
package app.di15

import app.wishlist2.RemoveCourseFromWishlistUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry2: Scope.(ParametersHolder) -> RemoveCourseFromWishlistUseCase = {
    RemoveCourseFromWishlistUseCase(get(), get())
}
