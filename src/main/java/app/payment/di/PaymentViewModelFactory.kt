package app.payment.di

import analytics3.EventStreamRegistry
import checkout.Checkout
import checkout.CheckoutDependencies
import logging.Logger
import app.payment.analytics.PaymentErrorReporter
import app.payment3.RenderableStrings
import app.plus.checkout.PlusCheckoutViewModel

/**
 * errorReporter is the PaymentErrorReporter type built by PaymentMethodsDataFactory, which itself
 * needs the SubscriptionPlanUseCase from PlansUseCaseFactory.
 */
object PaymentViewModelFactory: Function2<xu.a_2, uu.a_2, PlusCheckoutViewModel?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): PlusCheckoutViewModel {
        val checkout: Checkout = scope.a(null, Checkout::class, null)
        val dependencies: CheckoutDependencies = scope.a(null, CheckoutDependencies::class, null)
        val renderableStrings: RenderableStrings = scope.a(null, RenderableStrings::class, null)
        val logger: Logger = scope.a(null, Logger::class, null)
        // Named arguments keep this call correct if the constructor's parameter order changes.
        return PlusCheckoutViewModel(
            checkout = checkout,
            dependencies = dependencies,
            renderableStrings = renderableStrings,
            logger = logger,
            errorReporter = scope.a(null, PaymentErrorReporter::class, null),
            eventStreamRegistry = scope.a(null, EventStreamRegistry::class, null)
        )
    }
}
