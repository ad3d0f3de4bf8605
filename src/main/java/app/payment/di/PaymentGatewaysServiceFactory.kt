/*
 * Koin definition function that obtains the Retrofit instance registered under the 'new_api'
 * qualifier and asks it to generate an implementation of PaymentGatewaysService.
 */
package app.payment.di

import retrofit2.Retrofit
import definitions.DefinitionParams
import org.dalririx.plus.subscription.payment.data.service.PaymentGatewaysService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentGatewaysServiceFactory: Function2<Scope, ParametersHolder, PaymentGatewaysService?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentGatewaysService {
        // checks the definition arguments and builds the "new_api" qualifier
        val retrofit: Retrofit = scope.get(
            Retrofit::class,
            DefinitionParams.namedQualifier(scope, "\$this\$single", parametersHolder, "it", "new_api"),
            null
        )
        // Retrofit.create requires PaymentGatewaysService to be an interface and throws
        // IllegalArgumentException otherwise. Because it already returns that type, the cast
        // leaves the value unchanged.
        return retrofit.create(PaymentGatewaysService::class.java) as PaymentGatewaysService
    }
}
