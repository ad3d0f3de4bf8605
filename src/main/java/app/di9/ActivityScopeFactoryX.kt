/*
 * Koin definition that returns a new AppNavigator for the activity supplied as a definition
 * parameter, without reading the scope argument.
 */
package app.di9

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopeFactoryX : Function2<Scope, ParametersHolder, AppNavigator> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppNavigator {
        // The activity is passed as the first scope parameter
        val (activity: AppCompatActivity) = params
        return AppNavigator(activity)
    }
}
