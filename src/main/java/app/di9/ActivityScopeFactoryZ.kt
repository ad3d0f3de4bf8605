/*
 * Creates a navigator per request for the AppCompatActivity given as the first Koin parameter;
 * without it, or with another type, creation throws.
 */
package app.di9

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopeFactoryZ : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): AppNavigator {
        val (activity: AppCompatActivity) = it
        return AppNavigator(activity)
    }
}
