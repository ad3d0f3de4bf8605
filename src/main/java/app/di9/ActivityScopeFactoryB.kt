/*
 * Wraps the AppCompatActivity supplied as the first parameter in a new AppNavigator on each call;
 * omitting it or passing another type throws.
 */
package app.di9

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopeFactoryB : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): AppNavigator {
        val (activity: AppCompatActivity) = it
        return AppNavigator(activity)
    }
}
