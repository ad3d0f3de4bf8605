/*
 * Builds the first-open holder around one dependency that Koin resolves by the constructor's
 * parameter type; a missing binding throws.
 */
package app.di9

import onboarding.FirstOpenHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WsSingleFactoryA : Function2<Scope, ParametersHolder, FirstOpenHolder> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): FirstOpenHolder {
        return FirstOpenHolder(scope.get())
    }
}
