/*
 * Koin factory that builds an ItemLoader from one dependency resolved from the scope, ignoring
 * parameters.
 */
package app.di7

import app.domain.usecase.ItemLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileRepositoryFactory : (Scope, ParametersHolder) -> ItemLoader {
    override fun invoke(scope: Scope, params: ParametersHolder): ItemLoader {
        return ItemLoader(scope.get())
    }
}
