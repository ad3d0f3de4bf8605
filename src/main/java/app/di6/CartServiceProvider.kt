/*
 * Koin definition that takes the Retrofit instance registered under the "new_api" qualifier and
 * has Retrofit.create build a CartService proxy from it, so calls use that instance's base URL and
 * converters.
 */
package app.di6

import org.dalririx.payments.cart.data.service.CartService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CartServiceProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return scope.get<Retrofit>(
            qualifier = StringQualifier("new_api")
        ).create(CartService::class.java)
    }
}
