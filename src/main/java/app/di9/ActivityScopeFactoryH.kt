/*
 * Builds the activity-bound AppNavigator from the first element of the parameters holder; an empty
 * holder or a first element that is not an AppCompatActivity throws.
 */
package app.di9

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopeFactoryH : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): app.navigation.AppNavigator {
        val (activity: AppCompatActivity) = it
        return AppNavigator(activity)
    }
}
