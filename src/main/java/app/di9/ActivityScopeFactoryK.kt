/*
 * Gives each caller a navigator built around the AppCompatActivity passed first in the parameters;
 * nothing is resolved from the scope.
 */
package app.di9

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopeFactoryK : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): app.navigation.AppNavigator {
        val (activity: AppCompatActivity) = it
        return AppNavigator(activity)
    }
}
