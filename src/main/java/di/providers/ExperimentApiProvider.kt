/*
 * Builds an ExperimentService client by asking the Koin scope for the Retrofit instance registered
 * under the "api" qualifier, then having Retrofit create the interface implementation.
 */
package di.providers

import org.dalririx.user.data.service.ExperimentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ExperimentApiProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        scope.get<Retrofit>(StringQualifier("api"))
            .create(ExperimentService::class.java)
}
