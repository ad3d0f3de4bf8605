/*
 * Creates the first-purchase holder with its single dependency taken from the scope by type;
 * resolution fails if that type is unbound.
 */
package app.di9

import onboarding.FirstPurchaseHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WsSingleFactoryB : Function2<Scope, ParametersHolder, FirstPurchaseHolder> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): FirstPurchaseHolder {
        return FirstPurchaseHolder(scope.get())
    }
}
