/*
 * Builds a WishlistPagingWithCourseUseCase; each of its four constructor arguments is looked up by
 * type in the Koin scope.
 */
package app.di15

import app.wishlist2.WishlistPagingWithCourseUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry5: Scope.(ParametersHolder) -> WishlistPagingWithCourseUseCase = {
    WishlistPagingWithCourseUseCase(get(), get(), get(), get())
}
