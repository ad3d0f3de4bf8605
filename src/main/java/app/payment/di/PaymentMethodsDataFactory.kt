/*
 * Koin definition function that wires a PaymentErrorReporter from five unqualified scope lookups:
 * an EventTracker, the SubscriptionPlanUseCase, a PlanTypeMapper, and the payment and plan
 * companions.
 */
package app.payment.di

import app.payment.analytics.PaymentCompanion
import app.payment.analytics.PaymentErrorReporter
import app.payment.analytics.PlanCompanion
import app.payment.analytics.PlanTypeMapper
import app.tracking9.EventTracker
import usecases.SubscriptionPlanUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentMethodsDataFactory: Function2<Scope, ParametersHolder, PaymentErrorReporter?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentErrorReporter {
        // The five arguments are positional. Reordering PaymentErrorReporter's constructor
        // parameters means reordering these lookups to match.
        return PaymentErrorReporter(
            scope.get(EventTracker::class, null, null),
            scope.get(SubscriptionPlanUseCase::class, null, null),
            scope.get(PlanTypeMapper::class, null, null),
            scope.get(PaymentCompanion::class, null, null),
            scope.get(PlanCompanion::class, null, null)
        )
    }
}
