/*
 * Visible only inside the module; builds a WishListViewModel from five dependencies resolved by
 * type from the Koin scope.
 */
package app.di15

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wishlist.WishListViewModel

internal val viewModelDefinition: Scope.(ParametersHolder) -> WishListViewModel = {
    WishListViewModel(get(), get(), get(), get(), get())
}
