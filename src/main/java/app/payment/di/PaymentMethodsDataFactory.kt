package app.payment.di

import app.payment.analytics.PaymentCompanion
import app.payment.analytics.PaymentErrorReporter
import app.payment.analytics.PlanCompanion
import app.payment.analytics.PlanTypeMapper
import app.tracking9.EventTracker
import usecases.SubscriptionPlanUseCase

object PaymentMethodsDataFactory: Function2<xu.a_2, uu.a_2, PaymentErrorReporter?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): PaymentErrorReporter {
        // Positional, in PaymentErrorReporter's constructor order. SubscriptionPlanUseCase is the
        // type built by PlansUseCaseFactory, and PaymentViewModelFactory passes this result as
        // errorReporter.
        return PaymentErrorReporter(
            scope.a(null, EventTracker::class, null),
            scope.a(null, SubscriptionPlanUseCase::class, null),
            scope.a(null, PlanTypeMapper::class, null),
            scope.a(null, PaymentCompanion::class, null),
            scope.a(null, PlanCompanion::class, null)
        )
    }
}
