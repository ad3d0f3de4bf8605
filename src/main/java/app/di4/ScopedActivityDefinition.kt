/*
 * Builds a SettingsBottomSheetManager for a Koin definition, taking the FragmentActivity from the
 * definition parameters rather than the scope.
 */
package app.di4

import androidx.fragment.app.FragmentActivity
import app.player.settings2.SettingsBottomSheetManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScopedActivityDefinition : Function2<Scope, ParametersHolder, SettingsBottomSheetManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SettingsBottomSheetManager {
        // The activity is handed over as the first definition parameter
        val (activity: FragmentActivity) = p2
        // Only the parameters feed this instance, so the first one must be present and be a
        // FragmentActivity.
        return SettingsBottomSheetManager(activity)
    }
}
