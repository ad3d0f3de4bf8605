/*
 * Koin definition function that ignores the scope and returns a new CardFieldsCompanion from its
 * no-argument constructor on each invocation.
 */
package app.payment.di

import cardfields.CardFieldsCompanion
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsFactory: Function2<Scope, ParametersHolder, CardFieldsCompanion?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardFieldsCompanion {
        return CardFieldsCompanion()
    }
}
