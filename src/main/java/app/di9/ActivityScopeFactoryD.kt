/*
 * Hands back a fresh AppNavigator for the activity given as the first injection parameter; Koin
 * throws when that parameter is absent or mistyped.
 */
package app.di9

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopeFactoryD : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): AppNavigator {
        val (activity: AppCompatActivity) = it
        return AppNavigator(activity)
    }
}
