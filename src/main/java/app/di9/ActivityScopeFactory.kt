/*
 * Turns the activity passed as the first Koin parameter into an AppNavigator; resolving it without
 * that parameter, or with another type, throws.
 */
package app.di9

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopeFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): AppNavigator {
        val (activity: AppCompatActivity) = it
        return AppNavigator(activity)
    }
}
