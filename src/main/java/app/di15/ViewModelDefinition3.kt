/*
 * Creates a CreateListViewModel whose four dependencies Koin resolves by type when the definition
 * runs.
 */
package app.di15

import app.adapters.CreateListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val viewModelDefinition3: Scope.(ParametersHolder) -> CreateListViewModel = {
    CreateListViewModel(get(), get(), get(), get())
}
