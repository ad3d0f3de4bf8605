/*
 * Koin definition that ignores its scope and parameters and returns a new CategoryStore,
 * registered as ListMapper<*> named "categories".
 */
package app.di9

import app.persistence.sync.CategoryStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CategoryDefinition : Function2<Scope, ParametersHolder, CategoryStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryStore {
        return CategoryStore()
    }
}
