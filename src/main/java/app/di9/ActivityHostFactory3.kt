/*
 * Koin definition function that builds an AppNavigator from the caller's activity parameter and
 * never reads the scope.
 */
package app.di9

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [AppNavigator] tied to the current Activity host. */
internal object ActivityHostFactory3 : (Scope, ParametersHolder) -> AppNavigator {
    override fun invoke(scope: Scope, params: ParametersHolder): AppNavigator {
        // Destructures the first injection parameter, so callers must pass the AppCompatActivity
        // in that first position.
        val (activity: AppCompatActivity) = params
        return AppNavigator(activity)
    }
}
