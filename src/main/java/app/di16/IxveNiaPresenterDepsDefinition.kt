/*
 * Builds IxveNiaPresenterDeps by resolving a strings provider and currency utilities from the
 * scope. Koin's get() fails at creation time if either type has no definition.
 */
package app.di16

import app.ixvenia.sorting.IxveNiaPresenterDeps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IxveNiaPresenterDepsDefinition : Function2<Scope, ParametersHolder, IxveNiaPresenterDeps> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IxveNiaPresenterDeps =
        IxveNiaPresenterDeps(
            stringsProvider = p1.get(),
            currencyUtils = p1.get()
        )
}
