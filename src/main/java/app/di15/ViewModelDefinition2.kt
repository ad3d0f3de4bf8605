/*
 * Builds a CourseWishlistViewModel, resolving its four constructor arguments by type from the Koin
 * scope.
 */
package app.di15

import app.wishlist3.CourseWishlistViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val viewModelDefinition2: Scope.(ParametersHolder) -> CourseWishlistViewModel = {
    CourseWishlistViewModel(get(), get(), get(), get())
}
