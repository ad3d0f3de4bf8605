/*
 * Koin definition function that resolves the checkout, its dependencies, the renderable strings
 * and the logger into locals first. It then resolves the error reporter and event stream registry
 * inline while building PlusCheckoutViewModel.
 */
package app.payment.di

import analytics3.EventStreamRegistry
import checkout.Checkout
import checkout.CheckoutDependencies
import app.logging2.Logger2 as Logger
import app.payment.analytics.PaymentErrorReporter
import app.payment3.RenderableStrings
import app.plus.checkout.PlusCheckoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentViewModelFactory: Function2<Scope, ParametersHolder, PlusCheckoutViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PlusCheckoutViewModel {
        val checkout: Checkout = scope.get(Checkout::class, null, null)
        val dependencies: CheckoutDependencies = scope.get(CheckoutDependencies::class, null, null)
        val renderableStrings: RenderableStrings = scope.get(RenderableStrings::class, null, null)
        // Logger here is the imported alias for Logger2, so the scope must hold a definition for
        // that type.
        val logger: Logger = scope.get(Logger::class, null, null)
        // Named arguments bind by parameter name: the Checkout becomes completeOrder,
        // CheckoutDependencies becomes getCurrentOrder, RenderableStrings becomes
        // transactionErrorToMessage, PaymentErrorReporter becomes plusPaymentTracking and
        // EventStreamRegistry becomes syncEventDataSource.
        return PlusCheckoutViewModel(
            completeOrder = checkout,
            getCurrentOrder = dependencies,
            transactionErrorToMessage = renderableStrings,
            logger = logger,
            plusPaymentTracking = scope.get(PaymentErrorReporter::class, null, null),
            syncEventDataSource = scope.get(EventStreamRegistry::class, null, null)
        )
    }
}
