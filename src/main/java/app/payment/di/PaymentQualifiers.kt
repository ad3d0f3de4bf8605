/*
 * Declares the named qualifiers and the one Koin module that wires every definition object in this
 * package. Each binding passes its lambda's scope and ParametersHolder to an invoke(scope,
 * parameters) function. Singles are built lazily on first resolution, so declaration order inside
 * the module does not matter. Every type a definition resolves must still be bound by the time it
 * is first requested. Card handling forms a chain: CardMethodHandlerList needs the
 * CARD_METHOD_HANDLERS list, which needs the BRAINTREE_CARD_CLIENTS list, which needs
 * BraintreeClient and CardApiProvider.
 */
package app.payment.di

import app.mapping.MediumMapperDefaults
import app.mapping.PaymentMethodMapper
import app.mapping.ProviderMapperDefaults
import app.mapping.ProviderMediumMapper
import cardfields.CardFieldsCompanion
import org.dalririx.plus.subscription.payment.data.service.PaymentGatewaysService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import payment.PaymentService
import payment.gateway.PaymentGatewayRepository

/**
 * Centralized DI definitions for payment module.
 */
object PaymentQualifiers {
	// Define qualifiers once
	val CARD_METHOD_HANDLERS_QUALIFIER = named("CARD_METHOD_HANDLERS")
	/**
	 * Holds the List<BraintreeCardClient> that feeds the single CardClientRouter.
	 */
	val BRAINTREE_CARD_CLIENTS_QUALIFIER = named("BRAINTREE_CARD_CLIENTS")
	val CHECKOUT_METHOD_HANDLERS_QUALIFIER = named("CHECKOUT_METHOD_HANDLERS")
	val BRAINTREE_CHECKOUT_CLIENTS_QUALIFIER = named("BRAINTREE_CHECKOUT_CLIENTS")
	/**
	 * The name strings must stay distinct, because two qualifiers with equal names would clash for
	 * the same class.
	 */
	val PAYMENT_GATEWAY_SERVICE_QUALIFIER = named("PAYMENT_GATEWAY_SERVICE")

	// Unified payment module: declare all bindings here
	val paymentModule = module {

		// ========== PAYMENT MODULE DEFINITIONS ==========
		viewModel { PaymentViewModelFactory.invoke(this, it) }
		// The viewModel bindings give each ViewModelStoreOwner its own instance. The single
		// bindings below share one instance per Koin application.
		viewModel { CouponViewModelFactory.invoke(this, it) }
		viewModel { PaymentViewModelDefinition.invoke(this, it) }
		single { PaymentStateStoreDefinition.invoke(this, it) }
		single { PaymentViewStateDefinition.invoke(this, it) }
		// Served by PaymentGatewayRepositoryImpl, which in turn needs the PaymentGatewayRepository
		// bound further down.
		single<PaymentService> { PaymentRepositoryDefinition.invoke(this, it) }

		// Resolving this router list also builds the BRAINTREE_CARD_CLIENTS list it reads.
		single(CARD_METHOD_HANDLERS_QUALIFIER) {
			CardMethodHandlersListDefinition.invoke(this, it)
		}
		single { BraintreeApiClientDefinition.invoke(this, it) }
		// Unqualified BraintreeCardClient; the BRAINTREE_CARD_CLIENTS list below holds a separate
		// instance.
		single { CheckoutRepositoryDefinition.invoke(this, it) }
		single { CardMethodHandlersDefinition.invoke(this, it) }
		single { ClientTokenDefinition.invoke(this, it) }
		single(BRAINTREE_CARD_CLIENTS_QUALIFIER) {
			CheckoutRepositorySingletonDefinition.invoke(this, it)
		}
		// The explicit List<*> type and cast register the result under the raw List class,
		// reachable only through this qualifier. A non-list result fails with ClassCastException
		// on first resolution.
		single<List<*>>(CHECKOUT_METHOD_HANDLERS_QUALIFIER) {
			PaymentMethodsUseCaseFactory.invoke(this, it) as List<*>
		}
		single<app.checkout.CheckoutDispatcher> { PaymentMethodsMapperFactory.invoke(this, it) }
		single<app.checkout2.CheckoutClientGroup> { PaymentMethodsRepositoryFactory.invoke(this, it) }
		single<List<*>>(BRAINTREE_CHECKOUT_CLIENTS_QUALIFIER) {
			CheckoutRepositoryFactory.invoke(this, it) as List<*>
		}
		// Because this binding is qualified, an unqualified get<PaymentGatewaysService>() does not
		// find it.
		single<PaymentGatewaysService>(PAYMENT_GATEWAY_SERVICE_QUALIFIER) {
			PaymentGatewaysServiceFactory.invoke(this, it)
		}

		single<PaymentGatewayRepository> {
			PaymentGatewaysInteractorFactory.invoke(this, it)
		}

		single<usecases.PaymentGatewayUseCases> {
			PaymentDetailsFactory.invoke(this, it)
		}

		single<usecases.PaymentSetupUseCase> {
			SubscriptionUseCaseFactory.invoke(this, it)
		}

		single<usecases.SubscriptionPlanUseCase> {
			PlansUseCaseFactory.invoke(this, it)
		}

		single<ProviderMediumMapper> {
			PlansRepositoryFactory.invoke(this, it)
		}

		single<PaymentMethodMapper> {
			PlansDataSourceFactory.invoke(this, it)
		}

		single<ProviderMapperDefaults> {
			PlansCacheFactory.invoke(this, it)
		}

		single<MediumMapperDefaults> {
			PlansLocalSourceFactory.invoke(this, it)
		}

		single<app.payment3.PlanPriceRenderableMapper> {
			PriceFactory.invoke(this, it)
		}

		single<app.payment3.UsedPaymentMethodsToRenderableMapper> {
			PriceMapperFactory.invoke(this, it)
		}

		single<app.payment3.PaymentGatewayRenderableMapper> {
			PriceFormatterFactory.invoke(this, it)
		}

		single<app.payment3.PaymentRenderableMapper> {
			CouponFactory.invoke(this, it)
		}

		single<CardFieldsCompanion> {
			AnalyticsFactory.invoke(this, it)
		}

		single<app.payment3.UsedPaymentMethodsMapper> {
			PricingUseCaseFactory.invoke(this, it)
		}

		single<app.payment3.PaymentMethodNonceToUsedPaymentMethodMapper> {
			PricingMapperFactory.invoke(this, it)
		}

		single<app.payment.analytics.PaymentErrorReporter> {
			PaymentMethodsDataFactory.invoke(this, it)
		}

		single<app.payment.analytics.PlanTypeMapper> {
			PaymentMethodStoreDefinition.invoke(this, it)
		}

		single<app.payment.analytics.PaymentCompanion> {
			PaymentMethodDefinition.invoke(this, it)
		}

		// BraintreeClientDefinition yields this CardPaymentMapper, not a Braintree client.
		single<app.mapping.CardPaymentMapper> {
			BraintreeClientDefinition.invoke(this, it)
		}

		// Resolving this forces the PaymentService chain, including PaymentGatewayRepository and
		// EventStreamRegistry.
		single<app.subscription3.PaymentGatewaysDependencies> { PaymentCheckoutServiceDefinition.invoke(this, it) }

		single<app.payment.analytics.PlanCompanion> { PaymentSessionDefinition.invoke(this, it) }

		// The settings store under the name the checkout clients and the Braintree return read it by.
		single { app.storage3.LocalStorageHolder(get()) }

	}
}
