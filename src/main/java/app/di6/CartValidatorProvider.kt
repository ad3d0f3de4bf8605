/*
 * Koin definition that creates a new PaymentTypeMapper with no dependencies; CartTotalsProvider
 * resolves it as the item type mapper.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapper.PaymentTypeMapper

object CartValidatorProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PaymentTypeMapper()
    }
}
