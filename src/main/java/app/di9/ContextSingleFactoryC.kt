/*
 * Returns an AppNavigator backed by the context given to Koin at startup; if androidContext was
 * never set, building it throws.
 */
package app.di9

import app.navigation.AppNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextSingleFactoryC : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): app.navigation.AppNavigator {
        return AppNavigator(scope.androidContext())
    }
}
