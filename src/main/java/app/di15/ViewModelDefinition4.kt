/*
 * Builds a WishlistViewModel, resolving all eight constructor arguments by type from the Koin
 * scope, in parameter order.
 */
package app.di15

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wishlist.presentation.WishlistViewModel

val viewModelDefinition4: Scope.(ParametersHolder) -> WishlistViewModel = {
    WishlistViewModel(get(), get(), get(), get(), get(), get(), get(), get())
}
