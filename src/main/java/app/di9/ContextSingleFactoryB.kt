/*
 * Creates an AppNavigator from Koin's registered Android context instead of from an activity; it
 * fails when Koin was started without an Android context.
 */
package app.di9

import app.navigation.AppNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextSingleFactoryB : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): app.navigation.AppNavigator {
        return AppNavigator(scope.androidContext())
    }
}
