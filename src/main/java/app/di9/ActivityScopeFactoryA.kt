/*
 * Creates an AppNavigator for the calling activity, taken from the first injection parameter,
 * which must be present and castable to AppCompatActivity.
 */
package app.di9

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopeFactoryA : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): app.navigation.AppNavigator {
        val (activity: AppCompatActivity) = it
        return AppNavigator(activity)
    }
}
