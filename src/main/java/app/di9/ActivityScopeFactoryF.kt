/*
 * Resolves to a navigator for the AppCompatActivity given as the first parameter and creates a new
 * one per call; no parameter or a wrong type throws.
 */
package app.di9

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopeFactoryF : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): app.navigation.AppNavigator {
        val (activity: AppCompatActivity) = it
        return AppNavigator(activity)
    }
}
