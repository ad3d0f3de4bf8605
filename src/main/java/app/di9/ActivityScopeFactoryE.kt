/*
 * Produces an AppNavigator tied to the activity passed first in the Koin parameters; the
 * destructuring cast fails unless it is an AppCompatActivity.
 */
package app.di9

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopeFactoryE : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): app.navigation.AppNavigator {
        val (activity: AppCompatActivity) = it
        return AppNavigator(activity)
    }
}
