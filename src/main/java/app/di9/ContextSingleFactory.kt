/*
 * Builds an AppNavigator on the Android context registered when Koin started, so it holds no
 * activity; resolution throws if no context was registered.
 */
package app.di9

import app.navigation.AppNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextSingleFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): app.navigation.AppNavigator {
        return AppNavigator(scope.androidContext())
    }
}
