package app.di5

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the Rt.a_2 single, built from androidApplication() of the resolving scope.
 */
object RippleDefinition : (Scope, ParametersHolder) -> Rt.a_2 {
    override fun invoke(single: Scope, parameters: ParametersHolder): Rt.a_2 {
        return Rt.a_2(single.androidApplication())
    }
}
