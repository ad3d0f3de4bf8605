/*
 * Constructs the open-count holder from one scope-resolved dependency, inferred from the
 * constructor parameter; an absent binding makes creation throw.
 */
package app.di9

import onboarding.OpenCountHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WsSingleFactoryC : Function2<Scope, ParametersHolder, OpenCountHolder> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): OpenCountHolder {
        return OpenCountHolder(scope.get())
    }
}
