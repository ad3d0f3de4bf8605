/*
 * Koin definition that creates a RatingFlowPresenter around a caller-supplied activity, taking no
 * dependencies from the scope.
 */
package app.courses.di2

import androidx.appcompat.app.AppCompatActivity
import ratings.RatingFlowPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FragmentScopedDefinition : (Scope, ParametersHolder) -> RatingFlowPresenter {
    /**
     * Destructuring reads parameter zero; a missing or non-AppCompatActivity argument makes
     * resolution throw.
     */
    override fun invoke(scope: Scope, value: ParametersHolder): RatingFlowPresenter {
        // The activity is passed as the first definition parameter.
        val (activity: AppCompatActivity) = value
        return RatingFlowPresenter(
            activity = activity
        )
    }
}
