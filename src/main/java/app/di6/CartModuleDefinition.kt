/*
 * Koin module that registers every cart, checkout and payment binding as a single, so each is
 * built once on its first request and shared afterwards. Provider classes receive the resolving
 * Scope and the definition parameters (this, it) and are cast, so Koin binds them under an
 * interface such as OrderDataSource or PlanRepository, and a lookup by the provider class itself
 * will not match. Mappers and checkout objects get their constructor arguments through get(),
 * which resolves by type when each object is first created, so the order of declarations inside
 * the module has no effect.
 */
package app.di6

import app.orders.OrderRepository
import app.plan.contract.PlanDataSource
import app.plan.contract.PlanRepository
import checkout.Checkout
import checkout.CheckoutDependencies
import checkout.TierPurchase
import checkout.order.OpenTransactionDataSource
import checkout.order.OrderDataSource
import json.JsonConfig
import org.dalririx.payments.cart.data.service.CartService
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import payment.mapper.MediumTypeMapper
import payment.mapper.OrderDataMapper
import payment.mapper.OrderStateHolder
import payment.mapper.OrderStateMapper
import payment.mapper.PaymentMappers
import app.mapping.PaymentMethodMapper
import payment.mapper.ProviderTypeMapper

object CartModuleDefinition {
    /**
     * CartService is bound only under this qualifier, so an unqualified lookup for CartService
     * finds no definition in this module.
     */
    val CART_SERVICE = StringQualifier("CART_SERVICE")

    val cartModule = module {
        single {
            CartInteractorProvider(this, it) as OrderDataSource
        }
        single {
            OrderDataMapper(get(), get())
        }
        single {
            payment.mapper.PaymentTypeMapper()
        }
        single {
            OrderStateHolder(get())
        }
        single {
            OrderStateMapper()
        }
        single {
            CartCheckoutProvider(this, it) as PlanRepository
        }
        single {
            PaymentMethodMapper(get(), get(), get())
        }
        single {
            CartPaymentProvider(this, it) as OrderRepository
        }
        single(CART_SERVICE) {
            CartServiceProvider(this, it) as CartService
        }
        single {
            PaymentMappers(get(), get())
        }
        single {
            MediumTypeMapper()
        }
        single {
            ProviderTypeMapper()
        }
        single {
            JsonConfig(get())
        }
        single {
            TierPurchase(get(), get(), get(), get())
        }
        single {
            CheckoutDependencies(get(), get())
        }
        single {
            Checkout(get(), get(), get())
        }
        single {
            CartMapperProvider(this, it) as PlanDataSource
        }
        single {
            CartApiProvider(this, it) as OpenTransactionDataSource
        }
    }
}
