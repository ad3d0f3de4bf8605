/*
 * Koin factory that builds a new Rr.a_2 on each request, from the Rt.a_2 and Qs.d_2 resolved in
 * the same scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RippleIndicatorFactory : (Scope, ParametersHolder) -> Rr.a_2 {
    override fun invoke(factory: Scope, parameters: ParametersHolder): Rr.a_2 {
        return Rr.a_2(
            factory.get<Rt.a_2>(),
            factory.get<Qs.d_2>()
        )
    }
}
