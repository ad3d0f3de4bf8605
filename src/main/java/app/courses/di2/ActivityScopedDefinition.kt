/*
 * Koin definition that builds a RatingFlowPresenter from an activity the caller passes as a
 * parameter; nothing is resolved from the scope.
 */
package app.courses.di2

import androidx.appcompat.app.AppCompatActivity
import ratings.RatingFlowPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityScopedDefinition : (Scope, ParametersHolder) -> RatingFlowPresenter {
    /**
     * Without a first parameter, or with one that is not an AppCompatActivity, destructuring
     * throws and the definition fails.
     */
    override fun invoke(scope: Scope, value: ParametersHolder): RatingFlowPresenter {
        // The activity is passed as the first definition parameter.
        val (activity: AppCompatActivity) = value
        return RatingFlowPresenter(
            activity = activity
        )
    }
}
