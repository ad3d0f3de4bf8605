/*
 * Builds SettingsBottomSheetManager for a FragmentActivity obtained the same way as in
 * OrientationListenerDefinition.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.FragmentActivity
import app.adapters.ListAdapters
import app.player.settings2.SettingsBottomSheetManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class SettingsBottomSheetDefinition(arity: Int) : Lambda<SettingsBottomSheetManager>(arity), Function2<Scope, ParametersHolder, SettingsBottomSheetManager> {
  public override fun invoke(scope: Scope, params: ParametersHolder): SettingsBottomSheetManager {
    // The cast throws ClassCastException if resolveParameter returns any other type, so the
    // manager is only built with a FragmentActivity.
    val activity: FragmentActivity = ListAdapters.resolveParameter(scope, "\$this\$scoped", params, "<name for destructuring parameter 0>", FragmentActivity::class.java) as FragmentActivity
    return SettingsBottomSheetManager(activity)
  }

  public companion object {
    public val Reference: SettingsBottomSheetDefinition = SettingsBottomSheetDefinition(2)
  }
}
