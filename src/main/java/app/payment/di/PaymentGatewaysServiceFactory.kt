package app.payment.di

import Eu.C_2
import definitions.DefinitionParams
import org.dalririx.plus.subscription.payment.data.service.PaymentGatewaysService

object PaymentGatewaysServiceFactory: Function2<xu.a_2, uu.a_2, PaymentGatewaysService?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): PaymentGatewaysService {
        // checks the definition arguments and builds the "new_api" qualifier
        val retrofit: C_2 = scope.a(
            null,
            C_2::class,
            DefinitionParams.namedQualifier(scope, "\$this\$single", parametersHolder, "it", "new_api")
        )
        // The cast throws ClassCastException if b returns anything else.
        // PaymentGatewaysInteractorFactory asks for this service under
        // paymentGatewayServiceQualifier.
        return retrofit.b(PaymentGatewaysService::class.java) as PaymentGatewaysService
    }
}
